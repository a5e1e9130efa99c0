package com.nordetix.instamark.widget;

import android.graphics.Paint;

/**
 * A stroke of a GraffitiViewExt, with its middle and inner layers.
 */
public class DrawnPath extends DrawAction {
	public Paint midPaint;
	public Paint innerPaint;
	public boolean midVisible;
	public boolean innerVisible;

	public DrawnPath(GraffitiViewExt view) {
		super(view);
	}
}
