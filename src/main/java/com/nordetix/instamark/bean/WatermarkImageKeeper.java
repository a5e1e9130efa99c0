package com.nordetix.instamark.bean;

import android.app.Activity;

import com.nordetix.instamark.ui.CustomActivity;
import com.nordetix.instamark.ui.TemplateActivity;
import com.nordetix.instamark.ui.WatermarkImageCropActivity;

/**
 * when click a general photo , that photo reflect to this class which can store
 * this object .and every time choose a new photo , the before reflection object
 * will be lost
 */
public class WatermarkImageKeeper {

    /**
     * current reflection object , it represent the general photo only a value.
     */
    private static WatermarkImage mImage;

    /**
     * get current watermarkImage
     * 
     * @return watermarkImage
     */
    public static WatermarkImage getCurrentWatermarkImage() {
        return mImage;
    }

    /**
     * activity have the permission or not
     * 
     * @param sourceActivity
     *            source activity
     * @return true for activity have the permission to handle, or else false
     */
    private static boolean hasRemovePermission(Activity sourceActivity) {
        return sourceActivity instanceof TemplateActivity || sourceActivity instanceof CustomActivity;
        
    }
    
    /**
     * activity have the permission or not
     * 
     * @param sourceActivity
     *            source activity
     * @return true for activity have the permission to handle, or else false
     */
    private static boolean hasSetPermission(Activity sourceActivity) {
        return sourceActivity instanceof WatermarkImageCropActivity || sourceActivity instanceof TemplateActivity;
    }

    /**
     * remove watermarkImage from keeper
     * 
     * @param sourceActivity
     *            source activity
     */
    public static void removeWatermarkImage(Activity sourceActivity) {
        if (!hasRemovePermission(sourceActivity))
            throw new UnsupportedOperationException("cannot change image water from other activity");
        if (mImage != null)
            mImage = null;
    }

    /**
     * set watermarkImage for the keeper
     * 
     * @param sourceActivity
     *            source activity
     * @param image
     *            watermarkImage
     */
    public static void setWatermarkImage(Activity sourceActivity,WatermarkImage image) {
        if (!hasSetPermission(sourceActivity))
            throw new UnsupportedOperationException("cannot change image water from other activity");
        if (mImage != null && mImage.getBitmap() != null && mImage.getBitmap() != image.getBitmap()) {
            mImage.getBitmap().recycle();
        }
        mImage = image;
    }
    
    
}
