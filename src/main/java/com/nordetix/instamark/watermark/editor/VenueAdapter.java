/*
 * Each row reads the venue at its position from the editor's venues list, which other classes
 * refill. The adapter keeps no copy of its own, so notifyDataSetChanged is needed after each
 * refill.
 */
package com.nordetix.instamark.watermark.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordetix.venue.Venue;

/**
 * Rows of places: the name, and the distance and address.
 */
class VenueAdapter extends BaseAdapter {
    private final WatermarkLocationSelect select;

    VenueAdapter(WatermarkLocationSelect select) {
        this.select = select;
    }

    @Override
    public int getCount() {
        return select.venues.size();
    }

    @Override
    public Object getItem(int position) {
        return select.venues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // simple_list_item_2 gives the two text lines, and recycled rows are reused as they are.
        View view = convertView != null ? convertView
                : LayoutInflater.from(select).inflate(android.R.layout.simple_list_item_2, parent, false);
        Venue venue = (Venue) getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(venue.getName());
        String detail = venue.getAddress();
        // With a negative distance only the address is shown. Otherwise the formatted distance
        // comes first, with two spaces before the address.
        if (venue.getDistance() >= 0) {
            detail = select.formatDistance(venue.getDistance()) + "  " + detail;
        }
        ((TextView) view.findViewById(android.R.id.text2)).setText(detail);
        return view;
    }
}
