/*
 * Draws a dashed white outline just inside a view's bounds and pulses its alpha through chained
 * Animations run on that view. The first drawBoarder call starts the chain; each cycle raises
 * alpha from 0 to 255 and then lowers it back to 0, counting cycles until
 * CLICK_BOARDER_MAX_ANIM_TIMES is reached. Every alpha change invalidates the view, which has to
 * call drawBoarder from its own drawing for the outline to appear. resetBoarder detaches the chain
 * and restores the transparent start state, so the next draw begins a fresh sequence.
 */
package com.nordetix.instamark.watermark.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class BaseWatermarkWidgetClickBoarderDrawer implements WatermarkWidgetClickBoarderDrawer
{
    private static final int ALPHA_TRANSPARENT = 0;
    private static final int ALPHA_FULL = 255;
    View mView;
    private Paint mPaint;
    private int mCurrentAlpha = ALPHA_TRANSPARENT;
    /**
     * Set on the first draw and cleared only by resetBoarder, so a sequence starts once per reset.
     */
    private boolean mAnimationStarted = false;
    /**
     * Counts completed opaque-then-transparent cycles in the current sequence.
     */
    int mAnimShowTime = 0;

    /**
     * Lowers alpha from 255 at the start to 0 at the end.
     */
    private class BoarderFadeInAnimation extends Animation
    {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t)
        {
            super.applyTransformation(interpolatedTime, t);
            setAlpha((int) (ALPHA_FULL - ALPHA_FULL * interpolatedTime));
        }
    }

    /**
     * Raises alpha from 0 to 255; for example, interpolatedTime 0.5 gives 127.
     */
    private class BoarderFadeOutAnimation extends Animation
    {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t)
        {
            super.applyTransformation(interpolatedTime, t);
            setAlpha((int) (ALPHA_FULL * interpolatedTime));
        }
    }

    public BaseWatermarkWidgetClickBoarderDrawer(View view)
    {
        initPaint();
        mView = view;
    }

    private void initPaint()
    {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(2);
        DashPathEffect pathEffect = new DashPathEffect(new float[] { DASH_LINE_LENGTH, DASH_SPACE_LENGTH }, 0);
        mPaint.setPathEffect(pathEffect);
    }

    /**
     * Invalidating on each change makes the view redraw every animation frame with the new alpha.
     */
    final void setAlpha(int alpha)
    {
        mCurrentAlpha = alpha;
        mView.invalidate();
    }

    final void startAnimation()
    {
        mAnimationStarted = true;
        Animation fadeoutAnimation = new BoarderFadeOutAnimation();
        fadeoutAnimation.setDuration(WatermarkWidgetConstants.CLICK_BOARDER_FADE_OUT_TIME);
        fadeoutAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {//进入全透明
                // The second half is attached with setAnimation from within the first half's end
                // callback, so the two halves run one after the other.
                Animation fadeinAnimation = new BoarderFadeInAnimation();
                fadeinAnimation.setDuration(WatermarkWidgetConstants.CLICK_BOARDER_FADE_IN_TIME);
                fadeinAnimation.setAnimationListener(new Animation.AnimationListener()
                {
                    @Override
                    public void onAnimationStart(Animation animation)
                    {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation)
                    {//全透於不透明三次
                        ++mAnimShowTime;
                        if (mAnimShowTime < WatermarkWidgetConstants.CLICK_BOARDER_MAX_ANIM_TIMES)
                        {
                            startAnimation();
                        }
                        else
                        {
                            // The counter resets but mAnimationStarted stays true, so drawBoarder
                            // does not restart the pulse until resetBoarder is called.
                            mAnimShowTime = 0;
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation)
                    {

                    }
                });
                mView.setAnimation(fadeinAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        mView.startAnimation(fadeoutAnimation);
    }

    @Override
    public void drawBoarder(Canvas canvas)
    {
        if (!mAnimationStarted)
        {
            startAnimation();
        }
        mPaint.setAlpha(mCurrentAlpha);
        // Inset by one pixel so the 2-pixel stroke, centered on the rectangle edge, covers pixels
        // 0 to 2 and stays inside the canvas.
        Rect rect = new Rect(1, 1, canvas.getWidth() - 1, canvas.getHeight() - 1);
        canvas.drawRect(rect, mPaint);
    }

    @Override
    public void resetBoarder()
    {
        mAnimShowTime = 0;
        mAnimationStarted = false;
        Animation animation = mView.getAnimation();
        if (animation != null)
        {
            // Removing the listener first means that clearing the animation cannot launch the next
            // step of the chain.
            mView.getAnimation().setAnimationListener(null);
        }
        mView.clearAnimation();
        mCurrentAlpha = ALPHA_TRANSPARENT;
    }

    /**
     * Dash pattern of 5 pixels drawn followed by 5 pixels skipped.
     */
    private static final int DASH_LINE_LENGTH = 5;

    private static final int DASH_SPACE_LENGTH = 5;

}
