/*
 * Sets the text background. The choice is stored in TextStyleHolder for text added later, and it
 * is applied at once to the selected watermark if that is a text watermark.
 */
package com.nordetix.instamark.fragment;

import android.graphics.Color;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.decor.TextStyleHolder;
import com.nordetix.instamark.decor.TextWatermarkDecor;
import com.nordetix.instamark.decor.WatermarkDecor;
import com.nordetix.instamark.decor.WatermarkManager;

/** Sets the background of the selected text watermark and of the texts that follow. */
public class TextBackgroundFragment extends MenuFragment
{
	/**
	 * Indexed by button position in parallel with the text_backgrounds labels, so that array must
	 * not be longer than this one.
	 */
	static final int[] BACKGROUNDS = { Color.TRANSPARENT, 0x99000000, 0x99FFFFFF, Color.RED, Color.BLUE };

	public static MenuFragment newInstance(int containerId)
	{
		return (MenuFragment) create(TextBackgroundFragment.class, containerId);
	}

	@Override
	protected String[] getChoices()
	{
		return getResources().getStringArray(R.array.text_backgrounds);
	}

	@Override
	protected void onChoice(int index)
	{
		TextStyleHolder.getInstance().setBackgroundColor(BACKGROUNDS[index]);
		WatermarkDecor selected = WatermarkManager.getInstance().getSelected();
		// Other kinds of watermark are left alone; they only change the stored default.
		if (selected instanceof TextWatermarkDecor)
		{
			selected.getWatermarkView().setBackgroundColor(BACKGROUNDS[index]);
		}
	}
}
