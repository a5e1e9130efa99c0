/*
 * Works straight on the location editor's fields: it empties the box, leaves search mode, refills
 * the list with the nearby places and hides the keyboard.
 */
package com.nordetix.instamark.watermark.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Clears the search and shows the places around again.
 */
class CancelButtonClickListener implements View.OnClickListener {
    private final WatermarkLocationSelect select;

    CancelButtonClickListener(WatermarkLocationSelect select) {
        this.select = select;
    }

    @Override
    public void onClick(View v) {
        select.searchEdit.setText("");
        select.searching = false;
        select.venues.clear();
        // getVenues searches around the device only on its first call and returns the kept list
        // after that.
        select.venues.addAll(VenueManager.getInstance(select).getVenues());
        select.venueAdapter.notifyDataSetChanged();
        ((InputMethodManager) select.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(select.searchEdit.getWindowToken(), 0);
    }
}
