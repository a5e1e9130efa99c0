/*
 * Runnable that calls hideChrome on the PhotoSingleActivity it was built with.
 */
package com.nordetix.instamark.ui;

class HideChromeRunnable implements Runnable
{
    private final PhotoSingleActivity activity;

    HideChromeRunnable(PhotoSingleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.hideChrome();
    }
}
