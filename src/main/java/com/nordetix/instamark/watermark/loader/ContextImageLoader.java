package com.nordetix.instamark.watermark.loader;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the images of a built-in template from the assets.
 */
public class ContextImageLoader extends FileImageLoader {
    private final Context mContext;

    public ContextImageLoader(Context context) {
        mContext = context;
    }

    @Override
    protected InputStream open(String path) throws IOException {
        return mContext.getAssets().open(path);
    }
}
