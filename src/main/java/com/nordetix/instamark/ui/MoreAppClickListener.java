/*
 * Menu item listener that starts MoreApplicationsHtmlActivity from the activity it was given.
 */
package com.nordetix.instamark.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.nordetix.apps.html.MoreApplicationsHtmlActivity;

/**
 * 打开更多应用页面
 */
class MoreAppClickListener implements MenuItem.OnMenuItemClickListener
{
    private final Activity activity;

    MoreAppClickListener(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        activity.startActivity(new Intent(activity, MoreApplicationsHtmlActivity.class));
        // Returning true marks the click as consumed.
        return true;
    }
}
