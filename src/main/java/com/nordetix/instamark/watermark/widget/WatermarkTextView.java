/*
 * A TextView that renders one text element of a watermark. Construction reads the config's
 * operations and shared attributes, then text-specific attributes (text, size scaled per device
 * model, color, font, shadow, stroke), then replaces the text with any edited value cached in
 * EditorCache under the watermark id and this view's id. setWMText writes edits back into that
 * cache, which is where restoreValue reads them when a view is built for the same watermark.
 * Measuring shrinks the text in 10% steps while its last line would be ellipsized, and drawing
 * paints an optional stroke pass under the normal text plus the timed click border.
 */
package com.nordetix.instamark.watermark.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.nordetix.instamark.bean.FontBean;
import com.nordetix.instamark.font.FontManager;
import com.nordetix.instamark.utils.AppStateTracker;
import com.nordetix.instamark.watermark.attribute.WatermarkAttributes;
import com.nordetix.instamark.watermark.core.ClickBorderView;
import com.nordetix.instamark.watermark.core.WatermarkConfig;
import com.nordetix.instamark.watermark.core.WatermarkCover;
import com.nordetix.instamark.watermark.cache.EditorCache;
import com.nordetix.instamark.watermark.cache.WatermarkData;
import com.nordetix.instamark.watermark.editor.WatermarkEditorManager;
import com.nordetix.instamark.watermark.setter.WatermarkEditable;
import com.nordetix.instamark.watermark.setter.WatermarkSetterType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WatermarkTextView extends TextView implements ClickBorderView, WatermarkEditable {
	public static final String ATTR_NAME_TEXT = "text";

	public static final String ATTR_NAME_TEXT_SIZE = "textSize";

	public static final String ATTR_NAME_TEXT_FONT = "textFont";

	public static final String ATTR_NAME_TEXT_COLOR = "textColor";

	public static final String ATTR_NAME_SINGLE_LINE = "singleLine";

	public static final String ATTR_NAME_MAX_WIDTH = "maxWidth";

	public static final String ATTR_NAME_SHADOW_COLOR = "shadowColor";

	public static final String ATTR_NAME_SHADOW_DX = "shadowDx";

	public static final String ATTR_NAME_SHADOW_DY = "shadowDy";

	public static final String ATTR_NAME_SHADOW_RADIUS = "shadowRadius";

	public static final String ATTR_NAME_STROKE_COLOR = "strokeColor";

	public static final String ATTR_NAME_STROKE_WIDTH = "strokeWidth";

	public static final String ATTR_NAME_SCALE_DEVICES = "scaleDevices";

	/**
	 * Only these keys are read by analyticalTextViewAttrs; scaleDevices is kept so
	 * analyticalTextSize can look it up in the filtered attributes.
	 */
	private static final List uniqueAttrs = new ArrayList();

	private static final int OFFSET_VERTICAL = 5;

	private static final float TEXTSIZE_SCALE_PERCENT = 0.9F;

	static {
		uniqueAttrs.add(ATTR_NAME_TEXT);
		uniqueAttrs.add(ATTR_NAME_TEXT_SIZE);
		uniqueAttrs.add(ATTR_NAME_TEXT_COLOR);
		uniqueAttrs.add(ATTR_NAME_TEXT_FONT);
		uniqueAttrs.add(ATTR_NAME_SINGLE_LINE);
		uniqueAttrs.add(ATTR_NAME_MAX_WIDTH);
		uniqueAttrs.add(ATTR_NAME_SHADOW_COLOR);
		uniqueAttrs.add(ATTR_NAME_SHADOW_DX);
		uniqueAttrs.add(ATTR_NAME_SHADOW_DY);
		uniqueAttrs.add(ATTR_NAME_SHADOW_RADIUS);
		uniqueAttrs.add(ATTR_NAME_STROKE_COLOR);
		uniqueAttrs.add(ATTR_NAME_STROKE_WIDTH);
		uniqueAttrs.add(ATTR_NAME_SCALE_DEVICES);
	}

	private String defaultOperation;
	private String clickOperation;
	private int mStrokeColor;
	private int mStrokeWidth;

	private boolean doOperation = false;

	/**
	 * Measured text is not shrunk further once its size falls below this many pixels.
	 */
	private int MIN_TEXT_SIZE = 1;

	private String mText;
	private String mDefaultText;
	/**
	 * These start from the TextView's own default size and color until the config overrides them;
	 * mTextSize is also the size setWMText returns to.
	 */
	private float mTextSize = getTextSize();
	private int mTextColor = getCurrentTextColor();
	private float mShadowDx;
	private float mShadowDy;
	private float mShadowRadius;
	private int mShadowColor;
	private WatermarkViewAttributeSetter mAttributeSetter = new WatermarkViewAttributeSetter(getContext());

	private WatermarkWidgetClickBoarderDrawer mBoarderDrawer = new BaseWatermarkWidgetClickBoarderDrawer(this);
	private WatermarkCover mCover;

	private WatermarkConfig mWatermarkConfig;

	private EditorCache mCache;

	private int watermarkId;
	boolean mShowBoarder = false;

	private boolean willInvalidate = true;

	/**
	 * Maps a device model name to a text-size factor, filled from the scaleDevices attribute.
	 */
	private Map mScaleDevices = new HashMap();

	private Runnable hidingBoarderRunnable = new Runnable() {

		@Override
		public void run() {
			mShowBoarder = false;
			invalidate();
		}
	};

	private WatermarkTextView(Context context) {
		super(context);
	}

	public WatermarkTextView(Context context, WatermarkConfig config, WatermarkCover parent) {
		this(context);
		mWatermarkConfig = config;

		mCache = EditorCache.getInstance();
		watermarkId = config.getWatermarkId();
		init(config, parent, null);
		setEllipsize(TextUtils.TruncateAt.END);
	}

	/**
	 * Parses entries of the form "model:factor" separated by "|". For example, "A:0.8|B:1.2" gives
	 * A→0.8 and B→1.2. An entry without a colon or with a non-numeric factor throws inside the try
	 * and is skipped, while the rest still load.
	 */
	private void analyticalScaleDevices(String scaleDevices) {
		String[] deviceScales = scaleDevices.split("\\|");
		for (String deviceScale : deviceScales) {
			String[] scaleParams = deviceScale.split(":");
			try {
				mScaleDevices.put(scaleParams[0], Float.parseFloat(scaleParams[1]));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Looks the name up in FontManager and loads the typeface from the bean's file; if no bean
	 * exists or loading throws, the current typeface is kept.
	 */
	private void analyticalTextFont(String value) {
		try {
			FontBean bean = FontManager.getInstance().getFontBean(value);
			if (bean != null) {
				Typeface typeface = Typeface.createFromFile(bean.getFilePath());
				if (typeface != null) {
					setTypeface(typeface);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The configured size is converted by the cover and multiplied by the factor for Build.MODEL
	 * if that model is listed. For example, a value converting to 30 px on a model with factor 0.8
	 * gives 24 px. Setting in pixel units avoids a second scaling by the display density.
	 */
	private void analyticalTextSize(float value, WatermarkAttributes attributes) {
		if (attributes.contains(ATTR_NAME_SCALE_DEVICES)) {
			analyticalScaleDevices(attributes.getString(ATTR_NAME_SCALE_DEVICES));
		}
		String deviceName = Build.MODEL;

		if (mScaleDevices.containsKey(deviceName)) {
			mTextSize = (Float) mScaleDevices.get(deviceName) * mCover.toPixels(value);
		} else {
			mTextSize = mCover.toPixels(value);
		}

		setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
	}

	private void analyticalTextViewAttrs(WatermarkAttributes attributes) {
		WatermarkAttributes attrs = attributes.filter(uniqueAttrs);
		for (int i = 0; i < attrs.size(); i++) {
			String key = attrs.getKey(i);
			if (ATTR_NAME_TEXT.equals(key)) {
				String value = attrs.getString(key);
				// The config text is also kept as the default, so getDefaultText still returns it
				// after restoreValue or setWMText replace mText.
				mText = value;
				mDefaultText = value;
				setText(value);
			} else if (ATTR_NAME_TEXT_SIZE.equals(key)) {
				float value = attrs.getFloat(key);
				analyticalTextSize(value, attrs);
			} else if (ATTR_NAME_TEXT_COLOR.equals(key)) {
				String value = attrs.getString(key);
				mTextColor = Color.parseColor(value);
				setTextColor(mTextColor);
			} else if (ATTR_NAME_TEXT_FONT.equals(key)) {
				String value = attrs.getString(key);
				analyticalTextFont(value);
			} else if (ATTR_NAME_SINGLE_LINE.equals(key)) {
				boolean value = attrs.getBoolean(key);
				setSingleLine(value);
			} else if (ATTR_NAME_MAX_WIDTH.equals(key)) {
				float value = attrs.getFloat(key);
				setMaxWidth(mCover.toPixels(value));
			} else if (ATTR_NAME_SHADOW_COLOR.equals(key)) {
				// Shadow values are only stored here; setTextShadow applies them after all
				// attributes are read.
				String value = attrs.getString(key);
				mShadowColor = Color.parseColor(value);
			} else if (ATTR_NAME_SHADOW_DX.equals(key)) {
				float value = attrs.getFloat(key);
				mShadowDx = mCover.toPixels(value);
			} else if (ATTR_NAME_SHADOW_DY.equals(key)) {
				float value = attrs.getFloat(key);
				mShadowDy = mCover.toPixels(value);
			} else if (ATTR_NAME_SHADOW_RADIUS.equals(key)) {
				float value = attrs.getFloat(key);
				mShadowRadius = mCover.toPixels(value);
			} else if (ATTR_NAME_STROKE_COLOR.equals(key)) {
				// Stroke values are used only in onDraw, which draws the stroke pass only when the
				// width is above zero.
				String value = attrs.getString(key);
				mStrokeColor = Color.parseColor(value);
			} else if (ATTR_NAME_STROKE_WIDTH.equals(key)) {
				float value = attrs.getFloat(key);
				mStrokeWidth = mCover.toPixels(value);
			}
		}
	}

	private float getScaleDensity() {
		return getResources().getDisplayMetrics().scaledDensity;
	}

	private boolean hasDefaultOperation() {
		if (TextUtils.isEmpty(defaultOperation)) {
			return false;
		}
		return true;
	}

	private void init(WatermarkConfig config, WatermarkCover parent, WatermarkData watermarkData) {
		this.mCover = parent;
		initAttributes(config);
	}

	private void initAttributes(WatermarkConfig config) {
		initOperation(config);
		// setAttribute assigns the view id before restoreValue runs, and restoreValue looks up the
		// cached bundle by getId(); reversing these steps would miss the saved text.
		mAttributeSetter.setAttribute(config, mCover, this);
		WatermarkAttributes attrs = config.getAttributes();
		analyticalTextViewAttrs(attrs);
		// This runs after the config text is set, so a cached edit overrides it.
		restoreValue();
		setTextShadow();
	}

	private void initOperation(WatermarkConfig config) {
		this.clickOperation = config.getAttributes().getClickOperation();
		this.defaultOperation = config.getAttributes().getDefaultOperation();
	}

	private boolean isDrawStroke() {
		if (mStrokeWidth > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Only the "text" key of the bundle stored for this view's id is applied; other keys are
	 * ignored, and a missing cache entry or bundle leaves the config text in place.
	 */
	private void restoreValue() {
		WatermarkData data = mCache.getWatermarkData(watermarkId);
		if (data == null) {
			return;
		}
		if (data.size() > 0) {
			Bundle bundle = data.getBundle(getId());
			if (bundle != null) {
				Set<String> keys = bundle.keySet();

				Iterator<String> it = keys.iterator();
				while (it.hasNext()) {
					String key = it.next();
					if (ATTR_NAME_TEXT.equals(key)) {
						mText = bundle.getString(key);
						setText(mText);
					}
				}

			}
		}
	}

	private void setTextShadow() {
		// A shadow is applied only with a positive radius; offsets and color alone have no effect.
		if (mShadowRadius > 0) {
			setShadowLayer(mShadowRadius, mShadowDx, mShadowDy, mShadowColor);
		}
	}

	private void startInvalidate() {
		willInvalidate = true;
	}

	private void stopInvalidate() {
		willInvalidate = false;
	}

	@Override
	public void drawClickBoarder() {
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

	@Override
	public String getDefaultOperation() {
		return defaultOperation;
	}

	@Override
	public String getDefaultText() {
		return mDefaultText;
	}

	@Override
	public String getOperation() {
		return clickOperation;
	}

	@Override
	public WatermarkSetterType getSetterType() {
		return WatermarkSetterType.TEXT;
	}

	@Override
	public WatermarkAttributes getWatermarkAttributes() {
		return mWatermarkConfig.getAttributes();
	}

	@Override
	public String getWatermarkPath() {
		return mWatermarkConfig.getPath();
	}

	@Override
	public String getWatermarkText() {
		return mText;
	}

	@Override
	public void invalidate() {
		if (willInvalidate) {
			super.invalidate();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The flag makes the default operation start editing only on the first attach, even if the
		// view is detached and attached again.
		if (!doOperation) {
			doOperation = true;
			if (hasDefaultOperation()) {
				WatermarkEditorManager.getInstance().startEditing(getContext(), this, true);
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Editing stops on every detach that has a default operation.
		if (hasDefaultOperation()) {
			WatermarkEditorManager.getInstance().stopEditing(this);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// setTextColor in the stroke pass would call invalidate; suppressing that here keeps the
		// draw from scheduling another draw.
		stopInvalidate();
		// In the stroke pass the text is drawn outlined in the stroke color with round joins, then
		// the fill style and text color are restored so the second super.onDraw paints the normal
		// text over the outline.
		if (isDrawStroke()) {
			TextPaint paint = getPaint();
			setTextColor(mStrokeColor);
			paint.setStyle(Paint.Style.STROKE);
			paint.setTextSize(getTextSize());
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeMiter(5);
			paint.setStrokeWidth(mStrokeWidth);
			super.onDraw(canvas);
			paint.setStyle(Paint.Style.FILL);
			setTextColor(mTextColor);
		}
		super.onDraw(canvas);
		if (mShowBoarder) {
			mBoarderDrawer.drawBoarder(canvas);
		}
		startInvalidate();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Ellipsizing is turned on only for measuring, so the layout reports how many characters
		// of the last line would be cut; it is turned off again at the end.
		setEllipsize(TextUtils.TruncateAt.END);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		Layout layout = getLayout();

		if (layout != null) {
			int lines = layout.getLineCount();
			if (lines > 0) {
				// shrink the text while its last line is ellipsized
				int ellipsisCount = layout.getEllipsisCount(lines - 1);
				if (ellipsisCount > 0) {
					float textSize = getTextSize();
					// measure() runs onMeasure again, so this repeats: a 20 px size becomes 18,
					// then 16.2, and so on until the last line fits or the size drops below
					// MIN_TEXT_SIZE.
					if (textSize >= MIN_TEXT_SIZE) {
						textSize *= TEXTSIZE_SCALE_PERCENT;
						setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
						measure(widthMeasureSpec, heightMeasureSpec);
					}
				}
			}
		}
		setEllipsize(null);
	}

	public void setWMGravity(int gravity) {

	}

	@Override
	public void setWMText(String content) {
		// A null or unchanged text is ignored, so nothing is marked changed and nothing is written
		// to the cache.
		if (content == null || content.equals(mText)) {
			return;
		} else {
			AppStateTracker.setWatermarkChanged(true);
			mText = content;
			// Resetting to the configured size undoes any shrinking onMeasure applied for the
			// previous text, so the new text starts from full size.
			setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
			setText(mText);

			// The value is stored under "text", the same key restoreValue reads, so the edit is
			// restored when the view is rebuilt; without a cache entry for this watermark it is
			// not stored.
			WatermarkData data = EditorCache.getInstance().getWatermarkData(watermarkId);
			if (data != null)
				data.putValue(getId(), "text", content);
		}

	}

	public void setWMTextColor(int color) {

	}

	public void setWMTextFont(String fontUrl) {

	}

	public void setWMTextSize(int textSize) {

	}
}
