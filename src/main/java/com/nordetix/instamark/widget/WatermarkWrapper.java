/*
 * A FrameLayout acting as a WatermarkDecor. It holds a watermark id and a category and looks up a
 * rotate child and a delete child after inflation. After each layout, onLayout sets lineBound to
 * the rectangle between the centers of those two children. onDraw strokes that rectangle with a
 * white dashed line only while decor is visible, and always paints a red dot at the view's center.
 * setDecorViewVisible shows or hides both children and redraws. Touch events are logged and
 * consumed.
 */
package com.nordetix.instamark.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.nordetix.instamark.watermark.WatermarkCategory;
import com.nordetix.instamark.watermark.WatermarkDecor;
import com.nordetix.instamark.watermark.WatermarkViewIds;

/**
 * 水印包装器View
 */
@Deprecated
public class WatermarkWrapper extends FrameLayout implements WatermarkDecor {

    /**
     * Starts as an empty Rect. onLayout rewrites it after each layout and onDraw reads it, so the
     * rectangle drawn always comes from the latest layout.
     */
    private Rect lineBound = new Rect();

    // 水印ID
    private int watermarkId;

    // 当前的类别
    private WatermarkCategory categoryId;

    // 边框线绘制画笔
    private Paint paint;

    public static final Paint.Style STROKE_STYLE = Paint.Style.STROKE;
    /**
     * The dash pattern is 10 px drawn, then 7 px gap, repeated, starting at phase 1.
     */
    public static final PathEffect DASH_EFFECT = new DashPathEffect(new float[]{10, 7, 10, 7}, 1);
    // 旋转控制view
    private View rotateView;
    private View deleteView;
    // 是否显示装饰view
    private boolean decorVisible = false;


    public WatermarkWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * MotionEvent gives a raw screen X only for the first pointer. For another pointer, the view's
     * screen offset (getRawX minus getX) is added to that pointer's local X. For example, rawX
     * 500, getX 100 and pointer X 40 give 440. A negative index returns Float.MIN_VALUE, which is
     * the smallest positive float, not a negative number.
     */
    private static float getPointerRawX(MotionEvent event, int pointerIndex) {
        // layoutX = rawx- event.getX() + event.getX(pointerIndex)
        if (pointerIndex < 0) {
            return Float.MIN_VALUE;
        } else if (pointerIndex == 0) {
            return event.getRawX();
        } else {
            return event.getRawX() - event.getX() + event.getX(pointerIndex);
        }
    }

    /**
     * A 2 px white dashed stroke. onDraw switches it to red fill for the dot and then restores it.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setStyle(STROKE_STYLE);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.WHITE);
        paint.setPathEffect(DASH_EFFECT);
    }

    @Override
    public boolean isDecorViewVisible() {
        return decorVisible;
    }

    @Override
    public WatermarkCategory getCategoryId() {
        return this.categoryId;
    }

    @Override
    public View getDeleteView() {
        return deleteView;
    }

    @Override
    public View getEditView() {
        return null;
    }

    @Override
    public Rect getLineBound() {
        // lineBound is set at construction, so this full-view fallback runs only if the field is
        // null.
        if (lineBound == null) {
            lineBound = new Rect(0, 0, getWidth(), getHeight());
        }
        return lineBound;
    }

    @Override
    public View getRotateView() {
        return rotateView;
    }

    @Override
    public int getWatermarkId() {
        return watermarkId;
    }

    @Override
    public View getWatermarkView() {
        return null;
    }

    @Override
    public View getWrapperView() {
        return this;
    }

    private void logEvent(String message) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        logEvent("onDraw");
        if (decorVisible) {
            canvas.drawRect(lineBound, paint);
        }
        // 画原点
        int preColor = paint.getColor();
        // The previous color was saved just above, and color and style are restored after the dot,
        // so the next frame's rectangle is again a white dashed stroke.
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        // A 10 px dot at the view center, drawn whether or not decor is visible.
        canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, 10, paint);
        paint.setColor(preColor);
        paint.setStyle(STROKE_STYLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both ids must exist among the children. If either is missing, the field stays null and
        // onLayout and setDecorViewVisible will throw NullPointerException when they use it.
        rotateView = this.findViewById(WatermarkViewIds.rotateViewId());
        deleteView = this.findViewById(WatermarkViewIds.deleteViewId());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // super.onLayout runs first so the two children already have their final positions before
        // their centers are read.
        super.onLayout(changed, l, t, r, b);
        logEvent("onLayout");
        int left = deleteView.getLeft();
        int top = deleteView.getTop();
        int width = deleteView.getWidth();
        int height = deleteView.getHeight();


        int rotateViewLeft = rotateView.getLeft();
        int rotateViewTop = rotateView.getTop();
        int rotateViewWidth = rotateView.getWidth();
        int rotateViewHeight = rotateView.getHeight();


        // The rectangle runs from the delete view's center to the rotate view's center. For
        // example, delete at (0,0) sized 40x40 and rotate at (160,100) sized 40x40 give
        // (20,20,180,120).
        lineBound.set(left + width / 2, top + height / 2, rotateViewLeft + rotateViewWidth / 2, rotateViewTop + rotateViewHeight / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        logEvent("onMeasure");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so this view receives and consumes the whole gesture. The only
        // other work is logging the first pointer's coordinates.
        super.onTouchEvent(event);
        float rawX = getPointerRawX(event, 0);
        float eventRawX = event.getRawX();
        float x = event.getX();
        String message = String.format("myRawX %s rawX %s x %s width %s", rawX, eventRawX, x, getWidth());
        Log.i("onTouchEvent", message);
        return true;
    }

    public void setCategoryId(WatermarkCategory categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void setDecorViewVisible(boolean visible) {
        this.decorVisible = visible;
        if (visible) {
            // INVISIBLE rather than GONE keeps both children in the layout, so their positions,
            // and therefore lineBound, stay the same when decor is toggled.
            rotateView.setVisibility(VISIBLE);
            deleteView.setVisibility(VISIBLE);
        } else {
            rotateView.setVisibility(INVISIBLE);
            deleteView.setVisibility(INVISIBLE);
        }
        // Triggers onDraw so the dashed rectangle appears or disappears right away.
        invalidate();
    }

    /**
     * Replaces the view found at inflation. lineBound follows the new view only after the next
     * onLayout.
     */
    public void setDeleteVie(View deleteView) {
        this.deleteView = deleteView;
    }

    public void setRotateView(View rotateView) {
        this.rotateView = rotateView;
    }

    public void setWatermarkId(int watermarkId) {
        this.watermarkId = watermarkId;
    }
}
