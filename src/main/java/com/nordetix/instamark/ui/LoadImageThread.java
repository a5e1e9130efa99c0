package com.nordetix.instamark.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nordetix.instamark.bean.WatermarkImage;
import com.nordetix.instamark.bean.WatermarkImageKeeper;

/** Decodes the cropped photo of the keeper's current image and hands it to the main handler. */
class LoadImageThread extends Thread
{
	private final CustomActivity activity;

	LoadImageThread(CustomActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		WatermarkImage image = WatermarkImageKeeper.getCurrentWatermarkImage();
		Bitmap bitmap = image == null ? null : BitmapFactory.decodeFile(image.getPath());
		if (bitmap != null)
		{
			activity.mainHandler.obtainMessage(0, bitmap).sendToTarget();
		}
	}
}
