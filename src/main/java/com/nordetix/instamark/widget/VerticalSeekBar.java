/*
 * Turns a SeekBar on its side: measurement and size changes reach the base class with width and
 * height swapped, drawing rotates the canvas, and touches map vertical position to progress with
 * max at the top. Private base-class methods are looked up by reflection and used when found, with
 * the public setProgress as fallback.
 */
package com.nordetix.instamark.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import java.lang.reflect.Method;

public class VerticalSeekBar extends SeekBar {
	
	public VerticalSeekBar(Context context) {
	    super(context);
	}
	
	public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	}
	
	public VerticalSeekBar(Context context, AttributeSet attrs) {
	    super(context, attrs);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
	    // Rotating -90 degrees then shifting by the height brings the horizontal drawing into the
	    // tall view.
	    canvas.rotate(-90);
	    canvas.translate(-getHeight(), 0);
	    super.onDraw(canvas);
	}
	
	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    // Measure as if horizontal, then swap the results.
	    super.onMeasure(heightMeasureSpec, widthMeasureSpec);
	    setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}
	private Method setProgressMethod;
	private Method stopTrackingMethod;
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(h, w, oldh, oldw);
		try {
			// If the lookup fails the field keeps its previous value, null at first, and
			// onTouchEvent falls back to setProgress.
			setProgressMethod = ProgressBar.class.getDeclaredMethod(
					"setProgress", int.class, boolean.class);
			setProgressMethod.setAccessible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			stopTrackingMethod = SeekBar.class
					.getDeclaredMethod("onStopTrackingTouch");
			stopTrackingMethod.setAccessible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    if (!isEnabled()) {
	        return false;
	    }
	
	    switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	        case MotionEvent.ACTION_MOVE:
	        case MotionEvent.ACTION_UP:
	            int progress=0;
	            // Example: max 100, height 400, y 100 gives 100 - 25 = 75; positions above the top
	            // or below the bottom fall outside 0..max, which ProgressBar clamps.
	            progress = getMax() - (int) (getMax() * event.getY() / getHeight());
	            if (setProgressMethod!=null) {
					try {
						setProgressMethod.invoke(this, progress, true);
					} catch (Exception e) {
					}
				}else{
					setProgress(progress);	
				}
	            Log.i("Progress", getProgress() + "");
	            // Calls onSizeChanged with the current size, which passes it swapped to the base
	            // class again and repeats both lookups.
	            onSizeChanged(getWidth(), getHeight(), 0, 0);
	            break;
	    }
	    // CANCEL reaches only this stop-tracking call, not the progress update above.
	    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
        	if (stopTrackingMethod!=null) {
				try {
					stopTrackingMethod.invoke(this);
				} catch (Exception e) {
				}
			}
        }
	    
	    return true;
	}

}
