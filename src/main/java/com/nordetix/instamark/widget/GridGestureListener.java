package com.nordetix.instamark.widget;

import android.view.GestureDetector;

/**
 * The gesture listener of a ColorPickerGrid's detector.
 */
class GridGestureListener extends GestureDetector.SimpleOnGestureListener {
	GridGestureListener(ColorPickerGrid grid) {
	}
}
