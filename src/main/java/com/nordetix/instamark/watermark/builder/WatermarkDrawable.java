/*
 * Holds a built template watermark's info, root view and cache key. release walks the view tree
 * depth first, stopping editing for each WatermarkSetter and recycling each WatermarkImageView it
 * meets.
 */
package com.nordetix.instamark.watermark.builder;

import android.view.View;
import android.view.ViewGroup;

import com.nordetix.instamark.watermark.core.WatermarkInfo;
import com.nordetix.instamark.watermark.editor.WatermarkEditorManager;
import com.nordetix.instamark.watermark.setter.WatermarkSetter;
import com.nordetix.instamark.watermark.widget.WatermarkImageView;

/**
 * A template watermark built by WatermarkFactory: its root element view and where it sits.
 */
public class WatermarkDrawable {
    private final WatermarkInfo mInfo;
    private final View mView;
    private final String mKey;

    public WatermarkDrawable(WatermarkInfo info, View view, String key) {
        mInfo = info;
        mView = view;
        mKey = key;
    }

    public WatermarkInfo getInfo() {
        return mInfo;
    }

    public View getView() {
        return mView;
    }

    /** The key its place is saved under in LayoutCache. */
    public String getKey() {
        return mKey;
    }

    public void release() {
        release(mView);
    }

    /**
     * Children are released before the view itself, so a group that is also a setter or an image
     * view is handled after its children.
     */
    private static void release(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                release(group.getChildAt(i));
            }
        }
        // The two checks are independent, so a view that is both a setter and an image view gets
        // both treatments.
        if (view instanceof WatermarkSetter) {
            WatermarkEditorManager.getInstance().stopEditing((WatermarkSetter) view);
        }
        if (view instanceof WatermarkImageView) {
            ((WatermarkImageView) view).recyle();
        }
    }
}
