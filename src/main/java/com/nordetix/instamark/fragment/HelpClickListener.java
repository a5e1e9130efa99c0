package com.nordetix.instamark.fragment;

import android.view.View;

/** A tap on the help overlay closes it. */
class HelpClickListener implements View.OnClickListener {

    private final ImageCropFragment fragment;

    HelpClickListener(ImageCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideHelp();
    }
}
