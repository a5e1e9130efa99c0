package com.nordetix.instamark.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the brush size as a circle in the middle of the view while the size bar is dragged.
 */
public class ScalableCircle extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float radius;

	public ScalableCircle(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}

	public void setVisiable(boolean visible) {
		setVisibility(visible ? VISIBLE : INVISIBLE);
	}

	public void refresh() {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
	}
}
