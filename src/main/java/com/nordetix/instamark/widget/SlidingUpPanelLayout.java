/*
 * Lays out a full-size content view with a panel over it, both driven by two stored values. Each
 * setter stores its value and requests a layout; onMeasure sizes the panel to the full width and
 * panelHeight, onLayout places its top from slideOffset, and dispatchDraw adds a shadow strip just
 * above that top after the children are drawn.
 */
package com.nordetix.instamark.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 两个子视图：第一个占满全屏，第二个是从底部滑出的面板。
 * 面板顶部位于 slideOffset × 高度，面板高度为 panelHeight（0 时隐藏）。
 */
public class SlidingUpPanelLayout extends ViewGroup
{
    private Drawable shadowDrawable;
    private int panelHeight;
    /**
     * The default of 1.0 puts the panel's top at the bottom edge, so the panel starts below the
     * view.
     */
    private float slideOffset = 1.0f;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setShadowDrawable(Drawable drawable)
    {
        shadowDrawable = drawable;
        invalidate();
    }

    /**
     * 面板由界面代码打开和收起，不支持拖动
     */
    public void setEnableDragViewTouchEvents(boolean enabled)
    {
    }

    public int getPanelHeight()
    {
        return panelHeight;
    }

    public void setPanelHeight(int height)
    {
        panelHeight = height;
        requestLayout();
    }

    public void setSlideOffset(float offset)
    {
        slideOffset = offset;
        requestLayout();
    }

    private int getPanelTop()
    {
        // For example, an offset of 0.6 with a 1000-pixel height gives a top of 600.
        return (int) (slideOffset * getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Needs two children; getChildAt returns null for a missing one.
        getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        getChildAt(1).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(panelHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        getChildAt(0).layout(0, 0, r - l, b - t);
        getChildAt(1).layout(0, getPanelTop(), r - l, getPanelTop() + panelHeight);
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        // A panel with no height shows nothing, so no shadow is drawn either.
        if (shadowDrawable != null && panelHeight > 0)
        {
            int top = getPanelTop();
            shadowDrawable.setBounds(0, top - shadowDrawable.getIntrinsicHeight(), getWidth(), top);
            shadowDrawable.draw(canvas);
        }
    }
}
