/*
 * getChoices asks for location permission, starts a background thread and at once shows a single
 * "loading" choice. run gets the nearby venues from VenueManager, then on the UI thread stores
 * their names in venueNames and shows them, or a "none" entry when there are none. onChoice turns
 * the chosen name into a centred text decor of the LOCATION category and adds it through
 * WatermarkManager.
 */
package com.nordetix.instamark.fragment;

import android.app.Activity;
import android.view.View;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.decor.TextGravity;
import com.nordetix.instamark.decor.WatermarkCategory;
import com.nordetix.instamark.decor.WatermarkManager;
import com.nordetix.instamark.decor.WatermarkViewIds;
import com.nordetix.instamark.ui.CustomActivity;
import com.nordetix.instamark.watermark.editor.VenueManager;
import com.nordetix.venue.Venue;

import java.util.List;

/** Offers the places around the device; the chosen place's name becomes a watermark. */
public class LocationFragment extends MenuFragment implements Runnable
{
	/**
	 * Empty until the lookup finishes, so tapping the loading row falls outside the names and adds
	 * nothing.
	 */
	String[] venueNames = new String[0];

	@Override
	protected String[] getChoices()
	{
		askLocationPermission();
		new Thread(this).start();
		return new String[] { getString(R.string.location_loading) };
	}

	/** Looks the places up off the main thread and shows their names. */
	@Override
	public void run()
	{
		final Activity activity = getActivity();
		// The fragment may already be detached when the thread starts.
		if (activity == null)
		{
			return;
		}
		List venues = VenueManager.getInstance(activity).getVenues();
		// A null venue list is treated as empty.
		final String[] names = new String[venues == null ? 0 : venues.size()];
		for (int i = 0; i < names.length; i++)
		{
			names[i] = ((Venue) venues.get(i)).getName();
		}
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// The fragment may be gone by the time the posted runnable runs; nothing is
				// changed then.
				if (isAdded())
				{
					venueNames = names;
					// With no venues, venueNames stays empty, so the "none" row's index 0 is not
					// below the length 0 and tapping it adds nothing.
					showChoices(names.length == 0 ? new String[] { getString(R.string.location_none) } : names);
				}
			}
		});
	}

	@Override
	protected void onChoice(int index)
	{
		CustomActivity activity = (CustomActivity) getActivity();
		// The index check rules out the loading and "none" rows; canAddWatermark decides whether
		// another watermark may be added.
		if (index < venueNames.length && activity.canAddWatermark())
		{
			WatermarkManager manager = WatermarkManager.getInstance();
			// The text takes TextStyleHolder's current style, and createDecor wraps it in a plain
			// WatermarkDecor, not a TextWatermarkDecor.
			View view = WatermarkViewIds.createTextView(activity, venueNames[index], TextGravity.CENTER);
			manager.addWatermark(WatermarkViewIds.createDecor(activity, view, WatermarkCategory.LOCATION,
					manager.generateWatermarkId(WatermarkCategory.LOCATION), false));
		}
	}
}
