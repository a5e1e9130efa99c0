/*
 * Binds watermark beans to rows that show a name and one button. The owner chooses the button's
 * label and action: the downloaded list passes a delete label and the store passes a download
 * label. Each press calls the owner's ActionListener with that row's bean.
 */
package com.nordetix.instamark.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.bean.WatermarkBean;

import java.util.List;

/**
 * Rows of the store's watermark lists: the name and one action button (download or delete).
 */
class WatermarkAdapter extends BaseAdapter {

	/**
	 * Called with the bean of the row whose button was pressed.
	 */
	interface ActionListener {
		void onAction(WatermarkBean bean);
	}

	private final Context context;
	/**
	 * This is the owner's own list, stored by reference. The owner changes it and then calls
	 * notifyDataSetChanged.
	 */
	private final List<WatermarkBean> beans;
	/**
	 * A string resource id for the button text.
	 */
	private final int actionText;
	private final ActionListener listener;

	WatermarkAdapter(Context context, List<WatermarkBean> beans, int actionText, ActionListener listener) {
		this.context = context;
		this.beans = beans;
		this.actionText = actionText;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public WatermarkBean getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids come from the bean ids.
		return beans.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_watermark, parent, false);
		final WatermarkBean bean = beans.get(position);
		((TextView) view.findViewById(R.id.item_watermark_name)).setText(bean.getName());
		Button action = (Button) view.findViewById(R.id.item_watermark_action);
		action.setText(actionText);
		// A new listener is set on every bind, so a recycled row's button acts on the bean it
		// shows now.
		action.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onAction(bean);
			}
		});
		return view;
	}
}
