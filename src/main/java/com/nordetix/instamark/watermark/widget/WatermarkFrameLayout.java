/*
 * A FrameLayout watermark container that applies its config through WatermarkViewAttributeSetter
 * and, when clickable, briefly draws a click border over itself after a click.
 */
package com.nordetix.instamark.watermark.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

import com.nordetix.instamark.watermark.core.ClickBorderView;
import com.nordetix.instamark.watermark.core.WatermarkCover;
import com.nordetix.instamark.watermark.core.WatermarkConfig;

/**
 * 可显示点击边框的水印容器
 */
public class WatermarkFrameLayout extends FrameLayout implements ClickBorderView {
    private WatermarkWidgetClickBoarderDrawer mBoarderDrawer = new BaseWatermarkWidgetClickBoarderDrawer(this);
    private WatermarkViewAttributeSetter mAttributeSetter = new WatermarkViewAttributeSetter(getContext());
    boolean mShowBoarder;
    private WatermarkCover mCover;

    private WatermarkFrameLayout(Context context) {
        super(context);
    }

    public WatermarkFrameLayout(Context context, WatermarkConfig info, WatermarkCover cover) {
        this(context);
        // ViewGroups skip onDraw by default; without this line the border would never be drawn.
        setWillNotDraw(false);
        init(info, cover);
    }

    private void init(WatermarkConfig info, WatermarkCover cover) {
        this.mCover = cover;
        mAttributeSetter.setAttribute(info, mCover, this);
    }

    @Override
    public void drawClickBoarder() {
        // Cancelling the pending hide before reposting it means repeated clicks restart the
        // display time instead of hiding early. With no handler the view is detached, and the call
        // does nothing.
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowBoarder) {
            // Drawn after super so that the border lies on top of the view's own drawing.
            mBoarderDrawer.drawBoarder(canvas);
        }
    }
}
