/*
 * On each tap, makes the search box's cursor visible and asks the input method to show the soft
 * keyboard for that box, whether or not it already has focus.
 */
package com.nordetix.instamark.watermark.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A tap on the search box shows its cursor and the keyboard.
 */
class SearchEditClickListener implements View.OnClickListener {
    private final WatermarkLocationSelect select;

    SearchEditClickListener(WatermarkLocationSelect select) {
        this.select = select;
    }

    @Override
    public void onClick(View v) {
        select.searchEdit.setCursorVisible(true);
        ((InputMethodManager) select.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(select.searchEdit, 0);
    }
}
