/*
 * Fits a box of the configured aspect ratio inside the space this ViewGroup is given, centers it,
 * and gives every non-floating child exactly that box. Floating children go to the overridable
 * hooks onMeasureChild and onLayoutChild, which do nothing here. onMeasure computes the box from
 * the spec sizes and measures the children. onLayout computes it again from the measured size and
 * places the children. setLayoutRatio lets PreMeasurable children prepare first, then re-measures
 * at the current size and requests a new layout.
 */
package com.nordetix.instamark.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.nordetix.instamark.bean.LayoutRatio;
import com.nordetix.instamark.logging.AppLog;

import java.util.Arrays;

/**
 * 比例布局
 */
public class WatermarkLayout extends ViewGroup {
    // 布局比例
    private LayoutRatio layoutRatio = LayoutRatio.RATIO_3_4;

    public WatermarkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // 设置父viewgroup onDraw 回调
        // ViewGroup在默认情况下不会回调onDraw方法的
        this.setWillNotDraw(false);
    }

    /**
     * Re-measures at the current on-screen size using EXACTLY specs, so the view keeps its size
     * and only the inner box changes. PreMeasurable children get preMeasure before the measure
     * pass so they can update first. Before the first layout, getWidth and getHeight are 0, so the
     * specs are 0.
     */
    private void refreshMeasure() {
        final int parentWidth = MeasureSpec.makeMeasureSpec(this.getWidth(), MeasureSpec.EXACTLY);
        final int parentHeight = MeasureSpec.makeMeasureSpec(this.getHeight(), MeasureSpec.EXACTLY);

        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            if (child instanceof PreMeasurable) {
                PreMeasurable preMeasurable = (PreMeasurable) child;
                preMeasurable.preMeasure();
            }
        }
        this.measure(parentWidth, parentHeight);
        this.requestLayout();
    }

    /**
     * 按比例布局非悬浮层, 悬浮层交给 onLayoutChild
     */
    protected void layoutChildren(int[] size) {
        final int measuredWidth = this.getMeasuredWidth();
        final int measuredHeight = this.getMeasuredHeight();

        // The integer subtraction and division run before Math.round, so an odd leftover rounds
        // down. For example, measured width 1080 and box width 1079 give xoff 0.
        int xoff = Math.round((measuredWidth - size[0]) / 2);
        int yoff = Math.round((measuredHeight - size[1]) / 2);
        int childCount = this.getChildCount();


        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            // Each non-floating child is laid out at the same centered box, so non-floating
            // children overlap one another.
            if (!isFloating(child)) {
                // 非悬浮层
                child.layout(xoff, yoff, xoff + size[0], yoff + size[1]);
            } else {
                // A floating child receives only the box width and height, not the offsets, so the
                // hook must place it itself.
                onLayoutChild(child, size[0], size[1]);
            }
        }

        AppLog.debug("WatermarkLayout", String.format("onLayout xoff = %s,yoff = %s;mw=%s,mh=%s,targetSize=%s",
                xoff, yoff, measuredWidth, measuredHeight, Arrays.toString(size)));
    }

    protected void onLayoutChild(View child, int wSpec, int hSpec) {
        // NO OP
    }

    /**
     * 是否悬浮层
     */
    protected boolean isFloating(View child) {
        return false;
    }

    /**
     * 计算目标区域
     */
    protected int[] computeTargetSize(int maxWidth, int maxHeight) {
        // 布局的长宽比
        float layoutRatio = this.layoutRatio.ratioValue();
        int targetWidth;
        int targetHeight;

        // ratioValue is compared with width/height, so it is treated as width over height. For
        // example, ratio 0.75 in 1080x1920 (0.5625) is width-bound: 1080 x round(1080/0.75) =
        // 1080x1440. In 1080x1200 (0.9) it is height-bound: round(1200*0.75) = 900, giving
        // 900x1200. A zero maxHeight makes the float division infinite or NaN, the test fails, and
        // the box becomes 0x0.
        if (layoutRatio > ((float) maxWidth / maxHeight)) {
            targetWidth = maxWidth;
            targetHeight = Math.round(targetWidth / layoutRatio);
        } else {
            targetHeight = maxHeight;
            targetWidth = Math.round(targetHeight * layoutRatio);
        }

        return new int[]{targetWidth, targetHeight};
    }

    /**
     * 测量悬浮层
     */
    protected void onMeasureChild(View child, int parentWSpec, int parentHSpec) {
    }

    /**
     * @return layoutRatio
     */
    public LayoutRatio getLayoutRatio() {
        return layoutRatio;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        AppLog.verbose("WatermarkLayout", "WatermarkLayout onDraw canvas size " + canvas.getWidth() + " " + canvas.getHeight()
                + " view size" + getWidth() + " " + getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The box is recomputed from the measured size rather than from l, t, r, b, so layout
        // matches the size set in onMeasure.
        int[] targetSize = computeTargetSize(this.getMeasuredWidth(), this.getMeasuredHeight());
        layoutChildren(targetSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // View.onMeasure sets this view's own measured size from the specs, so the layout takes
        // the whole offered space and the box is centered inside it. The resolveSize values below
        // are only logged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        int[] targetSize = computeTargetSize(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));

        int targetHeight = targetSize[1];
        int targetWidth = targetSize[0];

        AppLog.debug("WatermarkLayout", "onMeasure " + Arrays.toString(targetSize) + " MeasureSpec.getSize(widthMeasureSpec) "
                + MeasureSpec.getSize(widthMeasureSpec) + " easureSpec.getSize(heightMeasureSpec) "
                + MeasureSpec.getSize(heightMeasureSpec));

        AppLog.debug("WatermarkLayout",  "onMeasure resolveSize " + resolveSize(targetWidth, widthMeasureSpec)
                + " " + resolveSize(targetHeight, heightMeasureSpec)  );

        AppLog.debug("WatermarkLayout",  "onMeasure measure Measured size " + getMeasuredWidth()
                + " " + getMeasuredHeight()  );

        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = this.getChildAt(i);
                if (!isFloating(child)) {
                    // 非悬浮层
                    child.measure(
                            MeasureSpec.makeMeasureSpec(targetSize[0], MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(targetSize[1], MeasureSpec.EXACTLY));
                } else {
                    // Floating children get this layout's own specs, not the box size, so they can
                    // size against the full area.
                    onMeasureChild(child, widthMeasureSpec, heightMeasureSpec);
                }
            }
        }
    }

    /**
     * 设置布局的比例
     */
    public void setLayoutRatio(LayoutRatio layoutRatio) {
        // A null or identical ratio is ignored, so no re-measure or layout request happens.
        if (layoutRatio != null && layoutRatio != this.layoutRatio) {
            this.layoutRatio = layoutRatio;
            refreshMeasure();
        }
    }
}
