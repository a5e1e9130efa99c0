package com.nordetix.instamark.watermark.editor;

import android.view.View;
import android.widget.Button;

/**
 * The first listener of the cancel button; CancelButtonClickListener replaces it in onCreate.
 */
class SearchCancelClickListener implements View.OnClickListener {

    SearchCancelClickListener(WatermarkLocationSelect select, Button button) {
    }

    @Override
    public void onClick(View v) {
    }
}
