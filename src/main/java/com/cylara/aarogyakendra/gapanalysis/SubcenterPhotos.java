/*
 * Takes photos with the device camera and shows them in a grid. A capture tap starts the system
 * camera intent, and onActivityResult writes the returned bitmap as a JPEG named by timestamp into
 * PHOTO_DIR. Then the grid is rebuilt. loadPhotoPaths lists every file in that directory sorted by
 * name, and PhotoAdapter decodes each path into an ImageView when the grid asks for it.
 */
package com.cylara.aarogyakendra.gapanalysis;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.cylara.aarogyakendra.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SubcenterPhotos extends AppCompatActivity implements OnClickListener
{

	/**
	 * Fixed when the class loads. It ends in "/", so file names are appended directly.
	 */
	public static final String	PHOTO_DIR	= Environment.getExternalStorageDirectory()
													.getAbsolutePath()
													+ "/GridViewDemo/";

	private GridView			gridView;
	//@@@@@@:Variable Initialisation
	/*		 Util Objects		*/
	private List<String> photoPaths;
	Button captureButton = null;
	/**
	 * The request code of the camera capture, which onActivityResult tests.
	 */
	final int requestCode = 1;
	/**
	 * Names like "2024-02-05 14:30:00" sort by name in time order, so the grid runs oldest first.
	 * Two photos in the same second share a name, and the later one replaces the earlier file.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	
	
	
	//@@@@@@:Override Methods
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subcenter_photos);
		
		captureButton = (Button)findViewById(R.id.capture_btn1);
		captureButton.setOnClickListener(this);
		
		gridView = (GridView) findViewById(R.id.gridviewimg);
		photoPaths = null;
		// loadPhotoPaths never returns null, so the adapter is always set, possibly with an empty
		// list.
		photoPaths = loadPhotoPaths();
		if (photoPaths != null) 
		{
			gridView.setAdapter(new PhotoAdapter(this, photoPaths));
		}
	}
	
	public void onClick(View v) 
	{
		// The activity is the click listener itself, and only the capture button is handled.
		if(v.getId() == R.id.capture_btn1)
		{
			try 
			{
				//create intent with ACTION_IMAGE_CAPTURE action
			    Intent camIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			    //start camera intent
			    startActivityForResult(camIntent, requestCode);
			}
			catch (ActivityNotFoundException e) 
			{
				// display error state to the user
				Toast.makeText(SubcenterPhotos.this, "Whoops - your device doesn't support capturing images!",Toast.LENGTH_SHORT).show();
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		if (resultCode == RESULT_OK) 
		{
			// The parameter shadows the field, so this.requestCode is needed to compare with the
			// value sent.
			if (requestCode == this.requestCode) 
			{
				Bundle extras = data.getExtras();
				// With no output file requested, the camera returns only a small bitmap under the
				// "data" extra, and that is what gets saved.
				Bitmap bm = (Bitmap) extras.getParcelable("data");

				String photoName = dateFormat.format(new Date());
				File path = new File(PHOTO_DIR);
				// If the directory cannot be made, the FileOutputStream below fails with
				// FileNotFoundException and a toast is shown.
				path.mkdirs();
				String filepath = PHOTO_DIR + photoName + ".jpg";
				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(filepath);
					// JPEG at quality 90 on a 0 to 100 scale.
					bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
					fos.close();
				}
				catch (FileNotFoundException e) 
				{
					e.printStackTrace();
					Toast.makeText(SubcenterPhotos.this, "Could not save the photo", Toast.LENGTH_SHORT).show();
				} 
				catch (IOException e) 
				{
					e.printStackTrace();
				}
				// The grid is rebuilt from the directory even when saving failed.
				photoPaths = null;
				photoPaths = loadPhotoPaths();

				if (photoPaths != null) 
				{
					gridView.setAdapter(new PhotoAdapter(this, photoPaths));
				}
			}
		}
	}

	/**
	 * A missing directory gives an empty list. Subdirectories are skipped, and every other file is
	 * listed whatever its extension.
	 */
	private List<String> loadPhotoPaths() 
	{
		File dir = new File(PHOTO_DIR);
		List<String> photoentryPaths = new ArrayList<String>();
		if (dir.exists()) {
			File[] files = dir.listFiles();
			// listFiles returns null when the directory cannot be read
			if (files != null) {
				Arrays.sort(files); // sort the files by name
				for (int i = 0; i < files.length; i++) 
				{
					File entry = files[i];
					if (entry.isDirectory())
						continue;
					photoentryPaths.add(entry.getPath());
				}
			}
		}
		return photoentryPaths;
	}

	/** Adapter class for GridView. */
	public class PhotoAdapter extends BaseAdapter 
	{
		private Context        context;
		private List<String> photoPaths;

		public PhotoAdapter(Context context, List<String> photoPaths) 
		{
			super();
			this.context = context;
			this.photoPaths = photoPaths;
		}

		public int getCount() 
		{
			if (photoPaths != null) 
			{
				return photoPaths.size();
			} 
			else 
			{
				return 0;
			}
		}

		/**
		 * Returns the position, not the path.
		 */
		public Object getItem(int arg0) 
		{
			return arg0;
		}

		public long getItemId(int arg0) 
		{
			return arg0;
		}

		/**
		 * The file is decoded again on every call, including for recycled views, with a 32 KB
		 * temporary buffer.
		 */
		public View getView(int arg0, View convertView, ViewGroup arg2) 
		{
			FileInputStream in = null;
			ImageView imageView = null;

			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inDither = false;
				options.inPurgeable = true;
				options.inInputShareable = true;
				options.inTempStorage = new byte[32 * 1024];
				if (convertView == null) 
				{
					// if it's not recycled, initialize some attributes
					imageView = new ImageView(context);
					final AbsListView.LayoutParams params = new AbsListView.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					imageView.setLayoutParams(params);
					imageView.setPadding(0, 0, 0, 0);
				} 
				else 
				{
					imageView = (ImageView) convertView;
				}
				File file = new File(photoPaths.get(arg0).toString());
				in = new FileInputStream(file);
				// BitmapFactory returns null for a file it cannot decode, and setImageBitmap(null)
				// then shows no image.
				Bitmap bm = BitmapFactory.decodeFileDescriptor(in.getFD(), null,options);
				imageView.setImageBitmap(bm);
				imageView.setId(arg0);
				// These fixed 200 by 160 pixel params replace the ones set when the view was
				// created.
				imageView.setLayoutParams(new GridView.LayoutParams(200, 160));
				return imageView;
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
			finally 
			{
				if (in != null) 
				{
					try 
					{
						in.close();
					}
					catch (IOException e) 
					{
						e.printStackTrace();
					}
				}
			}
			// Reached only after an IOException. The view was assigned before the file opened, so
			// it is returned non-null, unchanged or still blank.
			return imageView;
		}
	}
	
	
}
