/*
 * Each constructor sets only its own editor field and leaves the other null, so onClick calls
 * refreshCanvas on the doodle editor or clearAllWatermarks on the custom one, depending on which
 * editor built the listener.
 */
package com.nordetix.instamark.ui;

import android.content.DialogInterface;

/**
 * The OK button of an editor's "clear all" dialog.
 */
class ClearConfirmListener implements DialogInterface.OnClickListener {
	private DoodleActivity doodleActivity;
	private CustomActivity customActivity;

	ClearConfirmListener(DoodleActivity activity) {
		this.doodleActivity = activity;
	}

	ClearConfirmListener(CustomActivity activity) {
		this.customActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (doodleActivity != null) {
			doodleActivity.refreshCanvas();
		}
		if (customActivity != null) {
			customActivity.clearAllWatermarks();
		}
	}
}
