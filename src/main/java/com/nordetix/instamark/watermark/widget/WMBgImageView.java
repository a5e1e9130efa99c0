/*
 * Draws one bitmap scaled to fit, and centered, inside a given width and height. setImage derives
 * the target rect from the image's dimensions, swapped for a 90 or 270 rotation, stores the bitmap
 * and redraws; onDraw stretches the whole bitmap into that rect.
 */
package com.nordetix.instamark.watermark.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.nordetix.instamark.bean.WatermarkImage;

public class WMBgImageView extends View {

    private Bitmap mBitmap;
    private Rect mImageRect;
    private Paint mPaint;

    private int mWidth;
    private int mHeight;

    private String mImagePath;

    public WMBgImageView(Context context) {
        super(context);
        init();
    }

    public WMBgImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public WMBgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    private static final int ANGLE_90 = 90;
    private static final int ANGEL_270 = 270;

    /**
     * Example: 4000x3000 image rotated 90 becomes 3000 wide and 4000 high; in a 1080x1920 box
     * scaleW is 0.36 and scaleH 0.48, so the smaller 0.36 gives 1080x1440 with left 0 and top 240.
     */
    private Rect getImageRect(WatermarkImage image, int width, int height) {
        float imageWidth;
        float imageHeight;
        int rotate = image.getRotate();
        if (rotate == ANGLE_90 || rotate == ANGEL_270) {
            imageHeight = image.getWidth();
            imageWidth = image.getHeight();
        } else {
            imageWidth = image.getWidth();
            imageHeight = image.getHeight();
        }
        float scaleW = width / imageWidth;
        float scaleH = height / imageHeight;
        float scale = scaleW < scaleH ? scaleW : scaleH;
        int w = (int) (imageWidth * scale);
        int h = (int) (imageHeight * scale);

        int left = (width - w) / 2;
        int top = (height - h) / 2;
        int right = left + w;
        int bottom = top + h;
        return new Rect(left, top, right, bottom);
    }

    /**
     * Returns the rect so callers know where the image sits within the view.
     */
    public Rect setImage(WatermarkImage image, int width, int height, Bitmap bitmap) {
        mImageRect = getImageRect(image,width,height);
        mBitmap = bitmap;
        invalidate();
        return mImageRect;
    }

    public Bitmap getBiamtp() {
        return mBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            // A null source rect draws the whole bitmap scaled into mImageRect.
            canvas.drawBitmap(mBitmap, null, mImageRect, mPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }

    /**
     * Only drops the reference; nothing is drawn until setImage supplies another bitmap.
     */
    public void recyle() {
        mBitmap = null;
    }
}
