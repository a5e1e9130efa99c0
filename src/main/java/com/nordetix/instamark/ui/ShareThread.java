package com.nordetix.instamark.ui;

import android.graphics.Bitmap;
import android.os.Environment;

import com.nordetix.instamark.bean.PhotoBean;
import com.nordetix.instamark.db.DBHelper;
import com.nordetix.instamark.logging.AppLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Renders the photo with its watermarks at full size into a JPEG in the app's pictures folder,
 * records it as a custom photo for the gallery, and posts the file (null on failure) to the
 * callback handler.
 */
class ShareThread extends Thread
{
	/** PhotoBean type of photos made in the custom editor. */
	static final int PHOTO_TYPE_CUSTOM = 2;

	private final CustomActivity activity;

	ShareThread(CustomActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		File file = null;
		try
		{
			Bitmap bitmap = activity.largeWatermarkLayout.initView();
			long time = System.currentTimeMillis();
			File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
			dir.mkdirs();
			file = new File(dir, "IMG_" + time + ".jpg");
			FileOutputStream out = new FileOutputStream(file);
			try
			{
				bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
			}
			finally
			{
				out.close();
				bitmap.recycle();
			}
			DBHelper.getInstance().store(new PhotoBean((int) time, PHOTO_TYPE_CUSTOM, file.getAbsolutePath(), time));
		}
		catch (IOException e)
		{
			AppLog.error("ShareThread", "save failed", e);
			file = null;
		}
		activity.callbackHandler.obtainMessage(0, file).sendToTarget();
	}
}
