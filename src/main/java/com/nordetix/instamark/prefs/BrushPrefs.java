/*
 * Stores the brush widths, four brush colours, the brush style and the text gravity in the
 * application's "brush" preferences file, and each save is written asynchronously with apply.
 * Loads return the caller's default for unset keys, except the style, which falls back to 0, and
 * the gravity, which falls back to LEFT.
 */
package com.nordetix.instamark.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordetix.instamark.WatermarkCameraApplication;
import com.nordetix.instamark.decor.TextGravity;

/**
 * Keeps the doodle brush (widths, colours, style) and the text gravity between editor sessions.
 */
public class BrushPrefs {
	/**
	 * Created eagerly; the preferences are looked up on each call rather than held, so the
	 * instance keeps no state.
	 */
	private static final BrushPrefs instance = new BrushPrefs();

	public static BrushPrefs getInstance() {
		return instance;
	}

	private SharedPreferences prefs() {
		return WatermarkCameraApplication.getInstance().getSharedPreferences("brush", Context.MODE_PRIVATE);
	}

	public void savePaintWidth(float width) {
		prefs().edit().putFloat("paint_width", width).apply();
	}

	public float loadPaintWidth(float def) {
		return prefs().getFloat("paint_width", def);
	}

	public void saveEraserWidth(float width) {
		prefs().edit().putFloat("eraser_width", width).apply();
	}

	public float loadEraserWidth(float def) {
		return prefs().getFloat("eraser_width", def);
	}

	public void saveBrushColor(int paintColor, int highlightColor, int shadowColor, int baseColor) {
		// One editor and one apply, so the four colours are committed together.
		prefs().edit().putInt("paint_color", paintColor).putInt("highlight_color", highlightColor)
				.putInt("shadow_color", shadowColor).putInt("base_color", baseColor).apply();
	}

	/** The colours in saveBrushColor's order; each is def when unset. */
	public int[] loadBrushColor(int def) {
		// Index 0 is paint, 1 highlight, 2 shadow and 3 base.
		return new int[] { prefs().getInt("paint_color", def), prefs().getInt("highlight_color", def),
				prefs().getInt("shadow_color", def), prefs().getInt("base_color", def) };
	}

	public void saveBrushStyle(int index, int resourceId) {
		prefs().edit().putInt("style_index", index).putInt("style_res", resourceId).apply();
	}

	/** The style index (0 when unset) and its image id. */
	public int[] loadBrushStyle() {
		return new int[] { prefs().getInt("style_index", 0), prefs().getInt("style_res", 0) };
	}

	public void setTextGravity(TextGravity gravity) {
		// Stored as the enum's int value and turned back with fromValue on load.
		prefs().edit().putInt("text_gravity", gravity.getValue()).apply();
	}

	public TextGravity getTextGravity() {
		return TextGravity.fromValue(prefs().getInt("text_gravity", TextGravity.LEFT.getValue()));
	}
}
