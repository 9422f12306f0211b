/*
 * Turns a raw pixel buffer into a PNG file in the screenshot directory on a background thread,
 * then asks the media scanner to index the saved file. The constructor stores the dimensions used
 * to build the bitmap from the buffer. doInBackground returns the file path or null, and
 * onPostExecute sends a scan broadcast only for a non-null path.
 */
package com.renrolin.javaengine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BitmapSaveTask extends AsyncTask<byte[], Void, String> {
	
	private int width;
	private int height;
	
	public BitmapSaveTask(int width, int height) {
		try {

			this.width = width;
			this.height = height;
			
		} catch (Exception e) { e.printStackTrace(); }
	}
	
	@Override
	protected String doInBackground(byte[] ... params) {
		if (params[0] == null) { return null; }
		
		Bitmap bitmap = null;

		String bmpPath = null;
		
		File file;
		FileOutputStream fOut = null;

		try {
			File imgsDir = ImageUtils.getScreenshotDirectory();
			if (imgsDir.exists() || imgsDir.mkdirs()) {
				
				// The name carries a timestamp only to the second, so two saves within the same
				// second map to the same path.
				String formattedDate = new SimpleDateFormat("yyyyMMddHHmmss",Locale.getDefault()).format(new Date());
				String filePath =  "TheTribez_" + formattedDate + ".png";
				bmpPath = imgsDir.getPath() + File.separator + filePath;
				file = new File(bmpPath);
				
				bitmap = ImageUtils.createBitmapFromPixels(width, height, params[0]);
				// Clearing the slot drops the reference held in params before the memory-heavy
				// compress step.
				params[0] = null;
				System.gc();
				
				fOut = new FileOutputStream(file);
				// PNG is lossless, so the quality value of 100 has no effect on the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
				bitmap.recycle();
			}

		} catch (Exception e) {
			e.printStackTrace();
			bmpPath = null;
		} finally {
			
			
			// Covers the case where creating or compressing the bitmap threw before the recycle
			// inside the try block.
			if (bitmap != null) {
				bitmap.recycle();
			}
			
			if (fOut != null) {
				try {
					fOut.close();
				} catch (Exception e) {	e.printStackTrace(); }
			}		
		}
		
		
		// Null when the directory is missing and cannot be created, or when creating or writing
		// the image failed.
		return bmpPath;
	}

	@Override
	protected void onPostExecute(final String path) {
		super.onPostExecute(path);
		
		if (path == null) {
			return;
		}
		
		GameApplication.getInstance().getActivity().runOnUiThread(new Runnable() {
		
			@Override
			public void run() {
				Uri uri = Uri.fromFile(new File(path));
				Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				scanFileIntent.setData(uri);
				GameApplication.getInstance().getActivity().sendBroadcast(scanFileIntent);
				
			}
		});

	}
}
