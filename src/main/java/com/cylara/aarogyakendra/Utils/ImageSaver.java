/*
 * Saves a Bitmap as a PNG file and reads it back, with the folder and file name set through
 * chained setters before each call. Both saveBitmap and loadBitmap go through resolveFile, so
 * giving both the same names reaches the same file. The names stay on the object between calls and
 * default to "images" and "image.png". Failures are printed and swallowed: a failed save gives the
 * caller no sign, and a failed load returns null.
 */
package com.cylara.aarogyakendra.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/*
 * Usage:
 *
 * ImageSaver imageSaver = new ImageSaver(this);
 * imageSaver.
 *      setFileName("myImage.png").
 *      setFolderName("settings").
 *      saveBitmap(b);
 *
 * Bitmap bitmap = imageSaver.
 *      setFileName("myImage.png").
 *      setFolderName("settings").
 *      loadBitmap();
 */

public class ImageSaver {
    private Context context;
    private String directoryName = "images";
    private String fileName = "image.png";
    /**
     * When true, resolveFile uses a folder under the public Pictures directory; otherwise it uses
     * an app-private directory from Context.getDir.
     */
    private boolean external;

    public ImageSaver(Context context) {
        this.context = context;
    }

    public ImageSaver setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public ImageSaver setFolderName(String directoryName) {
        this.directoryName = directoryName;
        return this;
    }

    public void saveBitmap(Bitmap bitmap) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(resolveFile());
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Creates the folder when it is absent; a failure is only logged, so the later open fails and
     * is caught by the caller. Context.getDir already creates its directory, so mkdirs matters for
     * the public path.
     */
    private File resolveFile() {
        File dir = null;
        if (external) {
            dir = getPublicDirectory(directoryName);
        } else {
            dir = context.getDir(directoryName, Context.MODE_PRIVATE);
        }
        if (!dir.exists()) {
            if (!dir.mkdirs()) {

                Log.e("ImageSaver", "Error creating directory " + dir);
            }
        }


        return new File(dir, fileName);
    }


    private File getPublicDirectory(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), name);
    }


    public Bitmap loadBitmap() {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(resolveFile());
            // decodeStream returns null when the file holds no decodable image, so a null result
            // can mean either a missing file or an unreadable one.
            return BitmapFactory.decodeStream(fis);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
