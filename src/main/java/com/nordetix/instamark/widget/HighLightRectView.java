/*
 * Dims the whole view with a cover colour and cuts a rounded transparent hole around one
 * rectangle. The mask is built in an offscreen bitmap created at the first layout. Each draw
 * refills it with the cover colour, punches the hole with a DST_OUT paint, and draws the bitmap
 * over the canvas. recycleMask releases the bitmap and stops all further drawing for good.
 */
package com.nordetix.instamark.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.nordetix.app.instamark.R;

public class HighLightRectView extends View {
    private RectF highlightRect;

    /**
     * With DST_OUT, the paint's alpha decides what is cleared and its red hue never appears, so
     * the rounded rectangle becomes fully transparent.
     */
    private Paint holePaint;

    private Paint bitmapPaint;

    private Bitmap maskBitmap;

    private Canvas maskCanvas;

    private int coverColor = this.getResources().getColor(R.color.help_bg);

    private boolean recycled = false;

    public HighLightRectView(Context context) {
        super(context);
        initPaints();
    }

    public HighLightRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public HighLightRectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        holePaint = new Paint();
        holePaint.setAntiAlias(true);
        holePaint.setStyle(Paint.Style.FILL);
        holePaint.setColor(Color.RED);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
    }

    /**
     * The cover is repainted first on every call, so a hole left at an old position is filled in
     * before the new one is cut with corner radius 20.
     */
    private void drawMask() {
        maskCanvas.drawColor(coverColor);
        if (highlightRect != null) {
            maskCanvas.drawRoundRect(highlightRect, 20, 20, holePaint);
        }
    }

    /**
     * Built only once, on the first layout after measuring, and never after recycling. Later size
     * changes keep the first bitmap. A zero measured size makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    private void createMaskLayer() {
        if (!recycled && maskBitmap == null) {
            maskBitmap = Bitmap.createBitmap(getMeasuredWidth(),
                    getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(maskBitmap);
        }
    }

    /**
     * Assumes layout has already created maskCanvas. Afterwards onDraw draws nothing and
     * createMaskLayer will not rebuild the bitmap.
     */
    public void recycleMask() {
        recycled = true;
        maskCanvas.setBitmap(null);
        maskBitmap = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!recycled) {
            super.onDraw(canvas);
            drawMask();
            canvas.drawBitmap(maskBitmap, 0, 0, bitmapPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        createMaskLayer();
    }

    public void setCoverColor(int coverColor) {
        this.coverColor = coverColor;
    }

    /**
     * Copies and pads the rectangle by 10 px on each side, so later changes to the argument do not
     * move the hole. Example: (100,100,200,150) becomes (90,90,210,160).
     */
    public void setHightRectF(RectF rectF) {
        highlightRect = new RectF(rectF.left - 10, rectF.top - 10, rectF.right + 10, rectF.bottom + 10);
        invalidate();
    }
}
