/*
 * Each constructor sets only its own editor field and leaves the other null, so onClick calls
 * exitWithoutSaving on the doodle editor or exitEditor on the custom one, depending on which
 * editor built the listener.
 */
package com.nordetix.instamark.ui;

import android.content.DialogInterface;

/**
 * The OK button of an editor's "leave without saving" dialog.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
	private DoodleActivity doodleActivity;
	private CustomActivity customActivity;

	ExitConfirmListener(DoodleActivity activity) {
		this.doodleActivity = activity;
	}

	ExitConfirmListener(CustomActivity activity) {
		this.customActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (doodleActivity != null) {
			doodleActivity.exitWithoutSaving();
		}
		if (customActivity != null) {
			customActivity.exitEditor();
		}
	}
}
