package com.nordetix.instamark.fragment;

import android.os.Bundle;

import com.nordetix.instamark.bean.WatermarkImage;

/** The activity that hosts ImageCropFragment: gives its arguments and takes its result. */
public interface CropHost {

    Bundle getFragmentArgs();

    void onCancel();

    void onLoadFailed();

    void onCropped(WatermarkImage image);
}
