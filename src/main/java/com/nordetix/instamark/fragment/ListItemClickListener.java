package com.nordetix.instamark.fragment;

import android.view.View;
import android.widget.AdapterView;

/** The landscape filter list (a platform ListView) picks a filter the same way as the strip. */
class ListItemClickListener implements AdapterView.OnItemClickListener {

    private final ImageCropFragment fragment;

    ListItemClickListener(ImageCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.onItemClick(null, view, position, id);
    }
}
