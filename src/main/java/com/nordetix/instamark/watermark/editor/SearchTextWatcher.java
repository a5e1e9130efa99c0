/*
 * Only afterTextChanged acts, on the final text of each change. The other two callbacks are
 * required by TextWatcher and do nothing.
 */
package com.nordetix.instamark.watermark.editor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * An emptied search box shows the places around again; a filled one shows its cancel button.
 */
class SearchTextWatcher implements TextWatcher {
    private final WatermarkLocationSelect select;

    SearchTextWatcher(WatermarkLocationSelect select) {
        this.select = select;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text leaves search mode and puts the nearby places back into the shared venues
        // list, so the list stops showing the last search's results. The cancel button is hidden
        // at the same time.
        if (s.length() == 0) {
            select.searching = false;
            select.venues.clear();
            select.venues.addAll(VenueManager.getInstance(select).getVenues());
            select.venueAdapter.notifyDataSetChanged();
            select.cancelButton.setVisibility(View.GONE);
        } else {
            select.cancelButton.setVisibility(View.VISIBLE);
        }
    }
}
