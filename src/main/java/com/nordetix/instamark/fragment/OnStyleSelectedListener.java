package com.nordetix.instamark.fragment;

import com.nordetix.instamark.brush.BrushEffect;
import com.nordetix.instamark.brush.BrushInfo;

/**
 * Told by a BrushStyleFragment which brush was picked.
 */
public interface OnStyleSelectedListener {
	void onStyleSelected(BrushEffect effect, BrushInfo brushInfo);
}
