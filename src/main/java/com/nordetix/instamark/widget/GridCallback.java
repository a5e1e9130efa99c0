package com.nordetix.instamark.widget;

/**
 * Told by a ColorPickerGrid which cell is pressed or picked.
 */
public interface GridCallback {
	void onPick(int position);

	void onPress(int position);

	void onCancel();
}
