/*
 * Shows a watermark image in an ImageView stretched to its bounds. Built-in watermarks load
 * through a context-based loader and all others through a file loader. The image first comes from
 * the config's src attribute and is then replaced by any path saved in the editor cache for this
 * view's id. setImage replaces it at edit time and records the new path in that cache. Oversized
 * images of a scalable watermark are redrawn down to the watermark size, and while attached, a
 * view with a default operation is registered with WatermarkEditorManager.
 */
package com.nordetix.instamark.watermark.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nordetix.instamark.utils.AppStateTracker;
import com.nordetix.instamark.watermark.attribute.WatermarkAttributes;
import com.nordetix.instamark.watermark.cache.EditorCache;
import com.nordetix.instamark.watermark.cache.WatermarkData;
import com.nordetix.instamark.watermark.editor.WatermarkEditorManager;
import com.nordetix.instamark.watermark.loader.ContextImageLoader;
import com.nordetix.instamark.watermark.loader.FileImageLoader;
import com.nordetix.instamark.watermark.loader.ImageLoader;
import com.nordetix.instamark.watermark.core.ClickBorderView;
import com.nordetix.instamark.watermark.core.WatermarkCover;
import com.nordetix.instamark.watermark.core.WatermarkInfo;
import com.nordetix.instamark.watermark.core.WatermarkConfig;
import com.nordetix.instamark.watermark.setter.ImageSetter;
import com.nordetix.instamark.watermark.setter.WatermarkSetterType;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片
 */
public class WatermarkImageView extends ImageView implements ClickBorderView, ImageSetter {

    private String clickOperation;

    private String defaultOperation;
    public static final String ATTR_NAME_SRC = "src";
    private WatermarkInfo mWatermarkInfo;
    private WatermarkViewAttributeSetter mAttributeSetter = new WatermarkViewAttributeSetter(getContext());
    private String mImagePath;
    private EditorCache mDataCache = EditorCache.getInstance();
    private int mWatermarkId;
    private WatermarkCover mCover;
    /**
     * Only src is parsed here; mAttributeSetter applies the shared attributes.
     */
    private static final List uniqueAttrs = new ArrayList();
    private Bitmap mBitmap;
    boolean mShowBoarder;
    private ImageLoader mImageLoader;
    private WatermarkWidgetClickBoarderDrawer mBoarderDrawer = new BaseWatermarkWidgetClickBoarderDrawer(this);

    static {
        uniqueAttrs.add(ATTR_NAME_SRC);
    }

    private WatermarkImageView(Context context) {
        super(context);
    }

    public WatermarkImageView(Context context, WatermarkConfig info, WatermarkCover cover) {
        this(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        init(info, cover);
        // FIT_XY stretches the bitmap to fill the view without keeping its aspect ratio.
        setScaleType(ScaleType.FIT_XY);
    }

    private void init(WatermarkConfig info, WatermarkCover cover) {
        this.mWatermarkId = info.getWatermarkId();
        this.mCover = cover;
        // The loader must exist before initAttributes, which loads the src image. restoreData runs
        // last so that a saved path overrides the config's src.
        initImageLoader(info);
        initAttributes(info);
        restoreData();
    }

    private void initImageLoader(WatermarkConfig info) {
        if (info.isBuiltIn()) {
            mImageLoader = new ContextImageLoader(getContext());
        } else {
            mImageLoader = new FileImageLoader();
        }
    }

    private void initAttributes(WatermarkConfig info) {
        initOperation(info);
        // mWatermarkInfo must be built before analyticalImageViewAttrs, which reads the watermark
        // path and size from it.
        mWatermarkInfo = new WatermarkInfo(info, mCover);
        mAttributeSetter.setAttribute(info, mCover, this);
        analyticalImageViewAttrs(info.getAttributes());
    }

    private void analyticalImageViewAttrs(WatermarkAttributes attrs) {
        attrs = attrs.filter(uniqueAttrs);
        for (int i = 0; i < attrs.size(); i++) {
            String key = attrs.getKey(i);
            if (ATTR_NAME_SRC.equals(key)) {
                // The config's src is relative to the watermark directory and is joined with a
                // separator here. Paths restored from the cache or passed to setImage are used as
                // given.
                mImagePath = mWatermarkInfo.getWatermarkPath() + File.separatorChar + attrs.getValue(key);
                setWatermarkImage(mImagePath);
            }
        }
    }

    private void restoreData() {
        WatermarkData data = mDataCache.get(mWatermarkId);
        if (data != null) {
            // Only a bundle saved under this view's id is used. Missing data, an empty cache or an
            // empty bundle leaves the config image in place.
            if (data.size() > 0) {
                Bundle bundle = data.getData(getId());
                if (bundle != null && bundle.size() > 0) {
                    for (String key : bundle.keySet()) {
                        if (ATTR_NAME_SRC.equals(key)) {
                            mImagePath = bundle.getString(key);
                            setWatermarkImage(mImagePath);
                        }
                    }
                }

            }
        }
    }

    private void setWatermarkImage(String name) {
        mBitmap = loadBitmap(name);
        setImageBitmap(mBitmap);
    }

    private Bitmap loadBitmap(String filename) {
        // The loader gets the watermark directory, the full image path and the target size.
        Bitmap bitmap = mImageLoader.load(mWatermarkInfo.getWatermarkPath(), filename, mWatermarkInfo.getWidth(), mWatermarkInfo.getHeight());
        if (bitmap != null && needScaleImage(bitmap)) {
            bitmap = scaleBitmap(bitmap, mWatermarkInfo.getWidth(), mWatermarkInfo.getHeight(), true);
        }
        return bitmap;
    }

    private boolean needScaleImage(Bitmap bitmap) {
        WatermarkConfig info = mWatermarkInfo.getWidgetInfo();
        // Scaling happens only when both sides exceed the target and the config allows it: for a
        // 200×100 target, a 400×300 bitmap is scaled but a 400×80 one is not.
        return bitmap.getWidth() > mWatermarkInfo.getWidth() && bitmap.getHeight() > mWatermarkInfo.getHeight() && info.isScalable();
    }

    private Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight, boolean recycleOld) {

        // Draws the whole source stretched into a new ARGB_8888 bitmap of exactly the target size,
        // so the aspect ratio is not kept.
        Bitmap newBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        Rect dstRect = new Rect(0, 0, newWidth, newHeight);
        canvas.drawBitmap(bitmap, null, dstRect, paint);
        // Once recycled, the source can no longer be drawn, so callers must use only the returned
        // bitmap.
        if (recycleOld) {
            bitmap.recycle();
        }
        return new WeakReference<Bitmap>(newBitmap).get();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here and unregistration in onDetachedFromWindow test the same
        // defaultOperation, so the two calls stay paired.
        if (hasDefaultOperation()) {
            WatermarkEditorManager.getInstance().register(getContext(), this, true);
        }
    }

    private boolean hasDefaultOperation() {
        return !TextUtils.isEmpty(defaultOperation);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowBoarder) {
            mBoarderDrawer.drawBoarder(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (hasDefaultOperation()) {
            WatermarkEditorManager.getInstance().unregister(this);
        }
    }

    private void initOperation(WatermarkConfig info) {
        clickOperation = info.getAttributes().getClickOperation();
        defaultOperation = info.getAttributes().getDefaultOperation();
    }

    @Override
    public void drawClickBoarder() {
        // Uses the same timing as the container's border: the pending hide is cancelled and
        // reposted, so repeated clicks keep the border visible.
        if (mAttributeSetter.isClickAble()) {
            if (getHandler() != null) {
                mBoarderDrawer.resetBoarder();
                getHandler().removeCallbacks(hidingBoarderRunnable);
                mShowBoarder = true;
                invalidate();
                getHandler().postDelayed(hidingBoarderRunnable, WatermarkWidgetConstants.CLICK_BOARDER_SHOW_TIME);
            }
        }
    }

    private Runnable hidingBoarderRunnable = new Runnable() {
        @Override
        public void run() {
            mShowBoarder = false;
            invalidate();
        }
    };

    @Override
    public String getDefaultOperation() {
        return defaultOperation;
    }

    @Override
    public String getImagePath() {
        return mImagePath;
    }

    @Override
    public String getOperation() {
        return clickOperation;
    }

    @Override
    public WatermarkSetterType getSetterType() {
        return WatermarkSetterType.IMAGE;
    }

    @Override
    public WatermarkAttributes getWatermarkAttributes() {
        return mWatermarkInfo.getWidgetInfo().getAttributes();
    }

    @Override
    public String getWatermarkPath() {
        return mWatermarkInfo.getWatermarkPath();
    }

    @Override
    public void setImage(Bitmap bitmap, String path) {
        // The path is recorded under this view's id before any scaling, so a later restoreData
        // reloads the image from the path rather than reusing this bitmap.
        AppStateTracker.setChanged(true);
        mImagePath = path;
        WatermarkData data = mDataCache.get(mWatermarkId);
        if (data != null) {
            data.put(getId(), ATTR_NAME_SRC, path);
        }
        if (bitmap != null) {
            // A null bitmap skips scaling and clears the shown image, while the path is still
            // saved.
            if (needScaleImage(bitmap)) {
                Log.e("scaleSize", (float) mWatermarkInfo.getWidth() / bitmap.getWidth() + ".... is scaled size");
                bitmap = scaleBitmap(bitmap, mWatermarkInfo.getWidth(), mWatermarkInfo.getHeight(), true);
                System.gc();
            }
        }
        setImageBitmap(bitmap);
        mBitmap = bitmap;
    }

    public void recyle() {
        // Clears the displayed image and drops the reference without recycling it; mImagePath is
        // kept.
        setImageBitmap(null);
        mBitmap = null;
    }
}
