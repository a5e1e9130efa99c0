/*
 * Widgets call resetBoarder when a border is shown and drawBoarder from onDraw.
 */
package com.nordetix.instamark.watermark.widget;

import android.graphics.Canvas;

public interface WatermarkWidgetClickBoarderDrawer {
	void resetBoarder();
	void drawBoarder(Canvas canvas);
}
