/*
 * Item listener for the thumbnail strip: turns PhotoSingleActivity's pager to the clicked position
 * and schedules the auto-hide again.
 */
package com.nordetix.instamark.ui;

import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;

/**
 * 点击缩略图时翻到对应照片
 */
class ThumbnailClickListener implements AdapterView.OnItemClickListener
{
    private final PhotoSingleActivity activity;

    ThumbnailClickListener(PhotoSingleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // This relies on thumbnail positions matching pager pages one to one.
        activity.viewPager.setCurrentItem(position);
        activity.scheduleAutoHide();
    }
}
