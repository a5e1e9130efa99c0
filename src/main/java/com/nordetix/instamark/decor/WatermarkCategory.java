package com.nordetix.instamark.decor;

import com.nordetix.eojzr.wthywinstamark.R;

/**
 * Kinds of custom watermark, in the order the editor lists them; each has its label and the
 * request code of the editor screen that makes it.
 */
public enum WatermarkCategory
{
	TEXT(R.string.category_text, 1),
	DOODLE(R.string.category_doodle, 2),
	STICKER(R.string.category_sticker, 3),
	LOCATION(R.string.category_location, 4),
	WEATHER(R.string.category_weather, 5),
	PRICE(R.string.category_price, 6),
	TIME(R.string.category_time, 7);

	private final int labelRes;
	private final int requestCode;

	WatermarkCategory(int labelRes, int requestCode)
	{
		this.labelRes = labelRes;
		this.requestCode = requestCode;
	}

	public int getLabelRes()
	{
		return labelRes;
	}

	public int getRequestCode()
	{
		return requestCode;
	}
}
