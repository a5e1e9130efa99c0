/*
 * Base View for one element of a watermark, built from a WatermarkConfig and a WatermarkCover that
 * converts config units to pixels. The public constructor creates the border drawer and then runs
 * init. init sizes the view, reads the click and default operations, applies common attributes and
 * lets the subclass parse its own. It then restores any values saved in EditorCache. A default
 * operation runs once, on first attach, and is released on detach. A click shows a border that
 * hides itself after 1600 ms.
 */
package com.nordetix.instamark.watermark.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.nordetix.instamark.watermark.core.ClickBorderView;
import com.nordetix.instamark.watermark.core.WatermarkConfig;
import com.nordetix.instamark.watermark.core.WatermarkCover;
import com.nordetix.instamark.watermark.cache.EditorCache;
import com.nordetix.instamark.watermark.cache.WatermarkData;
import com.nordetix.instamark.watermark.loader.ContextImageLoader;
import com.nordetix.instamark.watermark.loader.FileImageLoader;
import com.nordetix.instamark.watermark.loader.ImageLoader;
import com.nordetix.instamark.watermark.attribute.WatermarkAttributes;
import com.nordetix.instamark.watermark.editor.WatermarkEditorManager;
import com.nordetix.instamark.watermark.setter.WatermarkSetter;

public abstract class AbsWatermarkView extends View implements ClickBorderView, WatermarkSetter {
    private ImageLoader mImageLoader;
    protected EditorCache mDataCache;
    private WatermarkWidgetClickBoarderDrawer mBoarderDrawer;
    protected WatermarkCover mCover;
    /**
     * Field initializers run after the View constructor, so getContext already returns the context
     * here.
     */
    private WatermarkViewAttributeSetter mAttributeSetter = new WatermarkViewAttributeSetter(getContext());
    private String mClickOperation;
    private String mDefaultOperation;
    private WatermarkConfig mWatermarkConfig;
    private int mHeight, mWidth;
    /**
     * Set on the first attach so the default operation runs only once per view, even if the view
     * is attached again.
     */
    private boolean doOperation;
    // 绘制边框
    boolean mShowBoarder;
    /**
     * Posted by drawClickBoarder to end the border display.
     */
    private Runnable hidingBoarderRunnable = new Runnable() {
        public void run() {
            mShowBoarder = false;
            invalidate();
        }
    };

    private AbsWatermarkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBoarderDrawer = new BaseWatermarkWidgetClickBoarderDrawer(this);

    }

    private AbsWatermarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBoarderDrawer = new BaseWatermarkWidgetClickBoarderDrawer(this);
    }

    private AbsWatermarkView(Context context) {
        super(context);
        mBoarderDrawer = new BaseWatermarkWidgetClickBoarderDrawer(this);
    }

    /**
     * Goes through this(context) so the border drawer exists before init runs.
     */
    public AbsWatermarkView(Context context, WatermarkConfig waterMarkItem, WatermarkCover cover) {
        this(context);
        init(waterMarkItem, cover);
    }

    protected abstract void analyzePrivateAttributes(WatermarkConfig waterMarkItem);

    @Override
    public void drawClickBoarder() {
        // Needs a clickable element and an attached view, since getHandler is null otherwise. The
        // pending hide is removed before a new one is posted, so each tap restarts the timer: taps
        // at 0 and 1000 ms keep the border until 2600 ms.
        if (mAttributeSetter.isClickAble() && getHandler() != null) {
            mBoarderDrawer.resetBoarder();
            getHandler().removeCallbacks(hidingBoarderRunnable);
            mShowBoarder = true;
            invalidate();
            getHandler().postDelayed(hidingBoarderRunnable, WatermarkWidgetConstants.CLICK_BOARDER_SHOW_TIME);
        }
    }

    protected ImageLoader getImageLoader() {
        // Created once and cached; built-in watermarks load through the context, all others from
        // files.
        if (mImageLoader == null) {
            if (mWatermarkConfig.isBuiltIn()) {
                mImageLoader = new ContextImageLoader(getContext());
            } else {
                mImageLoader = new FileImageLoader();
            }
        }
        return mImageLoader;
    }

    public WatermarkCover getUnitCover() {
        return mCover;
    }

    public int getViewHeight() {
        return mHeight;
    }

    public int getViewWidth() {
        return mWidth;
    }

    @Override
    public WatermarkAttributes getWatermarkAttributes() {
        return mWatermarkConfig.getAttributes();
    }

    protected String getWatermarkClickOperation() {
        return mClickOperation;
    }

    protected String getWatermarkDefaultOperation() {
        return mDefaultOperation;
    }

    public String getWatermarkDir() {
        return mWatermarkConfig.getDir();
    }

    public int getWatermarkId() {
        return mWatermarkConfig.getWatermarkId();
    }

    @Override
    public String getWatermarkPath() {
        return getWatermarkDir();
    }

    protected WatermarkConfig getWatermarkSourceData() {
        return mWatermarkConfig;
    }

    private boolean hasDefaultOperation() {
        return !TextUtils.isEmpty(getWatermarkDefaultOperation());
    }

    private void init(WatermarkConfig waterMarkItem, WatermarkCover cover) {
        // Both must be set first, since initSize reads the config and converts through the cover.
        mWatermarkConfig = waterMarkItem;
        mCover = cover;
        // 计算宽度、高度
        initSize();
        // 获取click和default operation
        initOperation(waterMarkItem);
        // 设置属性
        mAttributeSetter.setAttribute(waterMarkItem, mCover, this);
        // 解析子类属性
        analyzePrivateAttributes(waterMarkItem);
        // Restoring runs last so values cached from earlier edits override those just parsed from
        // the config; the bundle is looked up by this view's id and skipped when empty.
        WatermarkData data = EditorCache.getInstance().get(mWatermarkConfig.getWatermarkId());
        if (data != null) {
            Bundle bundle = data.getBundle(getId());
            if (bundle != null && bundle.size() > 0) {
                //恢复数据.
                restoreData(bundle);
            }
        }
    }

    private void initOperation(WatermarkConfig waterMarkItem) {
        mClickOperation = waterMarkItem.getAttributes().getClickOperation();
        mDefaultOperation = waterMarkItem.getAttributes().getDefaultOperation();
    }

    private void initSize() {
        float width = mWatermarkConfig.getAttributes().getFloat("width");
        float height = mWatermarkConfig.getAttributes().getFloat("height");
        mWidth = parserSize(width);
        mHeight = parserSize(height);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!doOperation) {
            doOperation = true;
            if (hasDefaultOperation()) {
                WatermarkEditorManager.getInstance().performOperation(getContext(), this, true);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Released on every detach whenever a default operation is configured.
        if (hasDefaultOperation()) {
            WatermarkEditorManager.getInstance().release(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn only while drawClickBoarder has set mShowBoarder and the hide runnable has not yet
        // cleared it.
        if (mShowBoarder) {
            mBoarderDrawer.drawBoarder(canvas);
        }
    }

    private int parserSize(float size) {
        // The values -1 and -2 give 0 instead of a converted size; any other value, such as 10,
        // becomes mCover.toPixels(10).
        if (size != -1 && size != -2) {
            return mCover.toPixels(size);
        }
        return 0;
    }

    /**
     * Receives the non-empty bundle saved for this view in EditorCache.
     */
    protected abstract void restoreData(Bundle args);
}
