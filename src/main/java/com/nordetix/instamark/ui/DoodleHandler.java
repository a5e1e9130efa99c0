package com.nordetix.instamark.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * The doodle editor's main-thread handler.
 */
class DoodleHandler extends Handler {
	DoodleHandler(DoodleActivity activity) {
		super(Looper.getMainLooper());
	}
}
