/*
 * Menu item listener that hands the click to PhotoActivity.shareSelection and returns true to
 * consume it.
 */
package com.nordetix.instamark.ui;

import android.view.MenuItem;

class ShareClickListener implements MenuItem.OnMenuItemClickListener
{
    private final PhotoActivity activity;

    ShareClickListener(PhotoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        activity.shareSelection();
        return true;
    }
}
