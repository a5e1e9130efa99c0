package com.nordetix.instamark.ui;

/**
 * Puts a picked colour on the doodle brush, its swatch and the saved brush.
 */
class ColorSelectionHandler implements OnColorSelectedListener {
	private final DoodleActivity activity;

	ColorSelectionHandler(DoodleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onColorSelected(int color) {
		activity.graffitiView.setPaintColor(color);
		activity.updateColorIndicator();
		activity.saveBrushColor();
	}
}
