/*
 * Backs a list view with a list of CategoryItem entries, one inflated TextView per row showing the
 * entry's label. setItems swaps the whole list in and tells the view to redraw.
 */
package com.nordetix.instamark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordetix.eojzr.wthywinstamark.R;

import java.util.ArrayList;
import java.util.List;

/** The custom editor's categories; a checked item shows activated. */
public class CategoryAdapter extends BaseAdapter
{
	private final LayoutInflater inflater;
	/**
	 * The list is raw, and getItem casts each element to CategoryItem, so any other element type
	 * fails with ClassCastException when that row is drawn.
	 */
	private List items = new ArrayList();

	public CategoryAdapter(Context context)
	{
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Keeps the caller's list reference rather than a copy. Passing null makes the next getCount
	 * throw.
	 */
	public void setItems(List items)
	{
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public CategoryItem getItem(int position)
	{
		return (CategoryItem) items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The row id is just the position, so ids shift when the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Reuses a recycled row when one is offered. The cast requires item_category's root view
		// to be a TextView.
		TextView view = (TextView) (convertView != null ? convertView
				: inflater.inflate(R.layout.item_category, parent, false));
		view.setText(getItem(position).label);
		return view;
	}
}
