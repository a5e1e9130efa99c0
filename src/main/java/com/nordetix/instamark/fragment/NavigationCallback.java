/*
 * Feeds the action bar's spinner three fixed crop ratios, each an option that pairs a CropMode
 * with its label. A spinner position is the index into the options array. The closed spinner and
 * its drop-down bind the same label, each into its own platform spinner layout.
 */
package com.nordetix.instamark.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordetix.instamark.bean.CropMode;

/** The action bar's list of crop ratios. */
class NavigationCallback extends BaseAdapter {

    /**
     * Links a crop mode to the text the spinner shows for it.
     */
    static class CropModeOption {
        public CropMode cropMode;
        final String name;

        CropModeOption(CropMode cropMode, String name) {
            this.cropMode = cropMode;
            this.name = name;
        }
    }

    private final ImageCropFragment fragment;
    /**
     * This order fixes the spinner positions: 0 is 1:1, 1 is 3:4 and 2 is 4:3.
     */
    private final CropModeOption[] options = {
            new CropModeOption(CropMode.ONE_ONE, "1:1"),
            new CropModeOption(CropMode.THREE_FOUR, "3:4"),
            new CropModeOption(CropMode.FOUR_THREE, "4:3")};

    NavigationCallback(ImageCropFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The position must be 0 to 2, or the array access throws.
     */
    CropModeOption getCropModeOption(int position) {
        return options[position];
    }

    @Override
    public int getCount() {
        return options.length;
    }

    @Override
    public Object getItem(int position) {
        return options[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(android.R.layout.simple_spinner_item, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent);
    }

    private View bindView(int layout, int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The view is inflated with the action bar's themed context so the text fits the bar.
            // This needs the fragment attached to an activity that has an action bar.
            convertView = LayoutInflater.from(fragment.getActivity().getActionBar().getThemedContext()).inflate(layout, parent, false);
        }
        ((TextView) convertView).setText(options[position].name);
        return convertView;
    }
}
