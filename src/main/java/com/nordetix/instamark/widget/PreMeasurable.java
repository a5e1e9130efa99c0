package com.nordetix.instamark.widget;

/** A child of WatermarkLayout that updates its size before the layout measures a new ratio. */
public interface PreMeasurable
{
	void preMeasure();
}
