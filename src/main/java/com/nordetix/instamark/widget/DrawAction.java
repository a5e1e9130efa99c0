package com.nordetix.instamark.widget;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One stroke of a GraffitiView: its path, the paints it was drawn with, and whether it erased.
 */
public class DrawAction {
	private static int count;

	public Path path;
	public Paint paint;
	public Paint outlinePaint;
	public boolean eraser;
	public final int id = ++count;

	public DrawAction(GraffitiView view) {
	}
}
