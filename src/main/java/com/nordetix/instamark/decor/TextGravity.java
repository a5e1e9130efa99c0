package com.nordetix.instamark.decor;

import android.view.Gravity;

/**
 * Alignment of a text watermark; its value is the Gravity constant that the text view takes.
 */
public enum TextGravity
{
	LEFT(Gravity.LEFT), CENTER(Gravity.CENTER_HORIZONTAL), RIGHT(Gravity.RIGHT);

	private final int value;

	TextGravity(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}

	/** The gravity with this value; LEFT for an unknown one. */
	public static TextGravity fromValue(int value)
	{
		for (TextGravity gravity : values())
		{
			if (gravity.value == value)
			{
				return gravity;
			}
		}
		return LEFT;
	}
}
