/*
 * Builds one button per format from the current moment; the pressed button's text becomes a
 * centred text watermark.
 */
package com.nordetix.instamark.fragment;

import android.view.View;

import com.nordetix.instamark.decor.TextGravity;
import com.nordetix.instamark.decor.WatermarkCategory;
import com.nordetix.instamark.decor.WatermarkManager;
import com.nordetix.instamark.decor.WatermarkViewIds;
import com.nordetix.instamark.ui.CustomActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Offers the current date and time in several formats; the chosen one becomes a watermark. */
public class TimeFragment extends MenuFragment
{
	static final String[] FORMATS = { "HH:mm", "yyyy-MM-dd", "yyyy-MM-dd HH:mm", "EEEE, d MMMM yyyy" };

	/**
	 * Keeps the exact strings shown, so the watermark matches the label even if the clock has
	 * moved on since the menu opened.
	 */
	private String[] choices;

	@Override
	protected String[] getChoices()
	{
		// One Date serves every format so the choices agree. At five past nine, HH:mm gives 09:05.
		Date now = new Date();
		choices = new String[FORMATS.length];
		for (int i = 0; i < FORMATS.length; i++)
		{
			// The default locale sets the day and month names in the last format.
			choices[i] = new SimpleDateFormat(FORMATS[i], Locale.getDefault()).format(now);
		}
		return choices;
	}

	@Override
	protected void onChoice(int index)
	{
		CustomActivity activity = (CustomActivity) getActivity();
		// Nothing is added when the activity refuses another watermark.
		if (activity.canAddWatermark())
		{
			WatermarkManager manager = WatermarkManager.getInstance();
			View view = WatermarkViewIds.createTextView(activity, choices[index], TextGravity.CENTER);
			manager.addWatermark(WatermarkViewIds.createDecor(activity, view, WatermarkCategory.TIME,
					manager.generateWatermarkId(WatermarkCategory.TIME), false));
		}
	}
}
