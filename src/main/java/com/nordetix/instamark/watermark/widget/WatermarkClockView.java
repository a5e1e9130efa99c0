/*
 * Draws an analogue clock: a background bitmap stretched over the view, with hour, minute and
 * second hand bitmaps rotated to a time and drawn centred on top. analyzePrivateAttributes reads
 * the image file names and the mode from the watermark config, and restoreData or setClockMode can
 * later replace the mode and the fixed time. In SPECIAL mode the hands show the stored mTime. In
 * RUNNING mode they show the current time, and a DrawThread started on attach posts a redraw to
 * the view's handler every second until mThreadRun is cleared by detach or by a switch to SPECIAL.
 * setClockMode also writes the chosen mode and time into the editor cache so that restoreData can
 * bring them back.
 */
package com.nordetix.instamark.watermark.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;

import com.nordetix.instamark.bean.WatermarkImage;
import com.nordetix.instamark.bean.WatermarkImageKeeper;
import com.nordetix.instamark.utils.AppStateTracker;
import com.nordetix.instamark.watermark.attribute.WatermarkAttributes;
import com.nordetix.instamark.watermark.cache.EditorCache;
import com.nordetix.instamark.watermark.cache.WatermarkData;
import com.nordetix.instamark.watermark.core.WatermarkCover;
import com.nordetix.instamark.watermark.core.WatermarkConfig;
import com.nordetix.instamark.watermark.setter.ClockSetter;
import com.nordetix.instamark.watermark.setter.WatermarkSetterType;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 时钟
 */
public class WatermarkClockView extends AbsWatermarkView implements ClockSetter {
    private static final int SECOND_IN_MINUTE_MAX_NUMBER = 60;
    private static final String CLOCK_MODE = "clockMode";
    private static final String CLOCK_MINUTE = "clockMinute";
    private static final int MINUTE_IN_HOUR_MAX_NUMBER = 60;
    private static final String CLOCK_BACKGROUND = "clockBackground";
    private static final int CLOCK_HOUR_MAX_NUMBER = 12;
    private static final int CIRCLE_ANGLE = 360;

    private Bitmap mHourBitmap;
    private Bitmap mMinuteBitmap;
    private Bitmap mSecondBitmap;
    private static final String MODE_VALUE_SPECIAL = "photoTime";
    private static final String MODE_VALUE_SYSTEM_TIME = "systemTime";
    private static final String CLOCK_SECOND = "clockSecond";
    private static final String CLOCK_HOUR = "clockHour";
    private ClockMode mMode;
    private Rect mCanvasRect;
    private Bitmap mBGBitmap;
    /**
     * Attribute keys this view reads; analyzePrivateAttributes filters the config down to these
     * before parsing.
     */
    private static final List uniqueAttrs = new ArrayList();
    private Paint mPaint;
    private long mTime;
    /**
     * Degrees a hand moves per unit: 360 / 60 = 6 for minutes and seconds, and 360 / 12 = 30 for
     * hours.
     */
    private static final float A_MINUTE_ANGEL = (float) CIRCLE_ANGLE / MINUTE_IN_HOUR_MAX_NUMBER;
    private static final float A_SECOND_ANGEL = (float) CIRCLE_ANGLE / SECOND_IN_MINUTE_MAX_NUMBER;
    private static final float AN_HOUR_ANGEL = (float) CIRCLE_ANGLE / CLOCK_HOUR_MAX_NUMBER;
    /**
     * Ratio of the background file's real width to its loaded width. loadBitmap uses it as the
     * sample size for the hands, so they shrink along with the background.
     */
    private float mScale;

    /**
     * Loop flag for DrawThread. It is volatile so that a false written on the UI thread is seen by
     * the drawing thread, which then exits after its current sleep.
     */
    volatile boolean mThreadRun = false;
    /**
     * Reused on every frame by drawClockTime; setRotate replaces the previous rotation each time.
     */
    private Matrix mMinMatrix = new Matrix();
    private Matrix mHourMatrix = new Matrix();
    private Matrix mSecMatrix = new Matrix();

    static {
        uniqueAttrs.add(CLOCK_BACKGROUND);
        uniqueAttrs.add(CLOCK_HOUR);
        uniqueAttrs.add(CLOCK_MINUTE);
        uniqueAttrs.add(CLOCK_SECOND);
        uniqueAttrs.add(CLOCK_MODE);
    }

    public WatermarkClockView(Context context, WatermarkConfig info, WatermarkCover cover) {
        super(context, info, cover);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFlags(Paint.FILTER_BITMAP_FLAG);
        mPaint.setFilterBitmap(true);
    }

    @Override
    protected void analyzePrivateAttributes(WatermarkConfig info) {
        WatermarkAttributes attrs = info.getAttributes().filter(uniqueAttrs);
        if (attrs.contains(CLOCK_BACKGROUND)) {
            String background = attrs.getValue(CLOCK_BACKGROUND);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the file's full pixel size without allocating pixels; the
            // loader then decodes a copy sized to the view.
            options.inJustDecodeBounds = true;
            String backgroundPath = buildFilePath(background);
            BitmapFactory.decodeFile(backgroundPath, options);
            mBGBitmap = getImageLoader().load(getWatermarkDir(), backgroundPath, getViewWidth(), getViewHeight());
            // Example: a file 800 pixels wide loaded at 400 gives mScale 2.0. The background is
            // handled before the loop below so that the hands are loaded with this scale.
            mScale = (float) options.outWidth / mBGBitmap.getWidth();
        }

        for (int i = 0; i < attrs.size(); i++) {
            String key = attrs.getKey(i);
            if (CLOCK_HOUR.equals(key)) {
                mHourBitmap = loadBitmap(attrs.getValue(key));
            } else if (CLOCK_MINUTE.equals(key)) {
                mMinuteBitmap = loadBitmap(attrs.getValue(key));
            } else if (CLOCK_SECOND.equals(key)) {
                mSecondBitmap = loadBitmap(attrs.getValue(key));
            } else if (CLOCK_MODE.equals(key)) {
                String value = attrs.getValue(CLOCK_MODE);
                if (MODE_VALUE_SPECIAL.equals(value)) {
                    mMode = ClockMode.SPECIAL;
                    // Photo-time mode takes the creation time of the current watermark image; with
                    // no current image, mTime is left unchanged.
                    WatermarkImage watermarkImage = WatermarkImageKeeper.getCurrentWatermarkImage();
                    if(watermarkImage != null){
                        mTime = watermarkImage.getCreateTime();
                    }
                } else if (MODE_VALUE_SYSTEM_TIME.equals(value)) {
                    mMode = ClockMode.RUNNING;
                }
            }
        }
    }

    private Bitmap loadBitmap(String fileName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Ceil keeps the hands at least as reduced as the background, e.g. an mScale of 1.5 gives
        // a sample size of 2. With no background, mScale is 0, and BitmapFactory treats any sample
        // size of 1 or less as no reduction.
        options.inSampleSize = (int) Math.ceil(mScale);
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(buildFilePath(fileName), options);
        return new WeakReference<Bitmap>(bitmap).get();
    }

    private String buildFilePath(String fileName) {
        StringBuilder sb = new StringBuilder();
        sb.append(getWatermarkDir()).append(File.separatorChar).append(fileName);
        return sb.toString();
    }

    @Override
    public WatermarkSetterType getSetterType() {
        return WatermarkSetterType.CLOCK;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops DrawThread, which notices the change after its current one-second sleep.
        mThreadRun = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only RUNNING needs per-second redraws; SPECIAL shows a fixed time that is drawn once.
        if (mMode == ClockMode.RUNNING) {
            mThreadRun = true;
            new DrawThread(this).start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The destination rect is built on the first draw from the measured size and reused for
        // every later frame.
        if (mCanvasRect == null) {
            mCanvasRect = new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }
        drawClock(canvas);
        super.onDraw(canvas);
    }

    private void drawClock(Canvas canvas) {
        // save and restore keep any canvas state changes made while drawing the clock out of
        // super.onDraw.
        canvas.save();
        drawClockBg(canvas);
        drawClockTime(canvas);
        canvas.restore();
    }

    private void drawClockBg(Canvas canvas) {
        if (mBGBitmap != null) {
            canvas.drawBitmap(mBGBitmap, null, mCanvasRect, null);
        }
    }

    private void drawClockTime(Canvas canvas) {
        // A view that got no mode from the config or from restoreData shows the live time.
        if (mMode == null) {
            mMode = ClockMode.RUNNING;
        }
        Calendar c = Calendar.getInstance();
        if (mMode == ClockMode.SPECIAL) {
            // Only SPECIAL overrides the Calendar; RUNNING keeps the current time that getInstance
            // returned.
            c.setTimeInMillis(mTime);
        }

        int hour = c.get(Calendar.HOUR_OF_DAY);
        // Folds 13 to 23 into 1 to 11. Hours 0 and 12 stay as they are, and 12 × 30 = 360° is the
        // same position as 0°.
        if (hour > CLOCK_HOUR_MAX_NUMBER) {
            hour = hour - CLOCK_HOUR_MAX_NUMBER;
        }
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);
        Log.e("time", hour + "...." + minute + "...." + second);
        if (mHourBitmap != null) {
            // The hour hand also moves with the minutes: at 15:30 the hour is 3 and the angle is 3
            // × 30 + 30 / 60 × 30 = 105°.
            mHourMatrix.setRotate(hour * AN_HOUR_ANGEL + ((float) minute / MINUTE_IN_HOUR_MAX_NUMBER) * AN_HOUR_ANGEL, mHourBitmap.getWidth() / 2, mHourBitmap.getHeight() / 2);
            drawMatrixBitmap(canvas, mHourBitmap, mHourMatrix, mCanvasRect);
        }

        if (mMinuteBitmap != null) {
            // Minute and second hands jump in whole 6° steps, so 20 minutes gives 120°.
            mMinMatrix.setRotate(minute * A_MINUTE_ANGEL, mMinuteBitmap.getWidth() / 2, mMinuteBitmap.getHeight() / 2);
            drawMatrixBitmap(canvas, mMinuteBitmap, mMinMatrix, mCanvasRect);
        }

        if (mSecondBitmap != null) {
            mSecMatrix.setRotate(second * A_SECOND_ANGEL, mSecondBitmap.getWidth() / 2, mSecondBitmap.getHeight() / 2);
            drawMatrixBitmap(canvas, mSecondBitmap, mSecMatrix, mCanvasRect);
        }

    }

    /**
     * DrawThread posts this to the view's handler, so invalidate runs on the thread that owns the
     * view.
     */
    Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    private static final long CLOCK_MIN_TIME = 1000;

    private void drawMatrixBitmap(Canvas canvas, Bitmap bitmap, Matrix matrix, Rect dst) {
        // createBitmap with a rotation matrix returns a new bitmap sized to the bounding box of
        // the rotated hand. It is recycled once drawn, so each frame allocates one bitmap per
        // hand.
        Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        // The rotated bitmap is larger than the hand's; it is drawn at the hand's scale, centred on dst.
        float scaleX = (float) dst.width() / bitmap.getWidth(), scaleY = (float) dst.height() / bitmap.getHeight();
        // Example: a 100×100 hand at 45° gives a box of about 141×141. With a 200×200 dst the
        // scale is 2, so the box is drawn about 283 pixels square around dst's centre, and the
        // hand keeps its unrotated size.
        float halfWidth = rotateBitmap.getWidth() * scaleX / 2, halfHeight = rotateBitmap.getHeight() * scaleY / 2;
        canvas.drawBitmap(rotateBitmap, null, new RectF(dst.exactCenterX() - halfWidth, dst.exactCenterY() - halfHeight,
                dst.exactCenterX() + halfWidth, dst.exactCenterY() + halfHeight), null);
        rotateBitmap.recycle();
    }

    @Override
    public String getDefaultOperation() {
        return getWatermarkDefaultOperation();
    }

    @Override
    public String getOperation() {
        return getWatermarkClickOperation();
    }

    /**
     * Drops the references to all four bitmaps without recycling them; later draws skip every
     * image that is now null.
     */
    public void recyle() {
        mBGBitmap = null;
        mHourBitmap = null;
        mMinuteBitmap = null;
        mSecondBitmap = null;
    }

    @Override
    public void restoreData(Bundle bundle) {
        // Keys other than the mode and the fixed time are ignored. Restoring does not start the
        // drawing thread; onAttachedToWindow does that when the mode is RUNNING.
        for (String key : bundle.keySet()) {
            String value = bundle.getString(key);
            if (CLOCK_MODE.equals(key)) {
                mMode = analyzeClockMode(value);
            } else if ("specialTime".equals(key)) {
                // Reads back the decimal string written by saveChange; a non-numeric value throws
                // NumberFormatException.
                mTime = Long.parseLong(value);
            }
        }
    }

    /**
     * Maps the stored strings back to modes. Any other value, null included, returns null, which
     * drawClockTime later treats as RUNNING.
     */
    private ClockMode analyzeClockMode(String value) {
        ClockMode mode = null;
        if (MODE_VALUE_SPECIAL.equals(value)) {
            mode = ClockMode.SPECIAL;
        } else if (MODE_VALUE_SYSTEM_TIME.equals(value)) {
            mode = ClockMode.RUNNING;
        }
        return mode;
    }

    @Override
    public void setClockMode(ClockMode mode, long time) {
        // The state flag and the cache are updated before the mode changes, so the saved value
        // matches what the next draw shows.
        AppStateTracker.setChanged(true);
        saveChange(mode,time);
        mMode = mode;
        if (mode == ClockMode.RUNNING) {
            // One thread at a time; before attach onAttachedToWindow starts it.
            if (!mThreadRun && isAttachedToWindow()) {
                mThreadRun = true;
                new DrawThread(this).start();
            }
        } else if (mode == ClockMode.SPECIAL) {
            // With the thread stopped, the hands stay at mTime on each later draw.
            mThreadRun = false;
            mTime = time;
        }
        // Redraws at once so the new mode shows without waiting for the thread's next tick.
        invalidate();
    }

    private void saveChange(ClockMode mode, long time) {
        // Nothing is saved when the editor cache has no data for this watermark. Entries are keyed
        // by the view id, and the time is stored only for SPECIAL.
        WatermarkData data = EditorCache.getInstance().get(getWatermarkId());
        if(data != null){
            if(mode == ClockMode.RUNNING){
                data.put(getId(),CLOCK_MODE,MODE_VALUE_SYSTEM_TIME);
            } else if(mode == ClockMode.SPECIAL){
                data.put(getId(),CLOCK_MODE,MODE_VALUE_SPECIAL);
                data.put(getId(), "specialTime", time + "");
            }
        }
    }

    /**
     * Changes the fixed time without a redraw or a cache write; the new time appears on the next
     * draw in SPECIAL mode.
     */
    public void setTime(long time) {
        mTime = time;
    }

    public enum ClockMode {
        /**
         * 当前系统时间，表的指针会一秒走一格。
         */
        RUNNING,
        /**
         * 拍照时间
         */
        SPECIAL;
    }

    /**
     * 运行期间每秒请求一次重绘
     */
    static class DrawThread extends Thread {
        /**
         * A strong reference to the view, held for as long as the loop runs.
         */
        private final WatermarkClockView clockView;

        DrawThread(WatermarkClockView watermarkClockView) {
            super();
            clockView = watermarkClockView;
        }

        @Override
        public void run() {
            super.run();
            while (clockView.mThreadRun) {
                // getHandler returns null while the view is detached, so ticks in that window are
                // skipped rather than queued.
                if (clockView.getHandler() != null) {
                    clockView.getHandler().post(clockView.mRefreshRunnable);
                }
                try {
                    // An interrupt only cuts this sleep short; the loop still continues while
                    // mThreadRun is true.
                    sleep(CLOCK_MIN_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
