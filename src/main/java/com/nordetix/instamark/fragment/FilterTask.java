package com.nordetix.instamark.fragment;

import android.content.Context;
import android.graphics.Bitmap;

import com.nordetix.filter.bean.Filter;

/** Runs a filter on a copy of the shown photo; onPause may drop the photo meanwhile, so it is taken at the start. */
class FilterTask extends Thread {

    private final ImageCropFragment fragment;
    private final Filter filter;
    private final Bitmap source;
    private final Context context;

    FilterTask(ImageCropFragment fragment, Filter filter) {
        this.fragment = fragment;
        this.filter = filter;
        this.source = fragment.sourceBitmap;
        this.context = fragment.getActivity().getApplicationContext();
    }

    @Override
    public void run() {
        try {
            Bitmap copy = source.copy(Bitmap.Config.ARGB_8888, true);
            fragment.resultBitmap = filter.filterBitmap(context, copy, true);
            fragment.handler.sendEmptyMessage(MessageHandler.MSG_FILTER_DONE);
        } catch (Exception e) {
            e.printStackTrace();
            fragment.handler.sendEmptyMessage(MessageHandler.MSG_ERROR);
        }
    }
}
