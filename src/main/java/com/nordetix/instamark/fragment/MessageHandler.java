/*
 * Delivers the results of the crop fragment's worker threads on the main thread. Each message
 * first closes the loading dialog. A filter result then goes into the crop view, a saved image
 * goes to the hosting activity, and an error is reported to that activity.
 */
package com.nordetix.instamark.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nordetix.instamark.bean.WatermarkImage;
import com.nordetix.instamark.ui.BaseActivity;

/** Takes the results of FilterTask and SaveTask on the main thread. */
class MessageHandler extends Handler {

    static final int MSG_FILTER_DONE = 1;
    static final int MSG_SAVE_DONE = 2;
    static final int MSG_ERROR = 3;

    private final ImageCropFragment fragment;

    MessageHandler(ImageCropFragment fragment) {
        // The main looper makes handleMessage run on the UI thread whichever thread sends the
        // message.
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        Activity activity = fragment.getActivity();
        // Once the fragment is detached, the message is dropped and the dialog is not dismissed.
        if (activity == null) {
            return;
        }
        ((BaseActivity) activity).dismissLoadingDialog();
        switch (msg.what) {
            case MSG_FILTER_DONE:
                // A null result leaves the image already shown in place.
                if (fragment.resultBitmap != null) {
                    fragment.cropImageView.setImageBitmap(fragment.resultBitmap);
                }
                break;
            case MSG_SAVE_DONE:
                ((CropHost) activity).onCropped((WatermarkImage) msg.obj);
                break;
            case MSG_ERROR:
                ((CropHost) activity).onLoadFailed();
                break;
        }
    }
}
