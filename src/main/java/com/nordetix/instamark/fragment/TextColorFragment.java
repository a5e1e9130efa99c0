/*
 * Sets the text colour. The choice is stored in TextStyleHolder for text added later, and it is
 * applied at once to the selected watermark if that is a text watermark.
 */
package com.nordetix.instamark.fragment;

import android.graphics.Color;
import android.widget.TextView;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.decor.TextStyleHolder;
import com.nordetix.instamark.decor.TextWatermarkDecor;
import com.nordetix.instamark.decor.WatermarkDecor;
import com.nordetix.instamark.decor.WatermarkManager;

/** Sets the colour of the selected text watermark and of the texts that follow. */
public class TextColorFragment extends MenuFragment
{
	/**
	 * Indexed by button position in parallel with the text_colors labels, so that array must not
	 * be longer than this one.
	 */
	static final int[] COLORS = { Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE };

	public static MenuFragment newInstance(int containerId)
	{
		return (MenuFragment) create(TextColorFragment.class, containerId);
	}

	@Override
	protected String[] getChoices()
	{
		return getResources().getStringArray(R.array.text_colors);
	}

	@Override
	protected void onChoice(int index)
	{
		TextStyleHolder.getInstance().setTextColor(COLORS[index]);
		WatermarkDecor selected = WatermarkManager.getInstance().getSelected();
		// The cast to TextView relies on a text watermark's view being a TextView.
		if (selected instanceof TextWatermarkDecor)
		{
			((TextView) selected.getWatermarkView()).setTextColor(COLORS[index]);
		}
	}
}
