package com.nordetix.instamark.widget;

import com.nordetix.instamark.decor.WatermarkDecor;

/**
 * What TouchParentLayout reports about the decor under the finger. The layout's calls take the
 * listener's methods of the same meaning.
 */
public interface TargetTapListener
{
	void onWatermarkDown(WatermarkDecor decor, boolean isCopy);

	void onWatermarkTap(WatermarkDecor decor);

	void onWatermarkRelease(WatermarkDecor decor);

	default void onTargetTouch(WatermarkDecor decor, boolean isCopy)
	{
		onWatermarkDown(decor, isCopy);
	}

	default void onEditTarget(WatermarkDecor decor)
	{
		onWatermarkTap(decor);
	}

	default void onDeleteTarget(WatermarkDecor decor)
	{
		onWatermarkRelease(decor);
	}

	default void setOnLongPressDecor(WatermarkDecor decor)
	{
	}
}
