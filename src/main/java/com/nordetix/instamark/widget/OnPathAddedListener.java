package com.nordetix.instamark.widget;

/**
 * Told by a GraffitiView when a stroke starts and when it has been added.
 */
public interface OnPathAddedListener {
	void onPathAdded();

	void onDrawingStarted();
}
