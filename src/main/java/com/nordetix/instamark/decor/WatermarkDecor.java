/*
 * Wraps a content view in a FrameLayout with three square handles, each 32dp across. The
 * constructor gives the content a margin of half a handle on every side, so each corner handle's
 * centre sits on a corner of the content. onLayout then sets lineBound from the handle centres,
 * and dispatchDraw draws it as a dashed border while the decor is selected. setDecorViewVisible
 * shows or hides the handles and the border together. The handles take fixed ids from
 * WatermarkViewIds.
 */
package com.nordetix.instamark.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nordetix.eojzr.wthywinstamark.R;

/**
 * One watermark on the touch layer: its content view framed by a delete handle (top left), an edit
 * handle (top right) and a rotate handle (bottom right). The handles and a dashed border show only
 * while the decor is selected; the line bound runs from the delete handle's centre to the rotate
 * handle's centre.
 */
public class WatermarkDecor extends FrameLayout
{
	private static final int HANDLE_DP = 32;

	private final int watermarkId;
	private final WatermarkCategory categoryId;
	private final View watermarkView;
	private final View rotateView;
	private final View deleteView;
	private final View editView;
	private final Rect lineBound = new Rect();
	private final Paint borderPaint = new Paint();
	private boolean decorViewVisible;

	public WatermarkDecor(Context context, View watermarkView, WatermarkCategory categoryId, int watermarkId)
	{
		super(context);
		this.watermarkView = watermarkView;
		this.categoryId = categoryId;
		this.watermarkId = watermarkId;
		// 32dp in pixels: at density 2.0 a handle is 64px and each margin is 32px.
		int handle = Math.round(HANDLE_DP * context.getResources().getDisplayMetrics().density);

		// Copies the view's own width and height, such as the fixed size from createImageView,
		// into FrameLayout params so margins can be added; a view with no params wraps its
		// content.
		LayoutParams contentParams = watermarkView.getLayoutParams() != null
				? new LayoutParams(watermarkView.getLayoutParams())
				: new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		contentParams.setMargins(handle / 2, handle / 2, handle / 2, handle / 2);
		addView(watermarkView, contentParams);
		deleteView = addHandle(context, WatermarkViewIds.getDeleteViewId(), R.drawable.decor_delete, handle, Gravity.TOP | Gravity.LEFT);
		editView = addHandle(context, WatermarkViewIds.getEditViewId(), R.drawable.decor_edit, handle, Gravity.TOP | Gravity.RIGHT);
		rotateView = addHandle(context, WatermarkViewIds.getRotateViewId(), R.drawable.decor_rotate, handle, Gravity.BOTTOM | Gravity.RIGHT);

		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2f);
		borderPaint.setColor(Color.WHITE);
		// Dashes of 10px with gaps of 7px, phase 1, drawn 2px wide in white.
		borderPaint.setPathEffect(new DashPathEffect(new float[] { 10, 7, 10, 7 }, 1));
		// A new decor starts unselected, with its handles hidden.
		setDecorViewVisible(false);
	}

	private View addHandle(Context context, int id, int drawable, int size, int gravity)
	{
		ImageView handle = new ImageView(context);
		handle.setId(id);
		handle.setImageResource(drawable);
		addView(handle, new LayoutParams(size, size, gravity));
		return handle;
	}

	public int getWatermarkId()
	{
		return watermarkId;
	}

	public WatermarkCategory getCategoryId()
	{
		return categoryId;
	}

	public View getWatermarkView()
	{
		return watermarkView;
	}

	public View getWrapperView()
	{
		return this;
	}

	public View getRotateView()
	{
		return rotateView;
	}

	public View getDeleteView()
	{
		return deleteView;
	}

	public View getEditView()
	{
		return editView;
	}

	public Rect getLineBound()
	{
		return lineBound;
	}

	public boolean isDecorViewVisible()
	{
		return decorViewVisible;
	}

	public void setDecorViewVisible(boolean visible)
	{
		decorViewVisible = visible;
		// INVISIBLE rather than GONE keeps the handles in the layout, so the frame's size and
		// lineBound stay the same when selection changes.
		int visibility = visible ? VISIBLE : INVISIBLE;
		rotateView.setVisibility(visibility);
		deleteView.setVisibility(visibility);
		editView.setVisibility(visibility);
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		// Example: with 64px handles and 200×100 content, the frame is 264×164, the delete centre
		// is (32,32) and the rotate centre is (232,132), so the bound is exactly the content's
		// rectangle.
		lineBound.set((deleteView.getLeft() + deleteView.getRight()) / 2, (deleteView.getTop() + deleteView.getBottom()) / 2,
				(rotateView.getLeft() + rotateView.getRight()) / 2, (rotateView.getTop() + rotateView.getBottom()) / 2);
	}

	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		// The border is drawn before the children, so the content and handles paint over it.
		if (decorViewVisible)
		{
			canvas.drawRect(lineBound, borderPaint);
		}
		super.dispatchDraw(canvas);
	}
}
