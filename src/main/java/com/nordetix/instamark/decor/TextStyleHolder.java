package com.nordetix.instamark.decor;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The text style that new text watermarks take: the font, colour and background last chosen in
 * the text tool. reset() goes back to the defaults for a new text session.
 */
public class TextStyleHolder
{
	private static final TextStyleHolder INSTANCE = new TextStyleHolder();

	private String fontFamily;
	private int textColor;
	private int backgroundColor;

	private TextStyleHolder()
	{
		reset();
	}

	public static TextStyleHolder getInstance()
	{
		return INSTANCE;
	}

	public void reset()
	{
		fontFamily = "sans-serif";
		textColor = Color.WHITE;
		backgroundColor = Color.TRANSPARENT;
	}

	public void setFontFamily(String fontFamily)
	{
		this.fontFamily = fontFamily;
	}

	public void setTextColor(int textColor)
	{
		this.textColor = textColor;
	}

	public void setBackgroundColor(int backgroundColor)
	{
		this.backgroundColor = backgroundColor;
	}

	/** Gives the text view the held font, colour and background. */
	public void apply(TextView textView)
	{
		textView.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
		textView.setTextColor(textColor);
		textView.setBackgroundColor(backgroundColor);
	}
}
