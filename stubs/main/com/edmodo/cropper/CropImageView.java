// Stand-in for com.edmodo.cropper.CropImageView (its served AAR lacks setEdgeKeep): shows the image
// fitted in the view with a crop window of a fixed aspect ratio, as large as the image allows and
// moved by dragging. Only the members the app calls, written from its callers.
package com.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CropImageView extends FrameLayout {

	private final ImageView imageView;
	private final Paint borderPaint = new Paint();
	private final Paint shadePaint = new Paint();
	private Bitmap bitmap;
	private boolean fixedAspectRatio;
	private int aspectX = 1;
	private int aspectY = 1;
	/** The crop window in bitmap pixels. */
	private final RectF cropRect = new RectF();
	private float lastX, lastY;

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
		shadePaint.setColor(0x99000000);
	}

	public void setImageBitmap(Bitmap bitmap) {
		boolean sameSize = this.bitmap != null && bitmap != null && this.bitmap.getWidth() == bitmap.getWidth()
				&& this.bitmap.getHeight() == bitmap.getHeight();
		this.bitmap = bitmap;
		imageView.setImageBitmap(bitmap);
		if (!sameSize) {
			resetCropRect();
		}
	}

	public void setFixedAspectRatio(boolean fixed) {
		fixedAspectRatio = fixed;
		resetCropRect();
	}

	/** The window always reaches the image's edges on its long side, so there is nothing to switch. */
	public void setEdgeKeep(boolean keep) {
	}

	public void setAspectRatio(int aspectX, int aspectY) {
		this.aspectX = aspectX;
		this.aspectY = aspectY;
		resetCropRect();
	}

	/** The crop window in the pixels of the bitmap shown. */
	public RectF getActualCropRect() {
		return new RectF(cropRect);
	}

	private void resetCropRect() {
		if (bitmap == null) {
			return;
		}
		float w = bitmap.getWidth();
		float h = bitmap.getHeight();
		if (fixedAspectRatio) {
			w = Math.min(w, h * aspectX / aspectY);
			h = w * aspectY / aspectX;
		}
		cropRect.set((bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2,
				(bitmap.getWidth() + w) / 2, (bitmap.getHeight() + h) / 2);
		invalidate();
	}

	private float scale() {
		return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (bitmap == null || getWidth() == 0) {
			return;
		}
		float s = scale();
		float dx = (getWidth() - bitmap.getWidth() * s) / 2;
		float dy = (getHeight() - bitmap.getHeight() * s) / 2;
		RectF r = new RectF(dx + cropRect.left * s, dy + cropRect.top * s, dx + cropRect.right * s, dy + cropRect.bottom * s);
		canvas.drawRect(0, 0, getWidth(), r.top, shadePaint);
		canvas.drawRect(0, r.bottom, getWidth(), getHeight(), shadePaint);
		canvas.drawRect(0, r.top, r.left, r.bottom, shadePaint);
		canvas.drawRect(r.right, r.top, getWidth(), r.bottom, shadePaint);
		canvas.drawRect(r, borderPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (bitmap == null) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			float s = scale();
			float dx = Math.max(-cropRect.left, Math.min((event.getX() - lastX) / s, bitmap.getWidth() - cropRect.right));
			float dy = Math.max(-cropRect.top, Math.min((event.getY() - lastY) / s, bitmap.getHeight() - cropRect.bottom));
			cropRect.offset(dx, dy);
			invalidate();
		}
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}
}
