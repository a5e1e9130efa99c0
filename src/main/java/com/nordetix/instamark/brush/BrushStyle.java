package com.nordetix.instamark.brush;

/**
 * A brush the user can pick: its colours, the effect that draws it and the image that shows it.
 */
public class BrushStyle extends BrushInfo {
	private static final long serialVersionUID = 1L;

	public int resourceId;
	public BrushEffect effect;
	public String uniqueName;

	public BrushStyle(int baseColor, int shadowColor, int highlightColor, int resourceId) {
		this.baseColor = baseColor;
		this.shadowColor = shadowColor;
		this.highlightColor = highlightColor;
		this.resourceId = resourceId;
	}
}
