/*
 * Bound to the main looper, so messages sent from any thread update the list, the progress bar and
 * the error view on the UI thread.
 */
package com.nordetix.instamark.watermark.editor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Shows the places loaded last, or the error view when there are none.
 */
class VenueRefreshHandler extends Handler {
    private final WatermarkLocationSelect select;

    VenueRefreshHandler(WatermarkLocationSelect select) {
        super(Looper.getMainLooper());
        this.select = select;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what 0 is handled, and other messages are ignored. It also ends the loading state
        // that a search set.
        if (msg.what == 0) {
            select.venueAdapter.notifyDataSetChanged();
            select.progressBar.setVisibility(View.GONE);
            select.loading = false;
            select.errorView.setVisibility(select.venues.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
