/*
 * Shows one watermark over a picture area, loads it off the UI thread and lets the user drag it
 * after a long press. setWatermark(bean, ...) starts a WatermarkLoadTask, which shows a spinner
 * while WatermarkFactory builds the drawable, then passes the result to setWatermark(drawable).
 * That method places the watermark at a rect taken from LayoutCache, or derived from gravity and
 * margins inside mPictureRect, so setPictureRect must come first when nothing is cached. A long
 * press enters the moving state. Interception then sends touches to onTouchEvent, which shifts the
 * rect within the picture. Up or cancel ends the drag and saves the rect to the cache.
 */
package com.nordetix.instamark.watermark.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.bean.CropMode;
import com.nordetix.instamark.bean.WatermarkBean;
import com.nordetix.instamark.watermark.core.ClickBorderView;
import com.nordetix.instamark.watermark.builder.WatermarkDrawable;
import com.nordetix.instamark.watermark.builder.WatermarkFactory;
import com.nordetix.instamark.watermark.core.WatermarkInfo;
import com.nordetix.instamark.watermark.cache.LayoutCache;

/**
 * 模板水印的父View，负责加载水印并支持长按后拖动水印
 */
public class TemplateWatermarkParent extends FrameLayout {

    /**
     * Watermark bounds in this view's coordinates; onLayout places the watermark view here and
     * drag steps change it in place.
     */
    private Rect mWatermarkLayout;
    /**
     * Picture bounds inside this view; used both for default placement and to clamp dragging.
     */
    private Rect mPictureRect;

    /**
     * Full opacity restored in stopMoving; half opacity is applied in startMoving to show the drag
     * state.
     */
    private static final float NORMAL_STATE_ALPHA = 1f;
    private static final float MOVEING_STATE_ALPHA = 0.5f;

    private ProgressBar mLoadingPB;

    /**
     * Drawable being dragged; its info picks which axes may move, and its view carries the drag
     * alpha.
     */
    private WatermarkDrawable mMovingWatermark;
    private boolean isMoving = false;

    /**
     * Shared cache of dragged positions, keyed by watermark key plus orientation.
     */
    private LayoutCache mLayoutCache = LayoutCache.getInstance();

    /**
     * Read once in init, so a configuration change after construction is not reflected in cache
     * keys.
     */
    private int mOrientation;



    WatermarkDrawable mWatermark;
    WatermarkBean mBean;

    /**
     * Told of success at the end of setWatermark(drawable) and of failure from onPostExecute when
     * the build returned null.
     */
    OnWatermarkLoadingListerner mLoadingListener;

    public static interface OnWatermarkLoadingListerner {

        void onWatermarkLoadedSuccess(WatermarkDrawable drawable, Rect layout);

        void onWatermarkLoadedFail(WatermarkBean bean);
    }

    public void setOnWatermarkLoadingListener(OnWatermarkLoadingListerner listener) {
        this.mLoadingListener = listener;
    }

    /**
     * Most recent load task; removeWatermark cancels it only while it is running.
     */
    private WatermarkLoadTask mLoadTask;

    /**
     * Builds the drawable on a background thread; onPreExecute, onPostExecute and onCancelled run
     * on the UI thread and add or remove the spinner.
     */
    class WatermarkLoadTask extends AsyncTask<WatermarkBean, Void, WatermarkDrawable> {

        private int mWidthBase;
        private CropMode mImageMode;

        public WatermarkLoadTask(int widthBase, CropMode imageMode) {
            mWidthBase = widthBase;
            mImageMode = imageMode;
        }

        @Override
        protected WatermarkDrawable doInBackground(WatermarkBean... params) {
            // Only the first bean passed to execute is used.
            WatermarkBean bean = params[0];
            WatermarkDrawable drawable = null;
            // Any exception from the factory leaves the result null, which onPostExecute reports
            // as a failure.
            try {
                drawable = WatermarkFactory.createWatermark(getContext(), bean.getId(), bean.getFilePath(),
                        false, mWidthBase, mImageMode, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return drawable;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // On cancel onPostExecute is not called, so the spinner must be removed here.
            dismissLoadingProgress();
        }

        @Override
        protected void onPostExecute(WatermarkDrawable result) {
            super.onPostExecute(result);
            dismissLoadingProgress();
            if (result != null) {
                setWatermark(result);
            } else {
                if (mLoadingListener != null) {
                    // Reports the field mBean, which holds the bean from the latest setWatermark
                    // call, not necessarily the bean this task built.
                    mLoadingListener.onWatermarkLoadedFail(mBean);
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingProgress();
        }
    }

    final void showLoadingProgress() {
        // The spinner is centered by the layout params set in init.
        addView(mLoadingPB);
    }

    final void dismissLoadingProgress() {
        removeView(mLoadingPB);
    }

    public void setWatermark(WatermarkBean bean, int widthBase, CropMode mode) {
        // Stored before loading starts, so hasWatermark is already true while the task runs.
        mBean = bean;
        mLoadTask = new WatermarkLoadTask(widthBase, mode);
        mLoadTask.execute(bean);
    }

    public void setWatermark(WatermarkDrawable drawable) {
        mWatermark = drawable;
        // The rect is computed before the view is added, so onLayout has bounds as soon as
        // mWatermark is non-null.
        mWatermarkLayout = getWatermarkLayout(drawable);
        final WatermarkInfo info = drawable.getInfo();
        // Only movable watermarks get a long-click that starts a drag; otherwise any earlier
        // listener on the view is cleared.
        if (info.isMovable()) {
            drawable.getView().setOnLongClickListener(new OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    // Reads mWatermark when the press happens rather than the drawable captured
                    // here.
                    startMoving(mWatermark);
                    return true;
                }
            });
        } else {
            drawable.getView().setOnLongClickListener(null);
        }
        addView(drawable.getView());
        requestLayout();
        // Draws the click borders of the new watermark's views.
        selected();
        if (mLoadingListener != null) {
            mLoadingListener.onWatermarkLoadedSuccess(mWatermark, mWatermarkLayout);
        }

    }

    public WatermarkDrawable getWatermark() {
        return mWatermark;
    }

    public WatermarkBean getWatermarkBean() {
        return mBean;
    }

    public void selected() {
        if (mWatermark != null) {
            // Visits the whole view tree so every nested ClickBorderView draws its border.
            notificationAllChildSelected(mWatermark.getView());
        }
    }

    private void notificationAllChildSelected(View v) {
        // Children are visited before the view itself, depth first.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            int count = vg.getChildCount();
            for (int i = 0; i < count; i++) {
                notificationAllChildSelected(vg.getChildAt(i));
            }
        }
        if (v instanceof ClickBorderView) {
            ((ClickBorderView) v).drawClickBoarder();
        }
    }

    public void setPictureRect(Rect rect) {
        mPictureRect = rect;
    }

    /**
     * Uses a cached rect if one exists for this key and orientation, otherwise derives one.
     * Example: picture (0,0,1000,800), watermark 200x100, margins 20 and 30, gravity RIGHT and
     * BOTTOM gives right 980, left 780, bottom 770, top 670. With CENTER horizontally, left is
     * (1000-200)/2 = 400. Any gravity other than RIGHT/CENTER or BOTTOM/CENTER keeps the margin
     * offset from the picture's left or top edge.
     */
    private Rect getWatermarkLayout(WatermarkDrawable drawable) {
        Rect layout = mLayoutCache.getLayout(drawable.getKey(), mOrientation);
        if (layout == null) {
            WatermarkInfo info = drawable.getInfo();
            int watermarkWidth = info.getWidth();
            int watermarkHeight = info.getHeight();
            int gravityH = info.getGravityHorizontal();
            int gravityV = info.getGravityVertical();
            int marginX = info.getMarginX();
            int marginY = info.getMarginY();
            int left = mPictureRect.left + marginX;
            int top = mPictureRect.top + marginY;
            int right = left + watermarkWidth;
            int bottom = top + watermarkHeight;
            switch (gravityH) {
                case Gravity.RIGHT: {
                    right = mPictureRect.right - marginX;
                    left = right - watermarkWidth;
                }
                    break;
                case Gravity.CENTER: {
                    left = mPictureRect.left + (mPictureRect.width() - watermarkWidth) / 2;
                    right = left + watermarkWidth;
                }
                    break;
            }
            switch (gravityV) {
                case Gravity.BOTTOM: {
                    bottom = mPictureRect.bottom - marginY;
                    top = bottom - watermarkHeight;
                }
                    break;
                case Gravity.CENTER: {
                    top = mPictureRect.top + (mPictureRect.height() - watermarkHeight) / 2;
                    bottom = top + watermarkHeight;
                }
                    break;
            }
            layout = new Rect(left, top, right, bottom);
        }
        return layout;
    }

    /**
     * Converts the watermark rect to picture-relative coordinates; e.g. watermark left 420 with
     * picture left 20 gives left 400, and width and height are unchanged.
     */
    public Rect getWatermarkLayoutToPicture() {
        int left = mWatermarkLayout.left - mPictureRect.left;
        int right = left + mWatermarkLayout.width();
        int top = mWatermarkLayout.top - mPictureRect.top;
        int bottom = top + mWatermarkLayout.height();
        return new Rect(left, top, right, bottom);
    }

    /**
     * -1 marks "no previous finger position", so the first move of a drag only records where the
     * finger is.
     */
    private float mLastX = -1;
    private float mLastY = -1;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Once a watermark exists, its view is positioned from mWatermarkLayout instead of by
        // FrameLayout gravity rules.
        if (mWatermark != null) {
            mWatermark.getView().layout(mWatermarkLayout.left, mWatermarkLayout.top,
                    mWatermarkLayout.right, mWatermarkLayout.bottom);
        } else {
            super.onLayout(changed, l, t, r, b);
        }
    }

    /**
     * Makes sure ancestors are asked to stop intercepting only once per drag, not on every move
     * event.
     */
    private boolean hasDisallowParentTouchIntercept = false;

    private void disallowParentTouchIntercept() {
        if (!hasDisallowParentTouchIntercept) {
            hasDisallowParentTouchIntercept = true;
            requestDisallowInterceptTouchEvent(true);
        }
    }

    private void allowParentTouchIntercept() {
        hasDisallowParentTouchIntercept = false;
        requestDisallowInterceptTouchEvent(false);
    }

    private boolean isMoving() {
        return isMoving;
    }

    /**
     * While moving, every event is consumed and only ACTION_MOVE acts; otherwise normal
     * FrameLayout handling applies.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("parent", "ontouch ismoving is " + isMoving());
        boolean handleEvent = true;
        if (isMoving()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    // Keeps an ancestor, such as a scrolling container, from taking over the
                    // gesture mid-drag.
                    disallowParentTouchIntercept();
                    float currentX = event.getX();
                    float currentY = event.getY();
                    if (hasLastFingerLocation()) {
                        moveWatermark(currentX, currentY);
                    }
                    // Recorded on every move, so each step's delta is measured from the previous
                    // event.
                    setLastFingerLocation(currentX, currentY);
                }
                    break;
                default:
                    break;
            }
        } else {
            handleEvent = super.onTouchEvent(event);
        }
        return handleEvent;
    }

    private boolean hasLastFingerLocation() {
        return mLastX != -1 && mLastY != -1;
    }

    private void setLastFingerLocation(float lastX, float lastY) {
        mLastX = lastX;
        mLastY = lastY;
    }

    private void resetFingerLocation() {
        mLastX = -1;
        mLastY = -1;
    }

    /**
     * Example: last (100,200), current (110,195) gives dX 10 and dY -5; mode X applies only the
     * 10.
     */
    private void moveWatermark(float currentX, float currentY) {
        float dX = currentX - mLastX;
        float dY = currentY - mLastY;
        Log.e("move", dY + "......");
        switch (mMovingWatermark.getInfo().getMoveMode()) {
            case X: {
                moveX(mWatermarkLayout, dX);
            }
                break;
            case Y: {
                moveY(mWatermarkLayout, dY);
            }
                break;
            case XY: {
                moveX(mWatermarkLayout, dX);
                moveY(mWatermarkLayout, dY);
            }
                break;
        }
        // The new rect takes effect through onLayout.
        requestLayout();
    }

    /**
     * Clamps the step so the rect stays inside the picture. Example: bottom 770, picture bottom
     * 780, dY 25 becomes 10 and bottom ends at 780. The float sum is rounded to whole pixels.
     */
    private void moveY(Rect layout, float dY) {
        if (dY > 0 && layout.bottom + dY > mPictureRect.bottom) {
            dY = mPictureRect.bottom - layout.bottom;
        } else if (dY < 0 && layout.top + dY < mPictureRect.top) {
            dY = mPictureRect.top - layout.top;
        }
        layout.top = Math.round(layout.top + dY);
        layout.bottom = Math.round(layout.bottom + dY);
    }

    /**
     * Same clamp as moveY on the horizontal edges.
     */
    private void moveX(Rect layout, float dX) {
        if (dX > 0 && layout.right + dX > mPictureRect.right) {
            dX = mPictureRect.right - layout.right;
        } else if (dX < 0 && layout.left + dX < mPictureRect.left) {
            dX = mPictureRect.left - layout.left;
        }
        layout.left = Math.round(layout.left + dX);
        layout.right = Math.round(layout.right + dX);
    }

    /**
     * Only sets state and alpha; finger tracking begins with the next ACTION_MOVE.
     */
    final void startMoving(WatermarkDrawable watermark) {
        isMoving = true;
        mMovingWatermark = watermark;
        mMovingWatermark.getView().setAlpha(MOVEING_STATE_ALPHA);
    }

    /**
     * Restores touch interception and alpha, saves the final rect so later loads with the same key
     * and orientation reuse it, and clears the finger position for the next drag.
     */
    private void stopMoving() {
        isMoving = false;
        allowParentTouchIntercept();
        mMovingWatermark.getView().setAlpha(NORMAL_STATE_ALPHA);
        mLayoutCache.saveLayout(mWatermark.getKey(), mWatermarkLayout, mOrientation);
        resetFingerLocation();
    }

    /**
     * Up and cancel are checked here, before dispatch, so the drag ends whichever view receives
     * the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.e("parent", "dispatchtouch ismoving is " + isMoving());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (isMoving()) {
                    stopMoving();
                }
            }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Once a drag starts, returning true routes the remaining events to this view's onTouchEvent
     * rather than to the watermark view.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.e("parent", "intercept touch ismoving is " + isMoving());
        return isMoving() ? true : super.onInterceptTouchEvent(ev);
    }

    /**
     * Cancels a running load, removes every child including the spinner, and releases the
     * drawable; hasWatermark is false afterwards.
     */
    public void removeWatermark() {
        cancelLoadTask();
        removeAllViews();
        mWatermarkLayout = null;
        mMovingWatermark = null;
        if (mWatermark != null) {
            mWatermark.release();
            mWatermark = null;
        }
        mBean = null;
    }

    private void cancelLoadTask() {
        if (mLoadTask != null && mLoadTask.getStatus() == AsyncTask.Status.RUNNING) {
            mLoadTask.cancel(true);
            mLoadTask = null;
        }
    }

    /**
     * True from the moment a load starts, even while loading or after a failed load.
     */
    public boolean hasWatermark() {
        return mBean != null;
    }

    public TemplateWatermarkParent(Context context) {
        super(context);
        init();
    }

    /**
     * The spinner is inflated without a parent, so its layout params are set here.
     */
    private void init() {
        mOrientation = getContext().getResources().getConfiguration().orientation;
        mLoadingPB = (ProgressBar) LayoutInflater.from(getContext()).inflate(
                R.layout.wm_loading_progress, null);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        mLoadingPB.setLayoutParams(params);
    }

}
