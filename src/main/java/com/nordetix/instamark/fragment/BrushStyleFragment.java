/*
 * Builds a horizontal row with one ImageView per entry of BrushPresets.presets, each tagged with
 * its preset. onClick reads the preset back from the tag and passes its effect and the preset to
 * the listener. Each preset is cast to BrushStyle, so every entry must be one.
 */
package com.nordetix.instamark.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordetix.instamark.brush.BrushInfo;
import com.nordetix.instamark.brush.BrushPresets;
import com.nordetix.instamark.brush.BrushStyle;

/**
 * Shows the brush presets in a row; a tap tells the listener which one was picked.
 */
public class BrushStyleFragment extends MenuFragment implements View.OnClickListener {
	private OnStyleSelectedListener listener;

	public void setOnStyleSelectedListener(OnStyleSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout row = new LinearLayout(getActivity());
		// Zero width with weight 1 splits the row evenly among the presets.
		for (BrushInfo info : BrushPresets.presets) {
			ImageView item = new ImageView(getActivity());
			item.setImageResource(((BrushStyle) info).resourceId);
			// The tag carries the preset itself, so onClick needs no index.
			item.setTag(info);
			item.setOnClickListener(this);
			row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		return row;
	}

	@Override
	public void onClick(View v) {
		BrushStyle style = (BrushStyle) v.getTag();
		// With no listener set, taps do nothing.
		if (listener != null) {
			listener.onStyleSelected(style.effect, style);
		}
	}
}
