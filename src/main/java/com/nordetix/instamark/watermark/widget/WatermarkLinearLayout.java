/*
 * A LinearLayout used as a watermark container. The constructor hands the config to the shared
 * attribute setter for layout params, id, click handling and common visual attributes, then
 * applies orientation and gravity read from the same config. When clicked, drawClickBoarder sets a
 * border flag, redraws, and posts a delayed task on the view's handler that clears the flag and
 * redraws again, so onDraw paints the border only for a fixed time.
 */
package com.nordetix.instamark.watermark.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.LinearLayout;

import com.nordetix.instamark.watermark.attribute.GravityParser;
import com.nordetix.instamark.watermark.attribute.WatermarkAttributes;
import com.nordetix.instamark.watermark.core.ClickBorderView;
import com.nordetix.instamark.watermark.core.WatermarkConfig;
import com.nordetix.instamark.watermark.core.WatermarkCover;

import java.util.ArrayList;
import java.util.List;

public class WatermarkLinearLayout extends LinearLayout implements ClickBorderView {
	public static final String ATTR_NAME_GRAVITY = "gravity";
	public static final String ATTR_NAME_ORIENTATION = "orientation";

	public static final String ATTR_VALUE_ORIENTATION_HORIZONTAL = "horizontal";

	public static final String ATTR_VALUE_ORIENTATION_VERTICAL = "vertical";

	/**
	 * Only these keys are read by analyticalLinearLayoutAttrs; all other keys are left to the
	 * shared attribute setter.
	 */
	private static final List uniqueAttrs = new ArrayList();
	static {
		uniqueAttrs.add(ATTR_NAME_ORIENTATION);
		uniqueAttrs.add(ATTR_NAME_GRAVITY);
	}

	boolean mShowBoarder;
	private WatermarkViewAttributeSetter mAttributeSetter = new WatermarkViewAttributeSetter(getContext());
	private WatermarkCover mCover;
	private WatermarkWidgetClickBoarderDrawer mBoarderDrawer = new BaseWatermarkWidgetClickBoarderDrawer(this);

	private Runnable hidingBoarderRunnable = new Runnable() {

		@Override
		public void run() {
			mShowBoarder = false;
			invalidate();
		}
	};

	private WatermarkLinearLayout(Context context) {
		super(context);
	}

	public WatermarkLinearLayout(Context context, WatermarkConfig config, WatermarkCover parent) {
		this(context);
		// ViewGroups skip onDraw by default; without this the click border would never be painted.
		setWillNotDraw(false);
		init(config, parent);
	}

	private void analyticalLinearLayoutAttrs(WatermarkAttributes attrs) {
		attrs = attrs.filter(uniqueAttrs);
		for (int i = 0; i < attrs.size(); i++) {
			String key = attrs.getKey(i);
			if (ATTR_NAME_ORIENTATION.equals(key)) {
				String value = attrs.getString(key);
				setOrientation(analyticalOrientation(value));
			} else if (ATTR_NAME_GRAVITY.equals(key)) {
				String value = attrs.getString(key);
				setGravity(GravityParser.parse(value));
			}
		}
	}

	/**
	 * Any value other than exactly "vertical", including null, gives a horizontal layout.
	 */
	private int analyticalOrientation(String value) {
		if (ATTR_VALUE_ORIENTATION_VERTICAL.equals(value)) {
			return LinearLayout.VERTICAL;
		} else {
			return LinearLayout.HORIZONTAL;
		}
	}

	private void init(WatermarkConfig config, WatermarkCover parent) {
		this.mCover = parent;
		initAttributes(config);
	}

	private void initAttributes(WatermarkConfig config) {
		mAttributeSetter.setAttribute(config, mCover, this);
		WatermarkAttributes attrs = config.getAttributes();
		analyticalLinearLayoutAttrs(attrs);
	}

	@Override
	public void drawClickBoarder() {
		if (mAttributeSetter.isClickAble()) {
			if (getHandler() != null) {
				mBoarderDrawer.resetBoarder();
				// Removing the pending hide first means a second click restarts the full display
				// time instead of being cut short by the first click's timer.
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
