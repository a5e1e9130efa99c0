/*
 * Draws a RadioButton's icon, taken from index 1 of the CompoundButton styleable, centered over
 * the button. The default button drawable is made transparent.
 */
package com.nordetix.instamark.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.nordetix.instamark.R;

public class CenteredRadioImageButton extends RadioButton {
	Drawable icon;

	public CenteredRadioImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.CompoundButton, 0, 0);
		icon = attrArray.getDrawable(1);
		setButtonDrawable(android.R.color.transparent);
		attrArray.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (icon != null) {
			// 设置状态
			icon.setState(getDrawableState());
			int iconWidth = icon.getIntrinsicWidth();
			int iconHeight = icon.getIntrinsicHeight();
			int width = getWidth();
			int height = getHeight();
			float scale;
			// The icon is only shrunk, never enlarged, and keeps its aspect ratio. Example: a
			// 96×48 icon in a 64×64 button gives scale min(0.667, 1.333) ≈ 0.667 and a 64×32
			// image. The bounds are left 0, top (32·0.5+0.5) = 16, right 64 and bottom 48.
			if (iconWidth > width || iconHeight > height) {
				scale = Math.min((float) width / (float) iconWidth, (float) height / (float) iconHeight);
			}
			else {
				scale = 1.0f;
			}
			int left = (int) ((width - iconWidth * scale) * 0.5f + 0.5f);
			int top = (int) ((height - iconHeight * scale) * 0.5f + 0.5f);
			int right = (int) (left + iconWidth * scale);
			int bottom = (int) (top + iconHeight * scale);
			icon.setBounds(left, top, right, bottom);
			// 绘制样式
			icon.draw(canvas);
		}
	}
}
