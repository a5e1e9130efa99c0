package com.nordetix.instamark.ui;

/**
 * Told by a ColorFragment which colour was picked.
 */
public interface OnColorSelectedListener {
	void onColorSelected(int color);
}
