/*
 * Lays out watermark children on screen and renders them into a larger bitmap. computeTargetSize
 * scales the superclass's size so its width matches the layout ratio's real width, and stores that
 * factor in childScale. onLayout and onSizeChanged then shrink the children by the inverse factor.
 * initView draws the visible children into a bitmap of the target size and adds the CanvasHelper
 * watermark when it is enabled. The child with id watermark_lock counts as floating and is placed
 * by onLayoutChild.
 */
package com.nordetix.instamark.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.nordetix.app.instamark.R;
import com.nordetix.instamark.logging.AppLog;
import com.nordetix.instamark.utils.CanvasHelper;

import java.util.Arrays;

public class LargeWatermarkLayout extends WatermarkLayout {

    private float childScale;

    public LargeWatermarkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the first child whose id is watermark_lock, or null when there is none; lock itself
     * is never assigned.
     */
    private View findLockView() {
        int count = getChildCount();
        View lock = null;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getId() == R.id.watermark_lock) {
                return child;
            }
        }
        return lock;
    }


    /**
     * The bitmap size comes from computeTargetSize, which also updates childScale. Example: a
     * 540x540 default size with a real width of 1080 gives childScale 2 and a 1080x1080 bitmap.
     * View.draw paints each child in its own coordinates, without the offset and scale its parent
     * applies when drawing normally.
     */
    public Bitmap initView() {
        int[] wh = computeTargetSize(getWidth(), getHeight());
        Bitmap resultBitmap = Bitmap.createBitmap(wh[0], wh[1], Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        AppLog.debug("WatermarkLayout", String.format("getOriginalViewBitmap %s", Arrays.toString(wh)));
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                child.draw(canvas);
                Log.e("custom_save",child.getScaleX()+"...."+child.getScaleY());
            }
        }

        if (CanvasHelper.isEnabled(getContext())) {
            CanvasHelper.drawWatermark(getContext(), canvas);
        }
        return resultBitmap;
    }


    /**
     * Places the child's bottom-right corner halfway between this layout's measured size and the
     * given l and t, using integer division. Example: myWidth 1000 and l 600 give right = 1000 +
     * (600 - 1000) / 2 = 800.
     */
    @Override
    protected void onLayoutChild(View view, int l, int t) {
        int childWidth = view.getMeasuredWidth();
        int childHeight = view.getMeasuredHeight();

        int myWidth = getMeasuredWidth();
        int myHeight = getMeasuredHeight();

        int right = myWidth + (l - myWidth) / 2;
        int bottom = myHeight + (t - myHeight) / 2;

        view.layout(right - childWidth, bottom - childHeight, right, bottom);
    }

    @Override
    protected boolean isFloating(View view) {
        return view.getId() == R.id.watermark_lock;
    }

    /**
     * Example: a default width of 540 with a real width of 1080 gives childScale 2.0, so 540x720
     * becomes 1080x1440 after rounding. If the default width is 0, the float division yields
     * Infinity.
     */
    @Override
    protected int[] computeTargetSize(int measureWidth, int measureHeight) {
        int[] defaultSize = super.computeTargetSize(measureWidth, measureHeight);
        int width = getLayoutRatio().getRealWidth();

        childScale = width / (float) defaultSize[0];
        AppLog.debug("WatermarkLayout", "generateViewWidthAndHeight childScale is " + childScale + " realWidth " + width + " width " + defaultSize[0]);
        return new int[]{Math.round(defaultSize[0] * childScale), Math.round(defaultSize[1] * childScale)};
    }

    @Override
    protected void onMeasureChild(View child, int parentWidthMeasure, int parentHeightMeasure) {
        child.measure(MeasureSpec.makeMeasureSpec(LayoutParams.WRAP_CONTENT, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(LayoutParams.WRAP_CONTENT, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public float getChildScale() {
        return childScale;
    }

    /**
     * ret the bitmap of current layout (the exactly snapshot of the layout view.)
     */
    public Bitmap getViewBitmap() {
        // Lays itself out at the origin with its measured size before building the cache. The
        // result is the view's own drawing cache, and caching stays enabled after this method
        // returns.
        this.setDrawingCacheEnabled(true);
        this.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
        this.buildDrawingCache();
        return this.getDrawingCache();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The cast assumes the watermark_lock child is an ImageView; with no such child, nothing
        // is changed.
        ImageView lockView = (ImageView) findLockView();
        if (lockView != null) {
            lockView.setImageResource(R.drawable.ic_launcher);
        }
    }

    /**
     * Like onSizeChanged, this scales every child but the floating one. Example:
     * childScale 2 gives each child a scale of 0.5.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (childScale != 1.0f) {
            float reverseScale = 1.0f / childScale;
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (!isFloating(child)) {
                    child.setScaleX(reverseScale);
                    child.setScaleY(reverseScale);
                }
            }
        }
        AppLog.debug("WatermarkLayout", "onLayout childScale is " + childScale);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (childScale != 1.0f) {
            float reverseScale = 1.0f / childScale;
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                // The floating child keeps its own scale here.
                if (!isFloating(child)) {
                    child.setScaleX(reverseScale);
                    child.setScaleY(reverseScale);
                }
            }
        }
        AppLog.debug("WatermarkLayout", "onSizeChanged childScale is " + childScale);
    }

    /**
     * computeTargetSize overwrites this value the next time it runs.
     */
    public void setChildScale(float childScale) {
        this.childScale = childScale;
    }
}
