package com.nordetix.instamark.ui;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Confirm button of the settings screen's watermark dialog: closes the dialog.
 */
public class WatermarkDialogListener implements DialogInterface.OnClickListener {

	public WatermarkDialogListener(Activity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
