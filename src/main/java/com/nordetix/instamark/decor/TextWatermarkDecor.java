package com.nordetix.instamark.decor;

import android.content.Context;
import android.view.View;

/** A decor whose content is a styled TextView; it keeps the text's gravity. */
public class TextWatermarkDecor extends WatermarkDecor
{
	private TextGravity textGravity;

	public TextWatermarkDecor(Context context, View textView, WatermarkCategory categoryId, int watermarkId, TextGravity textGravity)
	{
		super(context, textView, categoryId, watermarkId);
		this.textGravity = textGravity;
	}

	public TextGravity getTextGravity()
	{
		return textGravity;
	}

	void setTextGravity(TextGravity textGravity)
	{
		this.textGravity = textGravity;
	}
}
