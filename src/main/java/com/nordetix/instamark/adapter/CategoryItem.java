package com.nordetix.instamark.adapter;

import com.nordetix.instamark.decor.WatermarkCategory;

/** One entry of the custom editor's category list. */
public class CategoryItem
{
	public final WatermarkCategory category;
	public final String label;

	public CategoryItem(WatermarkCategory category, String label)
	{
		this.category = category;
		this.label = label;
	}
}
