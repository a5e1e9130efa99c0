package com.nordetix.instamark.brush;

import java.io.Serializable;

/**
 * The colours of a brush: the base of the stroke, its glow or shadow, and its highlight.
 */
public class BrushInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int highlightColor;
	public int shadowColor;
	public int baseColor;
}
