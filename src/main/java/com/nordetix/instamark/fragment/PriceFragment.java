/*
 * Adds a price watermark. A number field is placed in front of the currency buttons. Pressing a
 * currency joins its symbol to the typed text and registers the result with WatermarkManager as a
 * centred text watermark.
 */
package com.nordetix.instamark.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.decor.TextGravity;
import com.nordetix.instamark.decor.WatermarkCategory;
import com.nordetix.instamark.decor.WatermarkManager;
import com.nordetix.instamark.decor.WatermarkViewIds;
import com.nordetix.instamark.ui.CustomActivity;

/** The user types a price and picks its currency; the price becomes a watermark. */
public class PriceFragment extends MenuFragment
{
	/**
	 * These are both the button labels and the prefixes. The button index picks the symbol: button
	 * 1 with 12.50 typed gives €12.50.
	 */
	static final String[] CURRENCIES = { "$", "€", "£", "¥" };

	EditText priceEdit;

	@Override
	protected String[] getChoices()
	{
		return CURRENCIES;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = super.onCreateView(inflater, container, savedInstanceState);
		priceEdit = new EditText(getActivity());
		priceEdit.setHint(R.string.price_hint);
		// Allows digits with a decimal point. Only the keyboard is limited; the text is not
		// checked further.
		priceEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		priceEdit.setMinEms(5);
		// Index 0 puts the field before the buttons. The buttons keep their tags 0 to 3, so the
		// index in onChoice still matches CURRENCIES.
		choiceRow.addView(priceEdit, 0);
		return view;
	}

	@Override
	protected void onChoice(int index)
	{
		String price = priceEdit.getText().toString().trim();
		CustomActivity activity = (CustomActivity) getActivity();
		// Nothing happens if the price is blank or the activity refuses another watermark. The
		// host must be a CustomActivity.
		if (price.length() != 0 && activity.canAddWatermark())
		{
			WatermarkManager manager = WatermarkManager.getInstance();
			View view = WatermarkViewIds.createTextView(activity, CURRENCIES[index] + price, TextGravity.CENTER);
			manager.addWatermark(WatermarkViewIds.createDecor(activity, view, WatermarkCategory.PRICE,
					manager.generateWatermarkId(WatermarkCategory.PRICE), false));
		}
	}
}
