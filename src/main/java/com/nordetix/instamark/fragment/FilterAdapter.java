/*
 * Backs the filter list with the default filters, fetched once per adapter. getView inflates
 * item_filter, fills in the preview image and name, and marks the row activated when its index
 * matches the fragment's currentFilter. That field is read on each bind, so after currentFilter
 * changes, the list must be rebound for the highlight to move.
 */
package com.nordetix.instamark.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.filter.bean.Filter;

/** The filter strip: preview and name of each default filter, the current one highlighted. */
class FilterAdapter extends BaseAdapter {

    private final ImageCropFragment fragment;
    private final Context context;
    /**
     * A list position is an index into this array; getFilter and getItem return the same element.
     */
    private final Filter[] filters = Filter.getDefaultFilters();

    FilterAdapter(ImageCropFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    Filter getFilter(int position) {
        return filters[position];
    }

    @Override
    public int getCount() {
        return filters.length;
    }

    @Override
    public Object getItem(int position) {
        return filters[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and all three of its fields are set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        }
        Filter filter = filters[position];
        ((ImageView) convertView.findViewById(R.id.iv_filter_preview)).setImageResource(filter.getFilterPreviewResId());
        ((TextView) convertView.findViewById(R.id.tv_filter_name)).setText(filter.getFilterNameResId());
        Filter current = fragment.currentFilter;
        // Matches on getFilterIndex rather than identity, so a different Filter object with the
        // same index still highlights; a null current filter highlights nothing.
        convertView.setActivated(current != null && current.getFilterIndex() == filter.getFilterIndex());
        return convertView;
    }
}
