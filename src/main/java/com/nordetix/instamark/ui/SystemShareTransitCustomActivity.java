/*
 * Receives an image shared from another app and passes its stream Uri to
 * ImageProcessor.openSharedImage with 1 as the second argument. A static active flag is raised in
 * onCreate and cleared in onDestroy.
 */
package com.nordetix.instamark.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.nordetix.instamark.utils.ImageProcessor;

public class SystemShareTransitCustomActivity extends BaseShareTransitActivity {

	// True while this activity exists
	public static boolean active = false;

	private void handleShareIntent() {
		// This is null when the share intent carries no EXTRA_STREAM, and it is passed on as is.
		Uri uri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
		ImageProcessor.openSharedImage(this, 1, uri);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		active = true;
		handleShareIntent();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		active = false;
	}

}
