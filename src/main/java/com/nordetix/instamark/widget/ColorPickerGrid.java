/*
 * A GridView that takes over all touch handling. dispatchTouchEvent finds the child under each
 * event and reports it to a GridCallback. It reports a press on down and move, a pick on up over a
 * child, and a cancel on up elsewhere or on cancel. Every event is consumed without reaching super
 * or the children, and the transparent selector hides the grid's own highlight.
 */
package com.nordetix.instamark.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

public class ColorPickerGrid extends GridView implements View.OnLongClickListener,
		AdapterView.OnItemLongClickListener {
	public String[] colors = { "000000", "993300", "333300", "003300", "003366",
			"000080", "333399", "333333", "800000", "FF6600", "808000",
			"008000", "008080", "0000FF", "666699", "808080" };
	private GestureDetectorCompat gestureDetector;
	private GridCallback gridCallback;
	private int pressedPosition;
	public ColorPickerGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSelector(android.R.color.transparent);
		initGestureDetector();
		
	}
	public ColorPickerGrid(Context context) {
		super(context);
		setSelector(android.R.color.transparent);
		initGestureDetector();
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * Returns the index of the first attached child whose hit rect contains the point, or -1. That
	 * index equals the adapter position only while the first visible item is 0.
	 */
	private int findChild(int x, int y) {
		Log.i("pickergrid", "findChild");
		int count = getChildCount();
		Rect rect = new Rect();
		for (int i = 0; i < count; i++) {
			getChildAt(i).getHitRect(rect);
			if(rect.contains(x, y)){
				Log.i("pickergrid", "findChild return " + i);
				return i;
			}
		}
		return -1;
	}

	private void initGestureDetector() {
		gestureDetector = new GestureDetectorCompat(getContext(),
				new GridGestureListener(this));
		
	}
	
	@Override
	public boolean dispatchTouchEvent (MotionEvent ev) {
		// Without a callback, touches are swallowed and nothing is reported.
		if(gridCallback == null)
			return true;
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		Log.i("pickergrid", "action: " + ev.getAction());
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_UP:
			pressedPosition = findChild(x, y);
			if (pressedPosition >= 0)
				gridCallback.onPick(pressedPosition);
			else
				gridCallback.onCancel();
			break;
		case MotionEvent.ACTION_MOVE:
			pressedPosition = findChild(x, y);
			if (pressedPosition >= 0)
				gridCallback.onPress(pressedPosition);
			break;
		case MotionEvent.ACTION_DOWN:
			pressedPosition = findChild(x, y);
			if (pressedPosition >= 0)
				gridCallback.onPress(pressedPosition);
			break;
		// A cancel always reports onCancel, whatever child lies under the point.
		case MotionEvent.ACTION_CANCEL:
			pressedPosition = findChild(x, y);
			gridCallback.onCancel();
			break;
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	/**
	 * Long clicks are reported as consumed and do nothing.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		return true;
	}

	@Override
	public boolean onLongClick(View v) {
		return true;
	}


	public void setOnGridCallback(GridCallback gridCallback) {
		this.gridCallback = gridCallback;
	}
	
}
