/*
 * Passes the tapped venue to the static callback when one is set, then clears the callback and
 * finishes the activity.
 */
package com.nordetix.instamark.watermark.editor;

import android.view.View;
import android.widget.AdapterView;

import com.nordetix.venue.Venue;

/**
 * Hands the picked place to the caller and closes the location editor.
 */
class VenueItemClickListener implements AdapterView.OnItemClickListener {
    private final WatermarkLocationSelect select;

    VenueItemClickListener(WatermarkLocationSelect select) {
        this.select = select;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (WatermarkLocationSelect.locationCallback != null) {
            WatermarkLocationSelect.locationCallback.onSelectPlace((Venue) select.venues.get(position));
        }
        // Cleared even when it was null, so a later open starts without the previous callback.
        WatermarkLocationSelect.clearCallback();
        select.finish();
    }
}
