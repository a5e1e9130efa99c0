package com.nordetix.instamark.widget;

/** Line styles of GraffitiView.setPathEffect. */
public enum PathEffectStyle {
	DASH
}
