/*
 * A RelativeLayout watermark container that applies only the shared attributes from its config
 * (layout params, id, click handling, common visuals) and shows a timed click border:
 * drawClickBoarder sets a flag, redraws, and posts a delayed task that clears it.
 */
package com.nordetix.instamark.watermark.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

import com.nordetix.instamark.watermark.core.ClickBorderView;
import com.nordetix.instamark.watermark.core.WatermarkConfig;
import com.nordetix.instamark.watermark.core.WatermarkCover;

public class WatermarkRelativeLayout extends RelativeLayout implements ClickBorderView {
	private WatermarkCover mCover;
	private WatermarkWidgetClickBoarderDrawer mBoarderDrawer = new BaseWatermarkWidgetClickBoarderDrawer(this);
	/**
	 * Field initializers run after super(context), so getContext() is already valid when the
	 * setter is built.
	 */
	private WatermarkViewAttributeSetter mAttributeSetter = new WatermarkViewAttributeSetter(getContext());
	boolean mShowBoarder;
	private Runnable hidingBoarderRunnable = new Runnable() {

		@Override
		public void run() {
			mShowBoarder = false;
			invalidate();
		}
	};

	private WatermarkRelativeLayout(Context context) {
		super(context);
	}

	public WatermarkRelativeLayout(Context context, WatermarkConfig config, WatermarkCover parent) {
		this(context);
		setWillNotDraw(false);
		init(config, parent);
	}

	private void init(WatermarkConfig config, WatermarkCover parent) {
		this.mCover = parent;
		initAttributes(config);
	}

	private void initAttributes(WatermarkConfig config) {
		mAttributeSetter.setAttribute(config, mCover, this);
	}

	@Override
	public void drawClickBoarder() {
		if (mAttributeSetter.isClickAble()) {
			// Without a handler the view is not attached, so no border is shown and no hide task
			// is posted.
			if (getHandler() != null) {
				mBoarderDrawer.resetBoarder();
				getHandler().removeCallbacks(hidingBoarderRunnable);
				mShowBoarder = true;
				invalidate();
				getHandler().postDelayed(hidingBoarderRunnable, WatermarkWidgetConstants.CLICK_BOARDER_SHOW_TIME);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mShowBoarder) {
			mBoarderDrawer.drawBoarder(canvas);
		}
	}
}
