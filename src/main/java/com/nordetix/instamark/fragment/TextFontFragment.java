/*
 * Sets the font family. The choice is stored in TextStyleHolder for text added later, and it is
 * applied at once to the selected watermark if that is a text watermark.
 */
package com.nordetix.instamark.fragment;

import android.graphics.Typeface;
import android.widget.TextView;

import com.nordetix.instamark.decor.TextStyleHolder;
import com.nordetix.instamark.decor.TextWatermarkDecor;
import com.nordetix.instamark.decor.WatermarkDecor;
import com.nordetix.instamark.decor.WatermarkManager;

/** Sets the font of the selected text watermark and of the texts that follow. */
public class TextFontFragment extends MenuFragment
{
	/**
	 * The labels are the family names themselves. Typeface.create falls back to the default
	 * typeface when a name is not known.
	 */
	static final String[] FAMILIES = { "sans-serif", "serif", "monospace", "sans-serif-condensed", "casual" };

	public static MenuFragment newInstance(int containerId)
	{
		return (MenuFragment) create(TextFontFragment.class, containerId);
	}

	@Override
	protected String[] getChoices()
	{
		return FAMILIES;
	}

	@Override
	protected void onChoice(int index)
	{
		TextStyleHolder.getInstance().setFontFamily(FAMILIES[index]);
		WatermarkDecor selected = WatermarkManager.getInstance().getSelected();
		// The cast to TextView relies on a text watermark's view being a TextView.
		if (selected instanceof TextWatermarkDecor)
		{
			((TextView) selected.getWatermarkView()).setTypeface(Typeface.create(FAMILIES[index], Typeface.NORMAL));
		}
	}
}
