package com.nordetix.instamark.ui;

import android.app.Activity;
import android.os.Bundle;

/** Base of the share handlers: no UI of its own, it closes once onCreate has handed the photo on. */
public class BaseShareTransitActivity extends Activity {

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		finish();
	}
}
