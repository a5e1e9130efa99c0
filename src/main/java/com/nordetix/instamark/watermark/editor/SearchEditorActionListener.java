/*
 * Marks the location editor as searching and loading, shows its progress bar, hides the keyboard
 * and runs the search with the typed text. Results reach the editor through VenueManager's
 * listeners.
 */
package com.nordetix.instamark.watermark.editor;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Search or enter in the search box searches the places by the typed name.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final WatermarkLocationSelect select;

    SearchEditorActionListener(WatermarkLocationSelect select) {
        this.select = select;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Both the keyboard's search action and an Enter key event pass. Any other action returns
        // false so the box handles it as usual. A null event means the action came from the input
        // method alone.
        if (actionId != EditorInfo.IME_ACTION_SEARCH
                && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        select.searching = true;
        select.loading = true;
        select.lastSearchString = v.getText().toString();
        select.progressBar.setVisibility(View.VISIBLE);
        ((InputMethodManager) select.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        // Runs on the calling thread. VenueManager.search hands the result to every registered
        // VenueListener before it returns.
        VenueManager.getInstance(select).search(select.lastSearchString);
        return true;
    }
}
