/*
 * Holds three view ids, made once per process when the class loads and shared by every decor's
 * handles. Also builds content views and wraps them in decors: images are stretched to a given
 * size, and text gets a fixed pixel size and the style TextStyleHolder holds. createDecor makes a
 * plain WatermarkDecor and createTextDecor makes a TextWatermarkDecor. updateText and getText
 * expect the decor's content to be a TextView, as createTextView makes.
 */
package com.nordetix.instamark.decor;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The ids of a decor's handles, and the factories of decors and their content views.
 */
public final class WatermarkViewIds
{
	/** Text size in the touch layer's pixels, which are the saved photo's pixels. */
	private static final float TEXT_SIZE_PX = 64;

	/**
	 * generateViewId gives ids that do not clash with resource ids; every decor's rotate, delete
	 * and edit handles carry these same three values.
	 */
	private static final int ROTATE_VIEW_ID = View.generateViewId();
	private static final int DELETE_VIEW_ID = View.generateViewId();
	private static final int EDIT_VIEW_ID = View.generateViewId();

	private WatermarkViewIds()
	{
	}

	public static int getRotateViewId()
	{
		return ROTATE_VIEW_ID;
	}

	public static int getDeleteViewId()
	{
		return DELETE_VIEW_ID;
	}

	public static int getEditViewId()
	{
		return EDIT_VIEW_ID;
	}

	/**
	 * FIT_XY stretches the bitmap to exactly width×height, ignoring its aspect ratio;
	 * WatermarkDecor later copies these layout params.
	 */
	public static View createImageView(Context context, Bitmap bitmap, int width, int height)
	{
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setImageBitmap(bitmap);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		return imageView;
	}

	public static WatermarkDecor createDecor(Context context, View view, WatermarkCategory category, int watermarkId, boolean copy)
	{
		return new WatermarkDecor(context, view, category, watermarkId);
	}

	/** A text view in the style TextStyleHolder holds. */
	public static View createTextView(Context context, String text, TextGravity gravity)
	{
		TextView textView = new TextView(context);
		// Pixel units keep the size free of density and font scaling.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE_PX);
		textView.setText(text);
		textView.setGravity(gravity.getValue());
		// The style is copied at creation time, so later changes to TextStyleHolder do not reach
		// existing views.
		TextStyleHolder.getInstance().apply(textView);
		return textView;
	}

	public static WatermarkDecor createTextDecor(Context context, View view, WatermarkCategory category, int watermarkId, TextGravity gravity)
	{
		return new TextWatermarkDecor(context, view, category, watermarkId, gravity);
	}

	public static void updateText(TextWatermarkDecor decor, String text, TextGravity gravity)
	{
		// The cast throws ClassCastException when the content was not made by createTextView.
		TextView textView = (TextView) decor.getWatermarkView();
		textView.setText(text);
		textView.setGravity(gravity.getValue());
		// Keeps the decor's stored gravity in step with the view's.
		decor.setTextGravity(gravity);
	}

	public static String getText(WatermarkDecor decor)
	{
		return ((TextView) decor.getWatermarkView()).getText().toString();
	}
}
