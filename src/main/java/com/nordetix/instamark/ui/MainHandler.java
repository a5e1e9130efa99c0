/*
 * Receives a decoded Bitmap in msg.obj on the main thread and either shows it as currentBitmap or,
 * when the activity is finishing, recycles it.
 */
package com.nordetix.instamark.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Shows the photo that LoadImageThread decoded. */
class MainHandler extends Handler
{
	private final CustomActivity activity;

	MainHandler(CustomActivity activity)
	{
		// Bound to the main looper, so handleMessage may touch views whichever thread sends the
		// message.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (activity.isFinishing())
		{
			((Bitmap) msg.obj).recycle();
			return;
		}
		activity.currentBitmap = (Bitmap) msg.obj;
		activity.refreshMainImage();
	}
}
