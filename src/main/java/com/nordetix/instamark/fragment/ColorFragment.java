/*
 * newInstance builds the fragment through MenuFragment.create and stores the starting colour in
 * its arguments. onCreateView makes an 8-column ColorPickerGrid; the grid's colors array feeds
 * both the adapter and onPick. Each entry is hex without a leading '#', and colorAt parses it for
 * both the swatch background and the value reported. Only onPick reports a colour; onPress and
 * onCancel do nothing.
 */
package com.nordetix.instamark.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.nordetix.instamark.ui.OnColorSelectedListener;
import com.nordetix.instamark.widget.ColorPickerGrid;
import com.nordetix.instamark.widget.GridCallback;

/**
 * The doodle colour picker: a ColorPickerGrid of swatches; the swatch picked goes to the listener.
 */
public class ColorFragment extends MenuFragment implements GridCallback {
	private OnColorSelectedListener listener;
	private ColorPickerGrid grid;

	public static ColorFragment newInstance(int containerId, int color) {
		ColorFragment fragment = (ColorFragment) create(ColorFragment.class, containerId);
		// Requires create to have set an arguments Bundle; otherwise getArguments() is null and
		// this line fails.
		fragment.getArguments().putInt("color", color);
		return fragment;
	}

	public void setOnColorSelectedListener(OnColorSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		grid = new ColorPickerGrid(getActivity());
		grid.setNumColumns(8);
		grid.setAdapter(new SwatchAdapter());
		grid.setOnGridCallback(this);
		return grid;
	}

	/**
	 * Example: "FF0000" becomes "#FF0000", which parses to 0xFFFF0000. Color.parseColor throws
	 * IllegalArgumentException on a malformed entry. grid must already exist, so this works only
	 * after onCreateView.
	 */
	private int colorAt(int position) {
		return Color.parseColor("#" + grid.colors[position]);
	}

	@Override
	public void onPick(int position) {
		if (listener != null) {
			listener.onColorSelected(colorAt(position));
		}
	}

	@Override
	public void onPress(int position) {
	}

	@Override
	public void onCancel() {
	}

	private class SwatchAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return grid.colors.length;
		}

		@Override
		public Object getItem(int position) {
			return grid.colors[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled swatch when the grid offers one.
			View swatch = convertView != null ? convertView : new View(getActivity());
			// 40dp row height, recomputed on each call: at density 3.0 that is 120px.
			int size = (int) (40 * getResources().getDisplayMetrics().density);
			swatch.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
			swatch.setBackgroundColor(colorAt(position));
			return swatch;
		}
	}
}
