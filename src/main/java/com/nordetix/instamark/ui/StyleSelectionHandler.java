package com.nordetix.instamark.ui;

import com.nordetix.instamark.brush.BrushEffect;
import com.nordetix.instamark.brush.BrushInfo;
import com.nordetix.instamark.fragment.OnStyleSelectedListener;

/**
 * Puts a picked brush style on the doodle brush and saves it with its colours.
 */
class StyleSelectionHandler implements OnStyleSelectedListener {
	private final DoodleActivity activity;

	StyleSelectionHandler(DoodleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStyleSelected(BrushEffect effect, BrushInfo brushInfo) {
		activity.applyBrushEffect(effect, brushInfo);
		activity.saveBrushColor();
	}
}
