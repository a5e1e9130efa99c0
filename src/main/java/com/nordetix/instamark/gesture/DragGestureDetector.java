/*
 * Turns a single-pointer touch stream into drag start, move and end callbacks once the finger
 * leaves the system touch slop. onTouchEvent must see every event from ACTION_DOWN on. downX and
 * downY anchor the gesture, the distances are recomputed from them on each move, and dragging
 * records whether callbacks have started.
 */
package com.nordetix.instamark.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Detects a one-finger drag. The distances are the offset of the down point from the current
 * point, since the drag started (down minus current).
 */
public class DragGestureDetector
{
	public interface OnDragListener
	{
		void onDrag(DragGestureDetector detector);

		void onDragStart(DragGestureDetector detector);

		void onDragEnd(DragGestureDetector detector);
	}

	private final OnDragListener listener;
	private final int touchSlop;
	private float downX, downY;
	private float distanceX, distanceY;
	private boolean dragging;

	public DragGestureDetector(Context context, OnDragListener listener)
	{
		this.listener = listener;
		this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public float getDistanceX()
	{
		return distanceX;
	}

	public float getDistanceY()
	{
		return distanceY;
	}

	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				dragging = false;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// a second finger makes it a pinch, not a drag
				if (dragging)
				{
					listener.onDragEnd(this);
				}
				dragging = false;
				// NaN marks the gesture as void, so later moves are ignored until the next
				// ACTION_DOWN, even after the second finger lifts.
				downX = Float.NaN;
				break;
			case MotionEvent.ACTION_MOVE:
				if (event.getPointerCount() > 1 || Float.isNaN(downX))
				{
					break;
				}
				// Down minus current: down at (100, 100) and a move to (90, 100) give distanceX 10
				// and distanceY 0, and with a touch slop of 8 that distance of 10 starts the drag.
				distanceX = downX - event.getX();
				distanceY = downY - event.getY();
				if (!dragging && Math.hypot(distanceX, distanceY) > touchSlop)
				{
					dragging = true;
					listener.onDragStart(this);
				}
				if (dragging)
				{
					listener.onDrag(this);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (dragging)
				{
					listener.onDragEnd(this);
				}
				dragging = false;
				break;
			default:
				break;
		}
		// True only while a drag is in progress.
		return dragging;
	}
}
