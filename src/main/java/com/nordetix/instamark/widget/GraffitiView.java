/*
 * Implements a freehand drawing view in which touch strokes are painted into an offscreen cache
 * bitmap and kept as DrawAction records for undo and redo. A touch down starts a new Path and
 * record, moves extend it with quadratic smoothing, and the stroke is drawn live on top of the
 * cache until the finger lifts. On lift the stroke is painted into the cache, with the CLEAR
 * xfermode when erasing, and pushed on the undo stack. Undo and redo move records between the two
 * stacks, then rebuild the cache by replaying the undo stack in order. extractBitmap crops the
 * cache to the bounds of the non-eraser strokes.
 */
package com.nordetix.instamark.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.nordetix.instamark.logging.AppLog;
import com.nordetix.instamark.utils.ScreenUtils;

public class GraffitiView extends View {
	public static final int DEFAULT_PAINT_COLOR = Color.rgb(186, 255, 101);
	/**
	 * Holds every committed stroke. It is recreated blank on size change, undo, redo and clear,
	 * and released at detach.
	 */
	protected Bitmap cacheBitmap;
	protected Canvas cacheCanvas;

	// Paints
	private Paint cachePaint;

	protected Paint strokePaint;

	protected Paint outlinePaint;

	/**
	 * Committed records in drawing order; redoStack holds undone ones, and each new commit empties
	 * redoStack.
	 */
	protected PathStack undoStack;
	protected PathStack redoStack;
	/**
	 * Shares its Paint object with strokePaint at touch down. Because initStrokePaint allocates a
	 * new Paint, later color or width changes leave older records unchanged.
	 */
	protected DrawAction currentRecord;
	protected float paintWidth = 12f;
	protected int paintColor = DEFAULT_PAINT_COLOR;
	protected int outlineColor = DEFAULT_PAINT_COLOR;
	protected int backgroundColor = Color.WHITE;
	protected float eraserWidth = 12f;

	@Deprecated
	private int blurRadius = 10;

	// Path stuff
	private float lastX;
	private float lastY;
	protected Path currentPath; // current operation path
	protected boolean eraserMode = false;

	/**
	 * Once set, this effect is reapplied by every initStrokePaint, so the dash survives color,
	 * width and eraser changes.
	 */
	private PathEffect dashEffect;

	PorterDuffXfermode eraserXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

	/**
	 * Bitmap.createBitmap rejects a zero width or height, so this must run only after layout has
	 * given the view a size. The new bitmap is blank, so callers replay the undo stack afterwards
	 * when strokes must stay visible.
	 */
	protected void createCacheBitmap() {
		if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
			cacheBitmap.recycle();
		}
		cacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Config.ARGB_8888);

		if (cacheCanvas == null) {
			cacheCanvas = new Canvas(cacheBitmap);
		} else {
			cacheCanvas.setBitmap(cacheBitmap);
		}
	}

	protected void drawCurrentPath(Canvas canvas) {
		AppLog.debug("GraffitiView", "super drawCurrentPath ");
		if (currentPath != null) {
			// The outline is drawn first so that the stroke sits on top of it.
			if (outlinePaint != null) {
				canvas.drawPath(currentPath, outlinePaint);
			}
			canvas.drawPath(currentPath, strokePaint);
		}
	}

	protected void initStrokePaint() {
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Style.STROKE);
		strokePaint.setStrokeJoin(Join.ROUND);
		strokePaint.setStrokeCap(Cap.ROUND);
		strokePaint.setStrokeWidth(paintWidth);
		strokePaint.setColor(paintColor);

		if (dashEffect != null) {
			strokePaint.setPathEffect(dashEffect);
		}
	}

	@Deprecated
	protected void initOutlinePaint() {
		outlinePaint = new Paint();
		outlinePaint.setAntiAlias(true);
		outlinePaint.setStyle(Style.STROKE);
		// For example, a paint width of 12 gives a 17-pixel outline, blurred with blurRadius
		// around the stroke.
		outlinePaint.setStrokeWidth(paintWidth + 5f);
		outlinePaint.setMaskFilter(new BlurMaskFilter(blurRadius, Blur.SOLID));
		outlinePaint.setStrokeJoin(Join.ROUND);
		outlinePaint.setStrokeCap(Cap.ROUND);
		outlinePaint.setColor(outlineColor);
	}

	private void initPaints(int displayWidth, int displayHeight) {
		// outlinePaint stays null until setOutlinePaintColor is called, so outline drawing is
		// skipped by default.
		cachePaint = new Paint(Paint.DITHER_FLAG);

		undoStack = new PathStack(this);
		redoStack = new PathStack(this);

		initStrokePaint();

	}

	public GraffitiView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		int[] dims = ScreenUtils.getScreenSize(context);
		initPaints(dims[0], dims[1]);
	}

	public GraffitiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		int[] dims = ScreenUtils.getScreenSize(context);
		initPaints(dims[0], dims[1]);
	}

	protected void applyEraserMode() {
		// The xfermode is set only for the commit draw in finishPath; the live preview uses the
		// plain green eraser paint.
		if (eraserMode) {
			strokePaint.setXfermode(eraserXfermode);
		}
	}

	protected void clearEraserMode() {
		if (strokePaint.getXfermode() != null) {
			strokePaint.setXfermode(null);
		}
	}

	/**
	 * These bounds are not enforced by setPaintWidth or setEraserWidth.
	 */
	public static float getMinStrokeWidth() {
		return 1f;
	}

	public static float getMaxStrokeWidth() {
		return 50f;
	}

	public static float getDefaultStrokeWidth() {
		return 12f;
	}

	public static float getDefaultEraserWidth() {
		return 12f;
	}

	private void startPath(float x, float y) {
		currentPath.moveTo(x, y);
		this.lastX = x;
		this.lastY = y;
	}

	private void extendPath(float x, float y) {
		float dx = Math.abs(x - this.lastX);
		float dy = Math.abs(y - this.lastY);
		// Moves under 3 pixels on both axes are ignored. For example, from (10,10) a move to
		// (16,10) adds a curve controlled by (10,10) ending at the midpoint (13,10), then stores
		// (16,10); a move to (11,11) adds nothing.
		if (dx >= 3f || dy >= 3f) {
			currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
			this.lastX = x;
			this.lastY = y;
		}
	}

	private void finishPath(float x, float y) {
		// A lift within 3 pixels of the last kept point adds a tiny segment so that a tap still
		// leaves a round-capped dot. Otherwise the path is closed at the last kept point, not at
		// the lift point.
		if (Math.abs(x - lastX) < 3f && Math.abs(y - lastY) < 3f) {
			currentPath.rLineTo(0.01f, 0.01f);
		} else {
			currentPath.lineTo(lastX, lastY);
		}

		// The order matters: the CLEAR mode is set, the stroke is drawn into the cache, the mode
		// is cleared from the shared paint, and only then is the record committed.
		applyEraserMode();

		drawForeground();

		clearEraserMode();

		commitPath();

		if (pathListener != null) {
			pathListener.onPathAdded();
		}
	}

	protected void drawForeground() {
		AppLog.debug("GraffitiView", "super drawForeground ");
		if (outlinePaint != null && !eraserMode) {
			cacheCanvas.drawPath(currentPath, outlinePaint);
		}
		cacheCanvas.drawPath(currentPath, strokePaint);
	}

	protected void commitPath() {
		if (eraserMode) {
			currentRecord.eraser = true;
		}
		redoStack.clear();
		undoStack.push(currentRecord);
		// Nulling the path stops drawCurrentPath from drawing the committed stroke a second time.
		currentPath = null;
	}

	private void applyDashEffect() {
		// The pattern is 10 pixels on, 7 off, with a phase of 1.
		dashEffect = new DashPathEffect(new float[] { 10, 7, 10, 7 }, 1f);
		strokePaint.setPathEffect(dashEffect);
	}

	protected void redrawAllPaths() {
		DrawAction[] paths = undoStack.toArray();
		if (paths != null) {
			for (DrawAction drawPath : paths) {
				// Eraser records get the CLEAR mode only for this draw, and their original
				// xfermode is restored afterwards. Eraser records also skip the outline.
				if (drawPath.eraser) {
					Xfermode originXfermode = drawPath.paint.getXfermode();
					drawPath.paint.setXfermode(eraserXfermode);
					cacheCanvas.drawPath(drawPath.path, drawPath.paint);
					drawPath.paint.setXfermode(originXfermode);
				} else {
					if (drawPath.outlinePaint != null) {
						cacheCanvas.drawPath(drawPath.path, drawPath.outlinePaint);
					}
					cacheCanvas.drawPath(drawPath.path, drawPath.paint);
				}
				AppLog.error("GraffitiView", "重绘 redrawPath " + drawPath.id + " drawPath.isEraser " + drawPath.eraser);
			}
		}
		invalidate();
	}

	public int undo() {
		createCacheBitmap();
		int undoStackSize = 0;
		// The count returned is the number of records left: with 3 records, undo pops one and
		// returns 2; an empty stack returns 0.
		if (!undoStack.isEmpty()) {
			DrawAction lastPath = undoStack.pop();
			redoStack.push(lastPath);
			redrawAllPaths();
			undoStackSize = undoStack.size();
		}
		return undoStackSize;

	}

	public float getEraserWidth() {
		return eraserWidth;
	}

	public int getPaintColor() {
		return paintColor;
	}

	public float getPaintWidth() {
		return paintWidth;
	}

	public int redo() {
		int redoStackSize = 0;
		if (!redoStack.isEmpty()) {
			// The cache is rebuilt only when there is something to redo; the result is the number
			// of records left on redoStack.
			createCacheBitmap();
			DrawAction lastPath = redoStack.pop();
			undoStack.push(lastPath);
			redrawAllPaths();
			redoStackSize = redoStack.size();
		}
		return redoStackSize;

	}

	public boolean canUndo() {
		return undoStack.size() > 0;
	}

	public boolean canRedo() {
		return redoStack.size() > 0;
	}

	public boolean hasPaths() {
		return undoStack.size() > 0;
	}

	public void clearAll() {
		createCacheBitmap();
		undoStack.clear();
		redoStack.clear();
		onReset();
		invalidate();
	}

	/**
	 * Same as clearAll but without invalidate, so the screen keeps its old content until the next
	 * redraw.
	 */
	public void clearAllSilently() {
		createCacheBitmap();
		undoStack.clear();
		redoStack.clear();
		onReset();
	}

	protected void onReset() {
	}

	public void enableEraser() {
		enterEraserMode();
	}

	public void disableEraser() {
		exitEraserMode();
	}

	public void enterEraserMode() {
		// A fresh paint with green color and eraserWidth is used for the preview; the actual
		// clearing comes from applyEraserMode at commit.
		initStrokePaint();
		strokePaint.setXfermode(null);
		strokePaint.setColor(Color.GREEN);
		strokePaint.setStrokeWidth(eraserWidth);
		eraserMode = true;
	}

	public void exitEraserMode() {
		eraserMode = false;
		// The paint is rebuilt from paintColor and paintWidth, dropping the eraser color and
		// width.
		initStrokePaint();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// reattached without a size change: rebuild the cache released at detach from the drawn paths
		if (cacheBitmap == null && getWidth() > 0 && getHeight() > 0) {
			createCacheBitmap();
			redrawAllPaths();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (cacheBitmap != null) {
			cacheBitmap.recycle();
			cacheBitmap = null;
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Pixels cleared in the cache are transparent, so the background color shows through where
		// strokes were erased.
		canvas.drawColor(backgroundColor);
		// The in-progress stroke is drawn last, on top of the committed ones.
		canvas.drawBitmap(cacheBitmap, 0, 0, cachePaint);
		drawCurrentPath(canvas);
	}

	@Override
	protected void onSizeChanged(int width, int height, int old_width, int old_height) {
		super.onSizeChanged(width, height, old_width, old_height);
		createCacheBitmap();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float eventX = event.getX();
		float eventY = event.getY();
		switch (event.getAction()) {
		// A cancel commits the stroke just as a lift does.
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			finishPath(eventX, eventY);
			invalidate();
			break;
		case MotionEvent.ACTION_DOWN:
			if (pathListener != null)
				pathListener.onDrawingStarted();
			startNewPath();
			startPath(eventX, eventY);
			invalidate();
			break;

		case MotionEvent.ACTION_MOVE:
			extendPath(eventX, eventY);
			invalidate();
			break;
		}

		// Returning true for every event keeps the following move and up events coming to this
		// view.
		return true;
	}

	public boolean isEraserMode() {
		return eraserMode;
	}

	protected RectF getDrawnRect() {
		DrawAction[] drawPaths = undoStack.toArray();
		if (drawPaths == null) {
			return null;
		}
		Path finalPath = new Path();
		for (DrawAction path : drawPaths) {
			// Eraser strokes are left out, so areas they cleared still count toward the bounds.
			if (!path.eraser) {
				finalPath.addPath(path.path);
			}
		}

		RectF bounds = new RectF();
		finalPath.computeBounds(bounds, false);
		AppLog.info(GraffitiView.class.getSimpleName(), "finalPath " + bounds);
		return bounds;
	}

	public Bitmap extractBitmap() {
		// bounds for all of the drawn points
		RectF dst = getDrawnRect();
		Bitmap newBitmap = null;
		if (dst != null && cacheBitmap != null) {
			// The padding uses the current paint width, not each record's own width. For example,
			// bounds (100,50,300,200) with width 12 become (88,38,312,212), which gives x 88, y
			// 38, width 224 and height 164. These are then clamped to the cache's size.
			float strokeWidth = getPaintWidth();
			dst.top -= strokeWidth;
			dst.bottom += strokeWidth;
			dst.left -= strokeWidth;
			dst.right += strokeWidth;

			AppLog.info(GraffitiView.class.getSimpleName(), "extractBitmap2 " + dst);
			int x = (int) dst.left;
			int y = (int) dst.top;
			int width = (int) dst.width();
			int height = (int) dst.height();
			if (x < 0) {
				x = 0;
			}
			if (y < 0) {
				y = 0;
			}
			if (x + width > cacheBitmap.getWidth()) {
				width = cacheBitmap.getWidth() - x;
			}
			if (y + height > cacheBitmap.getHeight()) {
				height = cacheBitmap.getHeight() - y;
			}

			newBitmap = Bitmap.createBitmap(cacheBitmap, x, y, width, height);
		}

		return newBitmap;

	}

	protected void startNewPath() {
		currentPath = new Path();
		currentRecord = new DrawAction(this);
		currentRecord.path = currentPath;
		// The record keeps references to the paints current at touch down.
		currentRecord.paint = strokePaint;
		currentRecord.outlinePaint = outlinePaint;
	}

	public void setEraserWidth(float eraserWidth) {
		// Any change switches to eraser mode, even when the view was drawing.
		if (eraserWidth != this.eraserWidth) {
			this.eraserWidth = eraserWidth;
			enterEraserMode();
		}
	}

	private OnPathAddedListener pathListener;

	public void setOnPathAddedListener(OnPathAddedListener pathListener) {
		this.pathListener = pathListener;
	}

	@Deprecated
	public void setOutlinePaintColor(int color) {
		this.eraserMode = false;

		this.outlineColor = color;
		// From now on, each non-eraser stroke is drawn over this outline, both live and on replay.
		initOutlinePaint();
	}

	public void setPaintColor(int paintColor) {
		this.eraserMode = false;

		this.paintColor = paintColor;
		// The eraser flag is cleared and the stroke paint is rebuilt, so the next stroke draws in
		// the new color.
		initStrokePaint();
	}

	public void setPaintWidth(float paintWidth) {
		if (paintWidth != this.paintWidth) {
			this.eraserMode = false;
			this.paintWidth = paintWidth;
			initStrokePaint();
		}
	}

	@Deprecated
	public void setPathEffect(PathEffectStyle effect) {
		// Only DASH changes the paint; other values leave it as it is.
		if (effect == PathEffectStyle.DASH) {
			applyDashEffect();
		}
	}

}
