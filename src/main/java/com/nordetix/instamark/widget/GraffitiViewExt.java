/*
 * Draws freehand strokes in up to three layers on the same path: an outline, a middle stroke and
 * an inner stroke, all set up together by a BrushEffect and a BrushInfo. startNewPath stores
 * references to the current paint objects in a DrawnPath record. For that reason every later
 * change to width, colour, brush effect or eraser mode first swaps in copies through copyPaints, so strokes
 * already recorded keep their look. Undo and redo move records between undoStack and redoStack and
 * repaint cacheCanvas: undo replays the whole remaining stack, while redo draws only the restored
 * record. Eraser mode backs up the outline paint, paints with a background-coloured copy, and puts
 * the backup back on exit.
 */
package com.nordetix.instamark.widget;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.nordetix.instamark.brush.BrushEffect;
import com.nordetix.instamark.brush.BrushInfo;
import com.nordetix.instamark.brush.BrushPresets;
import com.nordetix.instamark.logging.AppLog;

public class GraffitiViewExt extends GraffitiView {
    private BrushInfo brushInfo;

    /**
     * Never null, because setBrushEffect ignores null arguments, so drawPaths and startNewPath can
     * always read midEnabled and innerEnabled.
     */
    private BrushEffect brushEffect = BrushEffect.DEFAULT;

    protected Paint innerPaint;

    /**
     * Holds the outline paint that was in use before eraser mode. It is null when not erasing and
     * after restoreOutlinePaint.
     */
    private Paint savedOutlinePaint = null;

    public GraffitiViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Draws in the order outline, then middle, then inner, so each later layer lands on top of the
     * one before.
     */
    private void drawPaths(final Canvas canvas, boolean display) {
        int color = outlinePaint.getColor();
        if (!display) {
            canvas.drawPath(currentPath, outlinePaint);
        } else {
            canvas.drawPath(currentPath, outlinePaint);
        }
        AppLog.debug("GraffitiView", "processDraw mPathOutlinePaint color "
                + color + " " + outlinePaint.getStrokeWidth() + " getMaskFilter " + outlinePaint.getMaskFilter() +
                " isEmpty ? " + currentPath.isEmpty());
        // The middle and inner layers are drawn only when the current effect enables them and
        // eraser mode is off, so while erasing only the background-coloured outline is laid down.
        if (strokePaint != null && brushEffect.midEnabled && !eraserMode) {
            canvas.drawPath(currentPath, strokePaint);
        }

        if (innerPaint != null && brushEffect.innerEnabled && !eraserMode) {
            canvas.drawPath(currentPath, innerPaint);
            AppLog.debug("GraffitiView", "processDraw mInnerPaint "
                    + innerPaint.getColor() + " " + innerPaint.getStrokeWidth() + " getMaskFilter " + innerPaint.getMaskFilter());
        }
    }

    private void setLayerToHW(View v) {
        if (!v.isInEditMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    /**
     * setLayerType is called on this view. The argument is only checked for edit mode, and the API
     * level check guards the Honeycomb-era method. initPaints calls this to request a software
     * layer.
     */
    private void setLayerToSW(View v) {
        if (!v.isInEditMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Must run after the three paints are created, because setBrushEffect passes them to
     * BrushEffect.apply. The outline starts red at width 15 before the DEFAULT effect with
     * presets[1] reconfigures all three paints.
     */
    private void initPaints() {
        paintWidth = 15;

        outlinePaint = new Paint();
        outlinePaint.setStrokeWidth(paintWidth);
        outlinePaint.setColor(Color.RED);
        setPaintDefaultProperties(outlinePaint);

        strokePaint = new Paint();
        setPaintDefaultProperties(strokePaint);
        innerPaint = new Paint();
        setPaintDefaultProperties(innerPaint);

        setBrushEffect(getContext(), BrushEffect.DEFAULT, BrushPresets.presets[1]);
        setLayerToSW(this);
    }

    /**
     * Replaces each non-null paint with a copy, so settings changed afterwards leave the paints
     * held by DrawnPath records untouched. Example: a stroke drawn at width 15 followed by
     * setPaintWidth(30) keeps its record at 15, because the new width goes onto the copy.
     */
    private void copyPaints() {
        if (outlinePaint != null) {
            outlinePaint = new Paint(outlinePaint);
        }

        if (strokePaint != null) {
            strokePaint = new Paint(strokePaint);
        }

        if (innerPaint != null) {
            innerPaint = new Paint(innerPaint);
        }
    }

    /**
     * Clears the backup after restoring it, so a second call without a new backup does nothing.
     */
    private void restoreOutlinePaint() {
        if (savedOutlinePaint != null) {
            outlinePaint = savedOutlinePaint;
            savedOutlinePaint = null;
        }
    }

    /**
     * Keeps the reference itself, not a copy. enterEraserMode calls copyPaints right after, so the
     * eraser settings go onto a new object and the backed-up paint stays unchanged.
     */
    private void backupOutlinePaint() {
        savedOutlinePaint = outlinePaint;
    }

    /**
     * Ignored unless both the effect and the info are non-null. The paints are configured from the
     * brush info with the context first, then recoloured with paintColor through the colour
     * overload.
     */
    public void setBrushEffect(final Context context, BrushEffect brushEffect, BrushInfo brushInfo) {
        if (brushEffect != null && brushInfo != null) {
            this.brushEffect = brushEffect;
            this.brushInfo = brushInfo;
            copyPaints();

            AppLog.debug("GraffitiView", "setBrushEffect type " + brushEffect + " info " + brushInfo);
            this.brushEffect.apply(outlinePaint, strokePaint, innerPaint, context, this.brushInfo);
            this.brushEffect.apply(outlinePaint, strokePaint, innerPaint, paintColor);
        }
    }

    @Override
    protected void drawCurrentPath(Canvas canvas) {
        if (currentPath != null) {
            drawPaths(canvas, true);
        }
    }

    @Override
    protected void applyEraserMode() {
        if (eraserMode)
            outlinePaint.setXfermode(eraserXfermode);
    }

    /**
     * Removes any transfer mode from both the outline and inner paints, after the superclass has
     * done its own clearing.
     */
    @Override
    protected void clearEraserMode() {
        super.clearEraserMode();
        if (outlinePaint.getXfermode() != null)
            outlinePaint.setXfermode(null);
        if (innerPaint.getXfermode() != null)
            innerPaint.setXfermode(null);
    }

    /**
     * Replays every record in undoStack order onto cacheCanvas, using the same outline, middle,
     * inner layering as drawPaths. For eraser records the shared outline paint gets eraserXfermode
     * only for the draw, and its own transfer mode is restored afterwards. invalidate then shows
     * the rebuilt cache.
     */
    @Override
    protected void redrawAllPaths() {
        DrawAction[] pathArray = undoStack.toArray();
        if (pathArray != null) {
            for (DrawAction action : pathArray) {
                // Assumes every entry in the stack is a DrawnPath; any other DrawAction subtype
                // would throw ClassCastException.
                DrawnPath drawPath = (DrawnPath) action;
                if (drawPath.eraser) {
                    Xfermode originXfermode = drawPath.outlinePaint.getXfermode();
                    drawPath.outlinePaint.setXfermode(eraserXfermode);
                    cacheCanvas.drawPath(drawPath.path, drawPath.outlinePaint);
                    drawPath.outlinePaint.setXfermode(originXfermode);
                } else {
                    cacheCanvas.drawPath(drawPath.path, drawPath.outlinePaint);
                    if (drawPath.midPaint != null && drawPath.midVisible)
                        cacheCanvas.drawPath(drawPath.path, drawPath.midPaint);
                    if (drawPath.innerPaint != null && drawPath.innerVisible)
                        cacheCanvas.drawPath(drawPath.path, drawPath.innerPaint);
                }
                AppLog.info("GraffitiView", "重绘 redrawPath " + drawPath.id + " drawPath.isEraser " + drawPath.eraser);
            }
        }
        invalidate();
    }

    /**
     * Moves the newest record to the redo stack and rebuilds the cache from the rest. It returns
     * the number of records left, or 0 when nothing was undone. Example: three strokes, one undo
     * returns 2.
     */
    @Override
    public int undo() {
        // Runs before the empty check, so it happens even when there is nothing to undo.
        createCacheBitmap();

        DrawAction drawAction;
        int count = 0;
        if (!undoStack.isEmpty()) {
            drawAction = undoStack.pop();
            redoStack.push(drawAction);

            redrawAllPaths();
            count = undoStack.size();
        }
        return count;
    }

    public BrushEffect getBrushEffect() {
        return brushEffect;
    }

    public BrushInfo getBrushInfo() {
        return brushInfo;
    }

    public DevicePolicyManager getDevicePolicyManager() {
        return (DevicePolicyManager) getContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
    }

    @Deprecated
    @Override
    public int getPaintColor() {
        return super.getPaintColor();
    }

    /**
     * Each getter reports the colour of one layer's current paint: inner, middle and outline.
     */
    public int getPaintColorInner() {
        return innerPaint.getColor();
    }

    public int getPaintColorMid() {
        return strokePaint.getColor();
    }

    public int getPaintColorOutter() {
        return outlinePaint.getColor();
    }

    /**
     * Pushes the newest undone record back and draws only that record on top of the existing
     * cache, rather than replaying everything, because it is the latest stroke. It returns the
     * redo records left. Example: two undone strokes, one redo returns 1.
     */
    @Override
    public int redo() {
        int ret = 0;
        if (!redoStack.isEmpty()) {
            DrawAction drawAction = redoStack.pop();
            undoStack.push(drawAction);
            DrawnPath drawPath = (DrawnPath) drawAction;
            if (drawPath.eraser) {
                Xfermode originXfermode = drawPath.outlinePaint.getXfermode();
                drawPath.outlinePaint.setXfermode(eraserXfermode);
                cacheCanvas.drawPath(drawPath.path, drawPath.outlinePaint);
                drawPath.outlinePaint.setXfermode(originXfermode);
            } else {
                cacheCanvas.drawPath(drawPath.path, drawPath.outlinePaint);
                if (drawPath.midPaint != null && drawPath.midVisible)
                    cacheCanvas.drawPath(drawPath.path, drawPath.midPaint);
                if (drawPath.innerPaint != null && drawPath.innerVisible)
                    cacheCanvas.drawPath(drawPath.path, drawPath.innerPaint);
            }
            invalidate();
            ret = redoStack.size();
        }
        return ret;
    }

    /**
     * The backup has to come before copyPaints; otherwise the edits below would land on the paint
     * being saved. The working outline is then set to the background colour at eraserWidth, with
     * no path effect, shadow or transfer mode.
     */
    @Override
    public void enterEraserMode() {
        backupOutlinePaint();
        copyPaints();
        outlinePaint.setXfermode(null);
        outlinePaint.setColor(backgroundColor);
        outlinePaint.setStrokeWidth(eraserWidth);
        outlinePaint.setPathEffect(null);
        outlinePaint.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
        eraserMode = true;
    }

    /**
     * Copies after restoring, so new strokes get a fresh object rather than the paint that the
     * pre-eraser records reference.
     */
    @Override
    public void exitEraserMode() {
        restoreOutlinePaint();
        copyPaints();
        eraserMode = false;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }


    @Override
    protected RectF getDrawnRect() {
        return super.getDrawnRect();
    }

    /**
     * Each stroke gets its own Path. The record shares the live paint objects rather than copies,
     * which is why the setters copy before changing anything. The layer visibility flags are taken
     * from the effect active right now.
     */
    @Override
    protected void startNewPath() {
        currentPath = new Path();
        DrawnPath pathWithPaint = new DrawnPath(this);
        pathWithPaint.path = currentPath;
        pathWithPaint.midPaint = strokePaint;
        pathWithPaint.outlinePaint = outlinePaint;
        pathWithPaint.innerPaint = innerPaint;
        pathWithPaint.innerVisible = brushEffect.innerEnabled;
        pathWithPaint.midVisible = brushEffect.midEnabled;
        currentRecord = pathWithPaint;
    }

    @Override
    public void setEraserWidth(float width) {
        // Skipped when the width is unchanged. In eraser mode the width goes onto a copy of the
        // outline paint; in brush mode it waits for enterEraserMode.
        if (width != eraserWidth) {
            eraserWidth = width;
            if (eraserMode) {
                copyPaints();
                outlinePaint.setStrokeWidth(eraserWidth);
            }
        }
    }

    /**
     * Updates both colour fields, then copies the paints so recorded strokes keep their colours,
     * and only then applies the colour.
     */
    @Override
    public void setPaintColor(int color) {
        paintColor = color;
        outlineColor = color;

        copyPaints();
        brushEffect.apply(outlinePaint, strokePaint, innerPaint, color);
    }

    public void setPaintDefaultProperties(Paint paint) {
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * No-op when the width is unchanged. NEON and BEAM are set up again from the brush info, with
     * a null context, and from paintColor before the three-paint apply; every other effect gets
     * only the three-paint apply.
     */
    @Override
    public void setPaintWidth(float width) {
        if (width != paintWidth) {
            paintWidth = width;
            copyPaints();
            outlinePaint.setStrokeWidth(paintWidth);
            if (brushInfo != null) {
                if (brushEffect == BrushEffect.NEON || brushEffect == BrushEffect.BEAM) {
                    brushEffect.apply(outlinePaint, strokePaint, innerPaint, null, brushInfo);
                    brushEffect.apply(outlinePaint, strokePaint, innerPaint, paintColor);
                }
                brushEffect.apply(outlinePaint, strokePaint, innerPaint);
            }
        }
    }

    /**
     * Draws the stroke in progress into cacheCanvas, so it becomes part of the cached bitmap.
     */
    @Override
    protected void drawForeground() {
        drawPaths(cacheCanvas, false);
    }

    @Override
    protected void onReset() {
        super.onReset();
    }

}
