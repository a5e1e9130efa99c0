package com.nordetix.instamark.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.preference.PushSettings;

/**
 * The app's own mark on saved photos: its name in the bottom right corner, while the "show
 * watermark" setting is on.
 */
public final class CanvasHelper
{
	private CanvasHelper()
	{
	}

	public static boolean isEnabled(Context context)
	{
		return PushSettings.isWatermarkShown(context);
	}

	public static void drawWatermark(Context context, Canvas canvas)
	{
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextSize(canvas.getWidth() / 30f);
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setShadowLayer(2, 1, 1, Color.BLACK);
		float margin = paint.getTextSize() / 2;
		canvas.drawText(context.getString(R.string.app_name), canvas.getWidth() - margin, canvas.getHeight() - margin, paint);
	}
}
