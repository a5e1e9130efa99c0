package com.nordetix.instamark.decor;

/** Told after each change of the watermarks the manager holds (add, remove, undo, redo, clear). */
public interface WatermarkChangeListener
{
	void onWatermarkChanged();
}
