/*
 * Image view that shows itself only when new apps are reported and is otherwise GONE. Each
 * constructor registers the view as a callback on the shared LoadAppInfoTask and starts that task.
 * onLoaded sets visibility from the task's result. Regaining window focus rereads the flag from
 * RCAppsKeeper. Detaching from the window unregisters the callback, so the task stops calling into
 * the view.
 */
package com.nordetix.apps.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.nordetix.apps.LoadAppInfoTask;
import com.nordetix.apps.LoadAppInfoTask$MoreAppsLoadingCallbacks;
import com.nordetix.apps.RCAppsKeeper;

import java.util.List;

public class MoreAppButton extends ImageView implements LoadAppInfoTask$MoreAppsLoadingCallbacks {
	private Paint mPaint;
	
	public MoreAppButton(Context context) {
		super(context);
		init();
	}

	public MoreAppButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MoreAppButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init(){
		initPaint();
		startLoadApps();
	}
	
	private void initPaint(){
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.RED);
	}
	
	/**
	 * Calls setVisibility only when the state actually changes, which avoids extra layout passes.
	 */
	private void setViewVisibility(boolean isShow){
		int visible = isShow?View.VISIBLE:View.GONE;
		if(visible!=getVisibility()){
			setVisibility(visible);
		}
	}
	
	private void startLoadApps(){
		// The task instance is looked up with the application context, so the registration does
		// not hold the activity's context.
		LoadAppInfoTask loadAppInfoTask = LoadAppInfoTask.getInstance(getContext().getApplicationContext());
		loadAppInfoTask.addLoadingCallback(this);
		loadAppInfoTask.startExcute();
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		LoadAppInfoTask.getInstance(getContext()).removeLoadingCallback(this);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if(hasWindowFocus){
			boolean hasNewApps = RCAppsKeeper.hasNewApps(getContext());
			setViewVisibility(hasNewApps);
		}
	}

	@Override
	public void onLoaded(List appInfoList, boolean hasNewApps,
			String defaultMoreAppsUrl) {
		setViewVisibility(hasNewApps);
	}

	/**
	 * A failed load leaves the current visibility unchanged.
	 */
	@Override
	public void onFailed() {
		
	}

}
