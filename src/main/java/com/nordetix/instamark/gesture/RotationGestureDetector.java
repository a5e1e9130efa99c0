/*
 * Measures how far the line between the first two pointers has turned since the second one went
 * down, and reports each change through the listener's OnRotation. Events with any pointer count
 * other than two are rejected.
 */
package com.nordetix.instamark.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Detects a two-finger rotation; the angle is in degrees since the second finger went down.
 */
public class RotationGestureDetector
{
	public static class SimpleOnRotationGestureListener
	{
		public boolean OnRotation(RotationGestureDetector detector)
		{
			return false;
		}
	}

	private final SimpleOnRotationGestureListener listener;
	private float startAngle;
	private float angle;

	public RotationGestureDetector(Context context, SimpleOnRotationGestureListener listener)
	{
		this.listener = listener;
	}

	public float getAngle()
	{
		return angle;
	}

	private static float fingerAngle(MotionEvent event)
	{
		// atan2 of the vector from pointer 0 to pointer 1, in degrees from -180 to 180; going from
		// (0,0) to (10,10) gives 45.
		return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
	}

	public boolean onTouchEvent(MotionEvent event)
	{
		if (event.getPointerCount() != 2)
		{
			return false;
		}
		if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN)
		{
			startAngle = fingerAngle(event);
		}
		else if (event.getActionMasked() == MotionEvent.ACTION_MOVE)
		{
			// If that vector later points from (0,0) to (0,10), the angle is 90 - 45 = 45.
			angle = fingerAngle(event) - startAngle;
			return listener.OnRotation(this);
		}
		return true;
	}
}
