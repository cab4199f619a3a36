/*
 * Downloads one file over HTTP into a "HWC FILES" folder on external storage and reports the
 * outcome with a toast. Building the object starts the work: the constructor derives the file
 * name, then runs DownloadTask. The task's onPreExecute shows a progress dialog on the main
 * thread, doInBackground copies the response body to disk on a worker thread, and onPostExecute
 * dismisses the dialog. The outer fields are shared with the task, and whether downloadedFile is
 * null tells onPostExecute whether the background step succeeded.
 */
package com.cylara.aarogyakendra.Utils;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressWarnings("unused")
public class FileDownloader {
    private ProgressDialog progressDialog;
    private String url = "";
    private String fileName = "";
    private Context context;
    NotificationManager notificationManager;


    public FileDownloader(Context context, String downLUrl) {
        this.context = context;
        this.url = downLUrl;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The name keeps its leading slash, so a URL ending in /docs/manual.pdf gives
        // "/manual.pdf", which File(directory, name) then places inside directory.
        fileName = url.substring(url.lastIndexOf('/'), url.length());
        Log.e("Download Task", fileName);
        // The task runs as soon as the object exists, so the caller needs no further call.
        new DownloadTask().execute();
    }

    private static void showNotice(Context context, int id, String title, String text) {

    }

    private static void cancelNotification(NotificationManager nMgr, Context ctx, int id) {
        nMgr.cancel(id);
    }


    private class DownloadTask extends AsyncTask<Void, String, Void> {

        /**
         * Set only by doInBackground, and null after a failure, which onPostExecute reports as
         * "Download Failed".
         */
        File directory = null;
        File downloadedFile = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Downloading...");
            progressDialog.show();
            showNotice(context, 0, "HWC MANUAL", "Downloading...");

        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // The dialog from onPreExecute is dismissed whatever the outcome.
                progressDialog.dismiss();
                // Cancels notification id 0, the id passed to showNotice when the download began.
                cancelNotification(notificationManager, context, 0);
                if (downloadedFile != null) {
                    Toast.makeText(context, "Downloaded Successfully at :" + downloadedFile, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                        }
                    }, 3000);
                    Log.e("Download Task", "Download Failed");
                }

            } catch (Exception e) {
                e.printStackTrace();
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                    }
                }, 3000);
                Log.e("Download Task", "Download Failed with Exception - " + e.getLocalizedMessage());

            }
            super.onPostExecute(result);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {

                URL url1 = new URL(url);
                HttpURLConnection con = (HttpURLConnection) url1.openConnection();
                con.setRequestMethod("GET");
                con.connect();

                // A status other than OK is only logged and the body is still read. For codes of
                // 400 and above, getInputStream throws, and the catch turns that into a failure.
                if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e("Download Task", "Server returned HTTP " + con.getResponseCode() + " " + con.getResponseMessage());
                }


                if (new StorageChecker().isExternalStorageMounted()) {
                    directory = new File(Environment.getExternalStorageDirectory() + "/" + "HWC FILES");
                } else {
                    Toast.makeText(context, "Oops!! There is no SD Card.", Toast.LENGTH_SHORT).show();
                }
                // mkdir creates only this one folder level, directly under the external storage
                // root.
                if (!directory.exists()) {
                    directory.mkdir();
                    Log.e("Download Task", "Directory Created.");
                }
                downloadedFile = new File(directory, fileName);
                if (!downloadedFile.exists()) {
                    downloadedFile.createNewFile();
                    Log.e("Download Task", "File Created");
                }
                // FileOutputStream truncates any existing file of that name, so a repeated
                // download overwrites it.
                FileOutputStream fileOutputStream = new FileOutputStream(downloadedFile);
                InputStream inputStream = con.getInputStream();
                // Copies the stream in 1024-byte chunks until read returns -1 at the end of the
                // body.
                byte[] buffer = new byte[1024];
                int len1 = 0;
                while ((len1 = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len1);

                }
                fileOutputStream.close();
                inputStream.close();

            } catch (Exception e) {
                e.printStackTrace();
                // Clearing downloadedFile marks the download as failed even when the file was
                // already created.
                downloadedFile = null;
                Log.e("Download Task", "Download Error Exception " + e.getMessage());
            }

            return null;
        }

    }

}
