/*
 * Applies the attributes every watermark widget shares. setAttribute sets layout params built by
 * LayoutParamsFactory, the view id, click and long-click listeners, then background, rotation,
 * extra and style. A click on a clickable view resolves the setter views named by the config's
 * click effect ids and opens WatermarkEditorManager for one setter or for the list. The widgets
 * read clickAble to decide whether to show their click border.
 */
package com.nordetix.instamark.watermark.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.nordetix.instamark.watermark.attribute.WatermarkAttributeKeys;
import com.nordetix.instamark.watermark.attribute.WatermarkAttributes;
import com.nordetix.instamark.watermark.core.WatermarkConfig;
import com.nordetix.instamark.watermark.core.WatermarkCover;
import com.nordetix.instamark.watermark.editor.WatermarkEditorManager;
import com.nordetix.instamark.watermark.layout.LayoutParamsFactory;
import com.nordetix.instamark.watermark.setter.WatermarkSetter;

import java.util.ArrayList;
import java.util.List;

public class WatermarkViewAttributeSetter {
	private String mExtra;
	private String mStyle;
	private boolean clickAble = false;
	int[] mClickEffectIds;
	List mClickUsedSetters;
	Context mContext;

	public WatermarkViewAttributeSetter(Context context) {
		mContext = context;
	}

	private ViewGroup getRootParent(View v) {
		return (ViewGroup) v.getParent();
	}

	/**
	 * Each id is looked up under the view's direct parent, except the view's own id, which maps to
	 * the view itself; the list keeps the order of effectIds.
	 */
	final List getWatermarkSetters(View currentView, int[] effectIds) {
		List<WatermarkSetter> setters = new ArrayList<WatermarkSetter>();
		for (int i = 0; i < effectIds.length; i++) {
			int id = effectIds[i];
			WatermarkSetter setter;
			if (id != currentView.getId()) {
				setter = (WatermarkSetter) getRootParent(currentView).findViewById(id);
			} else {
				setter = (WatermarkSetter) currentView;
			}
			setters.add(setter);
		}
		return setters;
	}

	private void setLayoutParams(WatermarkConfig config, WatermarkCover parent, View v) {
		ViewGroup.LayoutParams lp = LayoutParamsFactory.create(parent, config).build();
		v.setLayoutParams(lp);
	}

	private void setLongClick(View view) {
		view.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				((View) v.getParent()).performLongClick();
				return false;
			}
		});
	}

	private void setPrivateAttributes(WatermarkConfig config, View v, WatermarkCover parent) {
		WatermarkAttributes attrs = config.getAttributes();
		attrs = attrs.filter(WatermarkAttributeKeys.getPrivateKeys());
		for (int i = 0; i < attrs.size(); i++) {
			String key = attrs.getKey(i);
			if ("background".equals(key)) {
				String color = attrs.getString(key);
				v.setBackgroundColor(Color.parseColor(color));
			} else if ("extra".equals(key)) {
				mExtra = attrs.getString(key);
			} else if ("style".equals(key)) {
				mStyle = attrs.getString(key);
			} else if ("rotation".equals(key)) {
				float rotation = attrs.getFloat(key);
				// View rotation is in degrees around the view's pivot.
				v.setRotation(rotation);
			}
		}
	}

	private void setViewClick(WatermarkConfig config, View view) {
		clickAble = config.getAttributes().isClickAble();
		if (clickAble) {
			mClickEffectIds = config.getAttributes().getClickEffectIds();
			view.setOnClickListener(new View.OnClickListener() {
				private static final long MIN_PRESS_INTERVAL_TIME = 2000;
				private long mLastPressTime;

				@Override
				public void onClick(View clickView) {

					long currentPressTime = System.currentTimeMillis();
					// mLastPressTime starts at 0, so the first click passes. Later clicks less
					// than 2000 ms after the last accepted one are ignored: for example, a click
					// accepted at 0 ms, one dropped at 1500 ms, one accepted at 2100 ms.
					boolean pressEnable = currentPressTime - mLastPressTime >= MIN_PRESS_INTERVAL_TIME;
					if (pressEnable) {
						mLastPressTime = currentPressTime;
						// The setters are resolved on the first accepted click and reused
						// afterwards.
						if (mClickUsedSetters == null) {
							mClickUsedSetters = getWatermarkSetters(clickView, mClickEffectIds);
						}
						if (mClickUsedSetters.size() == 1) {
							WatermarkEditorManager.getInstance().startEditing(mContext, (WatermarkSetter) mClickUsedSetters.get(0), false);
						} else {
							WatermarkEditorManager.getInstance().startEditing(mContext, mClickUsedSetters, false);
						}
					}
				}

			});
		} else {
			view.setClickable(false);
		}
		setLongClick(view);
	}

	private static void setViewId(WatermarkConfig config, View v) {

		int vId = config.getAttributes().getViewId();
		// -1 means the config gives no id, so the view keeps its current id.
		if (vId != -1) {
			v.setId(vId);
		}
	}

	@Deprecated
	public String getExtra() {
		return mExtra;
	}

	@Deprecated
	public String getStyle() {
		return mStyle;
	}

	public boolean isClickAble() {
		return clickAble;
	}

	public void setAttribute(WatermarkConfig config, WatermarkCover parent, View v) {
		setLayoutParams(config, parent, v);
		setViewId(config, v);
		setViewClick(config, v);// set click and long click listeners
		setPrivateAttributes(config, v, parent);
	}
}
