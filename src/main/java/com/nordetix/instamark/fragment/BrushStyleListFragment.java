/*
 * Registers itself as its own selection listener and hands the picked BrushStyle to
 * DoodleStyleActivity.setBrushResult as that screen's result.
 */
package com.nordetix.instamark.fragment;

import android.os.Bundle;

import com.nordetix.instamark.brush.BrushEffect;
import com.nordetix.instamark.brush.BrushInfo;
import com.nordetix.instamark.brush.BrushStyle;
import com.nordetix.instamark.ui.DoodleStyleActivity;

/**
 * The brush presets of DoodleStyleActivity: the picked one becomes the screen's result.
 */
public class BrushStyleListFragment extends BrushStyleFragment implements OnStyleSelectedListener {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set in onCreate, which runs before onCreateView builds the row; a later call to
		// setOnStyleSelectedListener would replace it.
		setOnStyleSelectedListener(this);
	}

	@Override
	public void onStyleSelected(BrushEffect effect, BrushInfo brushInfo) {
		DoodleStyleActivity.setBrushResult(getActivity(), (BrushStyle) brushInfo);
	}
}
