/*
 * Both scroll callbacks are empty, and the constructor keeps no reference to the activity, so
 * attaching this listener changes nothing about scrolling.
 */
package com.nordetix.instamark.ui;

import android.widget.AbsListView;

/**
 * 分享应用列表的滚动监听：无需处理
 */
class GridScrollListener implements AbsListView.OnScrollListener
{
    GridScrollListener(PhotoActivity activity)
    {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount)
    {
    }
}
