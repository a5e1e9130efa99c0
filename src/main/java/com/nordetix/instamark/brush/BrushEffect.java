package com.nordetix.instamark.brush;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;

import com.nordetix.eojzr.wthywinstamark.R;

/**
 * How a GraffitiViewExt stroke is drawn from its three paints: the outline, the middle and the
 * inner layer. DEFAULT is a plain line in the paint colour; NEON is a glowing tube with a light
 * core; BEAM is a line with a shadow and a light middle.
 */
public enum BrushEffect {
	DEFAULT(0, false, false), NEON(1, true, true), BEAM(2, true, false);

	public final int index;
	public final boolean midEnabled;
	public final boolean innerEnabled;

	BrushEffect(int index, boolean midEnabled, boolean innerEnabled) {
		this.index = index;
		this.midEnabled = midEnabled;
		this.innerEnabled = innerEnabled;
	}

	public static BrushEffect fromIndex(int index) {
		for (BrushEffect effect : values()) {
			if (effect.index == index) {
				return effect;
			}
		}
		return DEFAULT;
	}

	public static int getResourceId(BrushEffect effect) {
		switch (effect) {
		case NEON:
			return R.drawable.brush_neon;
		case BEAM:
			return R.drawable.brush_beam;
		default:
			return R.drawable.brush_default;
		}
	}

	/** Sets the layers up from the brush colours; the widths follow the outline's width. */
	public void apply(Paint outline, Paint mid, Paint inner, Context context, BrushInfo info) {
		outline.setColor(info.baseColor);
		mid.setColor(info.baseColor);
		inner.setColor(info.highlightColor);
		outline.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
		if (this == BEAM) {
			mid.setColor(info.highlightColor);
			outline.setShadowLayer(outline.getStrokeWidth() / 2, 0, 0, info.shadowColor);
		}
		apply(outline, mid, inner);
	}

	/** Recolours the layers that carry the paint colour. */
	public void apply(Paint outline, Paint mid, Paint inner, int color) {
		outline.setColor(color);
		if (this == NEON) {
			mid.setColor(color);
		}
	}

	/** Derives the middle and inner widths, and the glow, from the outline's width. */
	public void apply(Paint outline, Paint mid, Paint inner) {
		float width = outline.getStrokeWidth();
		mid.setStrokeWidth(width / 2);
		inner.setStrokeWidth(width / 5);
		outline.setMaskFilter(this == NEON ? new BlurMaskFilter(width / 2, BlurMaskFilter.Blur.NORMAL) : null);
	}
}
