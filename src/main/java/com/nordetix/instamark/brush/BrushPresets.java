/*
 * Builds one BrushStyle per BrushEffect, in the order DEFAULT, NEON, BEAM. Each style is stored as
 * a BrushInfo, so a caller casts back to BrushStyle to read the effect or the name.
 */
package com.nordetix.instamark.brush;

import android.graphics.Color;

/**
 * The brushes offered by the style pickers, one for each effect.
 */
public class BrushPresets {
	/**
	 * Array index and effect index match here (0, 1, 2), but only because of the order of these
	 * entries.
	 */
	public static final BrushInfo[] presets = {
			preset(BrushEffect.DEFAULT, Color.rgb(186, 255, 101), Color.DKGRAY, Color.WHITE),
			preset(BrushEffect.NEON, Color.rgb(0, 255, 255), Color.rgb(0, 160, 255), Color.WHITE),
			preset(BrushEffect.BEAM, Color.rgb(255, 80, 160), Color.BLACK, Color.rgb(255, 230, 240)) };

	/**
	 * Arguments run base, shadow, highlight, which is the same order the BrushStyle constructor
	 * expects.
	 */
	private static BrushStyle preset(BrushEffect effect, int baseColor, int shadowColor, int highlightColor) {
		// The preview image comes from the effect, so a preset can't show a different effect's
		// drawable.
		BrushStyle style = new BrushStyle(baseColor, shadowColor, highlightColor, BrushEffect.getResourceId(effect));
		style.effect = effect;
		// The name is the enum constant in lower case, for example NEON gives "neon".
		style.uniqueName = effect.name().toLowerCase();
		return style;
	}
}
