package com.nordetix.instamark.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** A single tap on the touch layer's empty space clears its selection. */
class TapGestureListener extends GestureDetector.SimpleOnGestureListener
{
	private final TouchParentLayout layout;

	TapGestureListener(TouchParentLayout layout)
	{
		this.layout = layout;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e)
	{
		layout.clearSelection();
		return true;
	}
}
