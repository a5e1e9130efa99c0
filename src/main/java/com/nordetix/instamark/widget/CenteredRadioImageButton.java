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
			int vwidth = icon.getIntrinsicWidth();
			int vheight = icon.getIntrinsicHeight();
			int width = getWidth();
			int height = getHeight();
			float scale;
			if (vwidth > width || vheight > height) {
				scale = Math.min((float) width / (float) vwidth, (float) height / (float) vheight);
			}
			else {
				scale = 1.0f;
			}
			int nx = (int) ((width - vwidth * scale) * 0.5f + 0.5f);
			int ny = (int) ((height - vheight * scale) * 0.5f + 0.5f);
			int nx2 = (int) (nx + vwidth * scale);
			int ny2 = (int) (ny + vheight * scale);
			icon.setBounds(nx, ny, nx2, ny2);
			// 绘制样式
			icon.draw(canvas);
		}
	}
}
