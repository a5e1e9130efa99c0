/*
 * Draws a RadioButton as an image centered above its text. drawContent lets the base class paint
 * the background with the text and compound drawables removed. It then restores them and paints
 * the image and text itself in the current text color.
 */
package com.nordetix.instamark.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.nordetix.instamark.R;

public class CenteredRadioImageTextButton extends RadioButton {

	private Paint paint = new Paint();
	private String text = null;
	private float textSize = 0;
	Drawable icon;

	public CenteredRadioImageTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.CompoundButton, 0, 0);
		icon = attrArray.getDrawable(1);
		setButtonDrawable(android.R.color.transparent);
		attrArray.recycle();
	}

	@SuppressLint("WrongCall")
	private void drawContent(Canvas canvas) {
		this.text = getText().toString();
		this.textSize = getTextSize();
		// 设置画笔
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(getCurrentTextColor());
		// 先获取图片
		Drawable top = getCompoundDrawables()[1];
		// The top compound drawable takes priority over the styled icon at index 1. setState
		// followed by getCurrent selects the image for the current checked or pressed state.
		Drawable icon = top != null ? top : this.icon;
		icon.setState(getDrawableState());
		// 获取当前状态的图片
		Drawable image = icon.getCurrent();
		// 设置文字
		setText("");
		// 隐藏全部的字段
		setCompoundDrawables(null, null, null, null);
		// 绘制文字和背景
		super.onDraw(canvas);
		// 2. 重新还原数据设置
		setText(text);
		// 重新设置相关的属性
		setCompoundDrawables(null, top, null, null);
		// Only the top drawable is put back, so left, right and bottom compound drawables do not
		// survive a draw.
		int bgWidth = getMeasuredWidth();
		int bgHeight = getMeasuredHeight();
		int bitmapWidth = image.getIntrinsicWidth();
		int bitmapHeight = image.getIntrinsicHeight();
		paint.setTextSize(this.textSize);
		float textWidth = paint.measureText(this.text);
		float contentHeight = bitmapHeight + textSize;
		// 绘制图片和文字
		int imageLeft = (bgWidth - bitmapWidth) / 2;
		// Image and text form one block centered vertically, with the text height taken as
		// textSize. Example: a 120 px tall button, a 48 px image and 24 px text give imageTop
		// (120−72)/2 = 24 and a text baseline at 24+24+48 = 96.
		int imageTop = (int) ((bgHeight - contentHeight) / 2);
		image.setBounds(imageLeft, imageTop, imageLeft + bitmapWidth, imageTop + bitmapHeight);
		image.draw(canvas);
		// 绘制文字
		canvas.drawText(this.text, (bgWidth - textWidth) / 2, (bgHeight - contentHeight) / 2 + textSize + bitmapHeight, paint);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		this.drawContent(canvas);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
}
