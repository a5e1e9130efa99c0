/*
 * Handles the save result on the main thread: the loading dialog is closed first, then a null File
 * in msg.obj shows the failure toast and any other File is shared.
 */
package com.nordetix.instamark.ui;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.utils.PhotoNavigator;

import java.io.File;

/** Ends the save: dismisses the loading dialog and shares the saved photo. */
class CallbackHandler extends Handler
{
	private final CustomActivity activity;

	CallbackHandler(CustomActivity activity)
	{
		// Main looper, so the dialog and toast are touched on the UI thread whichever thread sends
		// the message.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		activity.dismissLoadingDialog();
		File file = (File) msg.obj;
		if (file == null)
		{
			Toast.makeText(activity, R.string.custom_save_failed, Toast.LENGTH_SHORT).show();
			return;
		}
		PhotoNavigator.sharePhoto(activity, Uri.fromFile(file), false);
	}
}
