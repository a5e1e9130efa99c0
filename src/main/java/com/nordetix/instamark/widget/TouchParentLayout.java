/*
 * Hosts watermark decorations and turns touches on them into selection, drag, pinch-scale and
 * handle-driven rotate-and-scale. onTouch, the touch listener on decor views, picks the touched
 * decor and a touchMode (1 move, 2 rotate handle, 3 delete handle, 4 edit handle) on ACTION_DOWN.
 * dispatchTouchEvent then routes the gesture's events either to handleRotate or to the scale, drag
 * and gesture detectors, and resetTouch clears the mode on UP or CANCEL. selectedTarget and
 * touchTarget are the shared state, and transforms run only while both name the same decor.
 * Scaling goes through setTargetScale, which resizes the wrapper and gives its handles the
 * reciprocal scale.
 */
package com.nordetix.instamark.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nordetix.instamark.gesture.DragGestureDetector;
import com.nordetix.instamark.gesture.RotationGestureDetector;
import com.nordetix.instamark.decor.WatermarkDecor;
import com.nordetix.instamark.decor.WatermarkViewIds;
import com.nordetix.instamark.logging.AppLog;
import com.nordetix.instamark.ui.CustomActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements both listeners so decor wrappers and handle views can be wired straight to this
 * layout; onClick covers delete, edit and plain selection clicks.
 */
public class TouchParentLayout extends RelativeLayout implements
		View.OnClickListener, View.OnTouchListener {
	// for debug

	private void logLayout(String event) {

	}

	/**
	 * 旋转时吸附的角度,必须在四个90度任何一个角度的偏移3度之内才会吸附
	 */
	private static final List<Integer> SNAP_ANGLES = new ArrayList<Integer>();
	static {
		// Only non-negative right angles are listed; snapToRightAngle compares the absolute angle
		// and restores the sign, so -90 and -270 snap too.
		SNAP_ANGLES.add(0); // angle 0
		SNAP_ANGLES.add(90); // angle 90
		SNAP_ANGLES.add(180); // angle 180
		SNAP_ANGLES.add(270); // angle 270
	}

	private static final String TAG = "TouchParentLayout";

	/**
	 * Receives long-press, touch, delete and edit callbacks and is dereferenced without a null
	 * check, so setTargetTapListener must be called before the user touches a decor.
	 */
	TargetTapListener tapListener;

	private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

		@Override
		public void onShowPress(MotionEvent e) {

		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			// The gesture detector only receives events while the selected decor is also the
			// touched one, so touchTarget names that decor here; it is half-faded and handed to
			// tapListener.
			touchTarget.setAlpha(0.5f);
			tapListener.setOnLongPressDecor(touchTarget);
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return false;
		}

	};

	/**
	 * Pointer offset from the target wrapper's centre and its length, set by storeTouchStart on
	 * ACTION_DOWN and advanced after each rotate step, so handleRotate works in increments.
	 */
	private float prevOffsetX, prevOffsetY;

	private float prevDistance;

	/**
	 * Built lazily in dispatchTouchEvent from this layout's own matrix; once both are set they are
	 * not rebuilt by this class.
	 */
	Matrix linearMatrix = null, inverseMatrix = null;
	/**
	 * 选择框绘制
	 */
	Paint dashPaint = new Paint();

	private ScaleGestureDetector scaleDetector;

	private DragGestureDetector dragDetector;

	@Deprecated
	private TapGestureListener tapGestureListener;

	@Deprecated
	private GestureDetector tapDetector;

	@Deprecated
	private RotationGestureDetector rotationDetector;

	private GestureDetector gestureDetector;

	private boolean dragging = false;

	@SuppressWarnings("unused")
	private boolean scaling = false;

	/**
	 * -1 idle, 1 move, 2 rotate handle, 3 delete handle, 4 edit handle; isMoving and isRotating
	 * test only 1 and 2.
	 */
	int touchMode = -1;

	private WatermarkDecor selectedTarget = null;
	private WatermarkDecor touchTarget;
	/**
	 * Scale last passed to setTargetScale; moving from above 1 to below 1 or back calls
	 * resetViewScales first, because the two branches set handle scales and translations
	 * differently.
	 */
	private float currentScale = 1;
	
	public TouchParentLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		initPaint();
		initDetectors();
		// ViewGroups skip onDraw by default; this turns drawing back on.
		setWillNotDraw(false);
	}

	private float distance(float dx, float dy) {
		return (float) Math.sqrt((dx * dx + dy * dy));
	}

	/**
	 * Builds a debug line such as "i:0=1234 , i:1=5678 , " from each child's index and hashCode.
	 */
	public static String describeChildren(ViewGroup treeSection) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < treeSection.getChildCount(); i++) {
			View child = treeSection.getChildAt(i);
			buf.append("i:").append(i).append("=").append(child.hashCode())
					.append(" , ");
		}
		return buf.toString();
	}

	/**
	 * Shrink path of setTargetScale. The padding values are the room the corner handles need
	 * across and down; scaleOut is raised so the shrunken wrapper never gets smaller than that
	 * room.
	 */
	private void fitTargetScale(float scaleOut) {
		WatermarkDecor target = getTouchedTarget();
		View wrapperView = target.getWrapperView();
		View frameView = target.getWatermarkView();
		View rotateView = target.getRotateView();
		View deleteView = target.getDeleteView();
		View editView= target.getEditView();
		int hInnerPadding = rotateView.getWidth()
				+ Math.max(editView.getWidth(), deleteView.getWidth());
		int vInnerPadding = deleteView.getHeight()
				+ Math.max(editView.getHeight(), rotateView.getHeight());
		float scaleX = hInnerPadding / (float) wrapperView.getWidth();
		float scaleY = vInnerPadding / (float) wrapperView.getHeight();
		// Example: rotate 40 wide, edit 40, delete 30, wrapper 200 wide gives hInnerPadding 80 and
		// scaleX 0.4; if the height ratio is lower, a requested 0.3 becomes 0.4.
		scaleOut = scaleOut < Math.max(scaleX, scaleY) ? Math.max(
				scaleX, scaleY) : scaleOut;
		AppLog.debug(TAG, "setTargetScale sx " + scaleX + " sy " + scaleY);
		// Handles get the reciprocal so they cancel the wrapper's shrink; scaleOut 0.5 gives them
		// 2.
		float scaleMid = 1 / scaleOut;
		// 计算去掉padding部分之后，子View能放大的倍数
		float scaleXInner = (wrapperView.getWidth() * scaleOut - hInnerPadding)/(scaleOut * frameView.getWidth());
		float scaleYInner = (wrapperView.getHeight() * scaleOut - vInnerPadding)/(scaleOut * frameView.getHeight());
		float scaleInner = Math.min(scaleXInner, scaleYInner);
		if(scaleInner<0){
			AppLog.warn(TAG, "setTargetScale sx " + scaleX + " sy " + scaleY);
			AppLog.warn(TAG, "setTargetScale scaleXInner " +scaleXInner  + " scaleYInner " + scaleYInner+" scaleOut "+scaleOut);
		}
		wrapperView.setScaleX(scaleOut);
		wrapperView.setScaleY(scaleOut);

		rotateView.setScaleX(scaleMid);
		rotateView.setScaleY(scaleMid);

		deleteView.setScaleX(scaleMid);
		deleteView.setScaleY(scaleMid);

		editView.setScaleY(scaleMid);
		editView.setScaleX(scaleMid);
		
		
		// Scaling about its centre grows the edit view by half the extra size on each side;
		// shifting left and down by that keeps its top and right edges where layout placed them.
		editView.setTranslationX(-editView.getWidth() * (editView.getScaleX()-1) /2);
		editView.setTranslationY(editView.getHeight() * (editView.getScaleY()-1) /2);
		int h1 = wrapperView.getHeight() - editView.getHeight();
		int h2 = rotateView.getTop();
		
		AppLog.debug(TAG, "h1 "+h1+" h2 "+h2+" rotateView bottom "+rotateView.getBottom()+" wrapperView height "+wrapperView.getHeight());
		// Shifting left and up keeps the rotate view's bottom and right edges fixed.
		rotateView.setTranslationX(-(rotateView.getWidth() * (rotateView.getScaleX()-1)) /2);
		rotateView.setTranslationY(-(rotateView.getHeight() * (rotateView.getScaleY()-1)) /2);
		
		// Shifting right and down keeps the delete view's top and left edges fixed.
		deleteView.setTranslationX( deleteView.getWidth() * (deleteView.getScaleX()-1)/2);
		deleteView.setTranslationY( deleteView.getHeight() * (deleteView.getScaleY()-1)/2);

		AppLog.debug(TAG, "setTargetScale scaleOut " + scaleOut + " scaleInner "
				+ scaleInner + " scaleMid " + scaleMid);
		AppLog.debug(TAG, "setTargetScale tx " + rotateView.getTranslationX()
				+ " ty " + rotateView.getTranslationY());
	}

	/**
	 * Sets the baseline handleRotate measures its first ACTION_MOVE against; without it the first
	 * step would use a stale offset.
	 */
	private void storeTouchStart(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		// the event comes in this layer's own coordinates, as the centre does
		prevOffsetX = x - getTargetViewGroupCenterX();
		prevOffsetY = y - getTargetViewGroupCenterY();
		prevDistance = distance(prevOffsetX, prevOffsetY);
	}

	/**
	 * The context must be a CustomActivity, or the cast throws.
	 */
	private void selectView(View v){
		((CustomActivity) getContext()).onDecorSelected();
		WatermarkDecor before = selectedTarget;
		selectedTarget = (WatermarkDecor) v;

		AppLog.debug(TAG, "onClick " + v + " selectedTarget " + selectedTarget+" bringChildToFront ");
		if (before != null) {
			before.setDecorViewVisible(false);
			// Wrappers keep this layout as touch listener whether selected or not, and get no
			// click listener, so their touches go through onTouch rather than onClick.
			before.getWrapperView().setOnClickListener(null);
			before.getWrapperView().setOnTouchListener(this);

		}
		selectedTarget.setDecorViewVisible(true);
		selectedTarget.getWrapperView().setOnClickListener(null);
		selectedTarget.getWrapperView().setOnTouchListener(this);
		// Starting a move here matters because selectView runs inside super.dispatchTouchEvent;
		// dispatchTouchEvent then sees the selected and touched decors match and feeds this same
		// DOWN to the detectors.
		touchTarget = selectedTarget;
		touchMode = 1;
	}

	/**
	 * Returns wrapper and handles to scale 1 and handle translations to 0; contentView is the edit
	 * view passed by setTargetScale. The enlarge branch sets no translations, so without this the
	 * shrink branch's offsets would remain.
	 */
	private void resetViewScales(View wrapperView, View rotateView,
			View deleteView, View contentView) {
		wrapperView.setScaleX(1);
		wrapperView.setScaleY(1);

		rotateView.setScaleX(1);
		rotateView.setScaleY(1);

		deleteView.setScaleX(1);
		deleteView.setScaleY(1);

		contentView.setScaleX(1);
		contentView.setScaleY(1);

		rotateView.setTranslationX(0);
		rotateView.setTranslationY(0);

		deleteView.setTranslationX(0);
		deleteView.setTranslationY(0);

		contentView.setTranslationX(0);
		contentView.setTranslationY(0);
	}

	/**
	 * 吸附到最近的直角(偏移3度之内)，否则返回原角度
	 */
	private float snapToRightAngle(float angle) {
		// Example: -88.5 has abs 88.5 within 3 of 90, so -90 is returned; 1.2 becomes 0; 45
		// matches nothing and is returned unchanged. The bounds are strict, so exactly 3 away does
		// not snap.
		float abs = Math.abs(angle);
		Iterator<Integer> iterator = SNAP_ANGLES.iterator();
		while (iterator.hasNext()) {
			int snapAngle = iterator.next();
			if (abs < snapAngle + 3 && abs > snapAngle - 3) {
				return (float) (angle > 0 ? 1 : -1) * snapAngle;
			}
		}
		return angle;
	}

	@SuppressLint("NewApi")
	final void translateWrapper(float translationX, float translationY) {
		// Sets an absolute translation, not a delta; the drag listener passes its start value
		// minus the detector's distance.
		View wrapperView = getTouchedTarget().getWrapperView();
		wrapperView.setTranslationX(translationX);
		wrapperView.setTranslationY(translationY);
	}

	/**
	 * Turns and scales about the wrapper centre with one pointer: the angle change is the
	 * difference between the atan2 bearings of the previous and current offsets, and the scale
	 * change is the ratio of their lengths.
	 */
	private void handleRotate(MotionEvent event) {

		final float originalAngle = getTargetViewGroupAngle();
		final float originalScale = getTargetViewGroupScale();
		float x = event.getX();
		float y = event.getY();
		float offsetX = x - getTargetViewGroupCenterX();
		float offsetY = y - getTargetViewGroupCenterY();
		double angle = Math.atan2(offsetY, offsetX);
		double angle2 = Math.atan2(prevOffsetY, prevOffsetX);
		double angleDiff = angle2 - angle;
		// Example: previous offset (100, 0), current (0, 100) gives angle2 0 and angle pi/2, so
		// angleDiff is -pi/2 and the wrapper turns 90 degrees further.
		float newAngle = originalAngle - (float) (180 * angleDiff / Math.PI);
		float currDistance = distance(offsetX, offsetY);
		float density = 10;
		// Adding 10 to both lengths keeps the ratio finite when the previous offset is 0 and damps
		// jumps near the centre; 90 to 190 gives 200/100 = 2.
		float scaleFactor = (currDistance + density) / (prevDistance + density);

		float newScale = originalScale * scaleFactor;
		AppLog.debug(TAG, "handleRotate pre scale " + originalScale + " mPrevDistance "
				+ prevDistance + " mCurrDistance " + currDistance);
		AppLog.debug(TAG, "handleRotate post scale " + newScale + " mScaleFactor "
				+ scaleFactor);
		newAngle = normalizeAngle(newAngle);
		float snapAngle = snapToRightAngle(newAngle);
		setTargetRotation(snapAngle);

		setTargetScale(newScale);
		// Advance the baseline so the next move is measured from here.
		prevOffsetX = offsetX;
		prevOffsetY = offsetY;
		prevDistance = currDistance;
	}

	/**
	 * Adds or subtracts one full turn at most: 370 becomes 10, -365 becomes -5, but 720 only
	 * becomes 360.
	 */
	final float normalizeAngle(float angle) {
		if (angle >= 360) {
			angle -= 360;
		} else if (angle <= -360) {
			angle += 360;
		}
		return angle;
	}

	/**
	 * Red 3-pixel dashed stroke, 10 on and 7 off.
	 */
	private void initPaint() {
		dashPaint = new Paint();
		dashPaint.setStyle(Paint.Style.STROKE);
		dashPaint.setStrokeWidth(3);
		dashPaint.setColor(Color.RED);
		DashPathEffect effect = new DashPathEffect(new float[] { 10, 7, 10, 7 }, 1);
		dashPaint.setPathEffect(effect);
	}

	/**
	 * 初始化各种手势监听器
	 */
	@SuppressLint("NewApi")
	private void initDetectors() {
		// Each detector is built once; dispatchTouchEvent feeds only scaleDetector, dragDetector
		// and gestureDetector.
		Context context = getContext();
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {

					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						// getScaleFactor is relative to the previous scale event, so multiplying
						// it into the wrapper's current scale compounds the steps into a total.
						float scaleFactor = detector.getScaleFactor();
						View target = getTouchedTarget().getWrapperView();
						AppLog.debug(TAG, "scaleDetector onScale scaleFactor "
								+ detector.getScaleFactor()
								+ " target scale x " + target.getScaleX()
								+ " y " + target.getScaleY());
						setTargetScale(getTargetViewGroupScale() * scaleFactor);
						return true;
					}

				});
		dragDetector = new DragGestureDetector(context,
				new DragGestureDetector.OnDragListener() {

					// Translation captured at drag start; onDrag subtracts the detector's running
					// distance from it.
					private float startX, startY;

					@Override
					public void onDrag(DragGestureDetector detector) {
						translateWrapper(startX - detector.getDistanceX(), startY - detector.getDistanceY());
					}

					@Override
					public void onDragStart(DragGestureDetector detector) {
						startX = getTouchedTarget().getTranslationX();
						startY = getTouchedTarget().getTranslationY();
					}

					@Override
					public void onDragEnd(DragGestureDetector detector) {
					}
				});
		rotationDetector = new RotationGestureDetector(context,
				new RotationGestureDetector.SimpleOnRotationGestureListener() {
					public boolean OnRotation(RotationGestureDetector rotationDetector) {
						return true;
					}
				});

		gestureDetector = new GestureDetector(context, gestureListener);
		tapGestureListener = new TapGestureListener(this);
		tapDetector = new GestureDetector(context, tapGestureListener);

	}

	/**
	 * 线性矩阵是去掉了移动因素的矩阵，也就是仅包含了缩放和旋转因素的矩阵
	 */
	private void updateLinearMatrix() {
		// Reads this layout's own matrix, not a child's, and zeroes its two translation entries so
		// only scale and rotation remain.
		Matrix matrix = getMatrix();
		float[] matrixValues = new float[9];
		matrix.getValues(matrixValues);
		matrixValues[Matrix.MTRANS_X] = 0; // x translation
		matrixValues[Matrix.MTRANS_Y] = 0; // y translation
		Matrix linearMatrix = new Matrix();
		linearMatrix.setValues(matrixValues);
		this.linearMatrix = linearMatrix;// 不带平移信息的变换矩阵
	}

	private void updateInverseMatrix() {
		if (linearMatrix == null) {
			updateLinearMatrix();
		}
		// An identity matrix is its own inverse, so the same object is reused instead of
		// inverting.
		if (linearMatrix.isIdentity()) {
			inverseMatrix = linearMatrix;
		} else {
			inverseMatrix = new Matrix();
			linearMatrix.invert(inverseMatrix);
		}
	}

	final boolean isMoving() {
		return touchMode == 1;
	}

	@SuppressLint("NewApi")
	private float getTargetViewGroupAngle() {
		View wrapperView = getTouchedTarget().getWrapperView();
		return wrapperView.getRotation();

	}

	@SuppressLint("NewApi")
	private float getTargetViewGroupCenterX() {
		View wrapperView = getTouchedTarget().getWrapperView();
		float originX = wrapperView.getX();
		return originX + wrapperView.getWidth() / 2;
	}

	@SuppressLint("NewApi")
	private float getTargetViewGroupCenterY() {
		View wrapperView = getTouchedTarget().getWrapperView();
		float originY = wrapperView.getY();
		return originY + wrapperView.getHeight() / 2;
	}

	@SuppressLint("NewApi")
	private float getTargetViewGroupScale() {
		// Reads scaleX only; this class always scales the wrapper equally on both axes.
		return getTouchedTarget().getWrapperView().getScaleX();
	}

	final WatermarkDecor getTouchedTarget() {
		return touchTarget;
	}

	final boolean isRotating() {
		return touchMode == 2;
	}

	private void setTargetRotation(float newAngle) {
		WatermarkDecor target = getTouchedTarget();
		View wrapperView = target.getWrapperView();
		wrapperView.setRotation(newAngle);
	}

	/**
	 * Three cases by requested scale: above 1 enlarges the wrapper and counter-shrinks its
	 * handles, below 1 delegates to fitTargetScale, exactly 1 resets everything.
	 */
	final void setTargetScale(float scaleOut) {
		WatermarkDecor target = getTouchedTarget();
		View wrapperView = target.getWrapperView();
		View rotateView = target.getRotateView();
		View deleteView = target.getDeleteView();
		View contentView = target.getEditView();
		View frameView = target.getWatermarkView();
		Log.e("scaled", "scale size is " +scaleOut);
		if (scaleOut > 1) {
			if(currentScale<1){
				resetViewScales(wrapperView, rotateView, deleteView,
						contentView);
			}
			float scaleMid = 1 / scaleOut;
			
			// Clamped to [0.3, 15]; here only the upper bound can apply, so a request of 20
			// becomes 15.
			scaleOut = Math.max(Math.min(scaleOut, 15f), 0.3f);
			
			wrapperView.setScaleX(scaleOut);
			wrapperView.setScaleY(scaleOut);

			rotateView.setScaleX(scaleMid);
			rotateView.setScaleY(scaleMid);

			deleteView.setScaleX(scaleMid);
			deleteView.setScaleY(scaleMid);

			contentView.setScaleX(scaleMid);
			contentView.setScaleY(scaleMid);

			// 处理水平内边距的偏移量
			float frameTranlateX = rotateView.getWidth()
					* (1 - rotateView.getScaleX()) / 2
					+ deleteView.getWidth() * (1 - deleteView.getScaleX())
					/ 2;
			float frameTranslateY = rotateView.getHeight()
					* (1 - rotateView.getScaleY()) / 2
					+ (1 - deleteView.getScaleY())
					* deleteView.getHeight() / 2;
			float scaleXInner = frameTranlateX / frameView.getWidth() + 1;
			float scaleYInner = frameTranslateY / frameView.getHeight() + 1;
		} else if (scaleOut < 1) {
			if(currentScale >1){
				resetViewScales(wrapperView, rotateView, deleteView,
						contentView);
			}
			fitTargetScale(scaleOut);
		}else{
			// 等于1
			resetViewScales(wrapperView, rotateView, deleteView,
					contentView);
		}
		// In the shrink branch this is the requested value, not any floor fitTargetScale applies.
		currentScale = scaleOut;
		AppLog.debug(TAG,"setTargetScale "+scaleOut);

	}

	/**
	 * Ends the gesture only; selectedTarget is kept, so the decor stays selected with its handles
	 * shown.
	 */
	void resetTouch() {
		if (touchMode == 2) {
		}
		touchTarget = null;
		touchMode = -1;
	}

	@Override
	public void addView(View child) {
		super.addView(child);
	}

	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		AppLog.debug(TAG, "addView " + child.hashCode());
		super.addView(child, params);
		AppLog.debug(
				TAG,
				"addView " + child.hashCode() + " child "
						+ child.isClickable() + " isLongClickable "
						+ child.isLongClickable());
	}

	/**
	 * Notifies the activity even when nothing was selected; returns the decor that was selected,
	 * or null, and leaves touchTarget and touchMode untouched.
	 */
	public WatermarkDecor clearSelection() {
		((CustomActivity) getContext()).onDecorUnselected();
		WatermarkDecor lastSelected = null;
		if (selectedTarget != null) {
			lastSelected = selectedTarget;
			selectedTarget = null;
		}
		if (lastSelected != null) {
			lastSelected.setDecorViewVisible(false);
			lastSelected.getWrapperView().setOnClickListener(null);
			lastSelected.getWrapperView().setOnTouchListener(this);
		}
		return lastSelected;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Children and the onTouch listeners on decor views see the event first; their result
		// tells whether a DOWN landed on a decor.
		boolean handled = super.dispatchTouchEvent(event);
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		if (action == MotionEvent.ACTION_DOWN) {
			// A DOWN nobody handled hit empty space, so it deselects.
			if (!handled) {
				clearSelection();
			}
		}

		if (selectedTarget != null && selectedTarget == touchTarget) {
			//正在变换中的WatermarkDecor
			if(linearMatrix== null || inverseMatrix == null){
				updateLinearMatrix();
				updateInverseMatrix();
			}
			if (isRotating()) {
				// the rotate handle turns and sizes the watermark about its centre
				if (action == MotionEvent.ACTION_DOWN) {
					storeTouchStart(event);
				} else if (action == MotionEvent.ACTION_MOVE) {
					handleRotate(event);
				}
			} else {
				scaleDetector.onTouchEvent(event);
				dragDetector.onTouchEvent(event);
				gestureDetector.onTouchEvent(event);
			}
			// Claims every event of a gesture on the selected decor, whatever the detectors
			// returned.
			handled = true;
		}
		switch (action) {
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// UP or CANCEL clears touch state for the next gesture.
			resetTouch();
			break;
		default:
			break;
		}
		getTouchedTarget();
		return handled;
	}

	@SuppressLint("NewApi")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (dragging || !scaling) {
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		boolean shouldInterceptEvent = super.onInterceptTouchEvent(ev);

		return shouldInterceptEvent;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		logLayout("onLayout");
	}


	/**
	 * 处理变换
	 * 
	 * @param v
	 * @param event
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN is examined; every later action returns true so the view keeps the
		// gesture.
		AppLog.debug(TAG, "onTouch View " + v);

		switch (event.getActionMasked()) {

		case MotionEvent.ACTION_DOWN:
			// Taken when something is selected and v is a handle (not a WatermarkDecor) or a decor
			// with visible handles; a touch on another, unselected decor goes to the else branch.
			if (selectedTarget != null
					&& (!(v instanceof WatermarkDecor) || ((WatermarkDecor) v)
							.isDecorViewVisible())) {
				// 有一个watermark 的选项已经被选中
				AppLog.debug(TAG, "onTouch Down " + v.getId() + " v "
						+ v.getClass().getName());
				// Handle views are children of the decor, so their parent is cast to
				// WatermarkDecor.
				if (v.getId() == WatermarkViewIds.getRotateViewId()) {
					touchTarget = (WatermarkDecor) v.getParent();
					touchMode = 2;
					AppLog.debug(TAG, "onTouch ACTION_DOWN Touch事件在RotateView上");
				} else if (v.getId() == WatermarkViewIds.getDeleteViewId()) {
					touchTarget = (WatermarkDecor) v.getParent();
					touchMode = 3;
				} else if (v.getId() == WatermarkViewIds.getEditViewId()) {
					touchTarget = (WatermarkDecor) v.getParent();
					touchMode = 4;
				} else {
					WatermarkDecor decor = (WatermarkDecor) v;
					Rect rect = decor.getLineBound();
					// getLineBound is tested against view-local event coordinates; a touch inside
					// the view but outside that rect is not a hit.
					if (rect.contains((int) event.getX(), (int) event.getY())) {
						touchTarget = decor;
						touchMode = 1;
						tapListener.onTargetTouch(decor,true);
						AppLog.debug(
								TAG,
								"onTouch ACTION_DOWN Touch事件在WatermarkWrapper上 " + decor + " "
										+ event.getX() + " " + event.getY() + "v width:"
										+ v.getWidth() + " v height:"
										+ v.getHeight());
					} else {
						AppLog.debug(
								TAG,
								"onTouch ACTION_DOWN Touch事件在WatermarkWrapper上  lineBound not contains event " + (event
										.getAction() & MotionEvent.ACTION_MASK));
						touchTarget = null;
						touchMode = -1;
						// With clicks off and false returned, the view does not claim the DOWN, so
						// it can reach views below.
						v.setClickable(false);
						v.setLongClickable(false);
						return false;
					}
				}
			} else {
				// With no selection a rotate-handle touch only logs, and the true at the end
				// consumes it.
				if (v.getId() == WatermarkViewIds.getRotateViewId()) {
					WatermarkDecor parent = (WatermarkDecor) v.getParent();
					AppLog.debug(TAG,"onTouch selectedTarget is null ACTION_DOWN Touch事件在RotateView上");
				} else {
					WatermarkDecor decor = (WatermarkDecor) v;
					Rect rect = decor.getLineBound();
					if (rect.contains((int) event.getX(), (int) event.getY())) {
						v.setOnTouchListener(null);
						selectView(v);
						// The second argument tells the listener whether the decor was already
						// selected: true in the branch above, false here.
						tapListener.onTargetTouch(decor,false);
						AppLog.debug(
								TAG,
								"onTouch ACTION_DOWN selectedTarget is null Touch事件在WatermarkWrapper上 " + decor + " "
										+ event.getX() + " " + event.getY() + "v width:"
										+ v.getWidth() + " v height:"
										+ v.getHeight()+" lineBound "+rect);
					} else {
						return false;
					}
				}
			}
			break;

		default:

			break;
		}

		return true;

	}

	@Override
	public void removeView(View child) {
		super.removeView(child);
	}

	@SuppressLint("NewApi")
	@Override
	public void setRotation(float rotation) {
		super.setRotation(rotation);
	}

	public void setTargetTapListener(TargetTapListener listener) {
		tapListener = listener;
	}

	@Override
	public void onClick(View v) {
		AppLog.debug(TAG, "onClick " + v + " selectedTarget " + selectedTarget);
		// Any view other than this layout and the delete and edit handles is cast to
		// WatermarkDecor and selected as in selectView, but no move gesture starts.
		if (v == this) {
			clearSelection();

		} else {
			 if(v.getId() == WatermarkViewIds.getDeleteViewId()){
				 touchTarget = (WatermarkDecor) v.getParent();
				 tapListener.onDeleteTarget(touchTarget);
				 // The decor is gone, so both references are dropped and the mode goes idle.
				 touchTarget = selectedTarget = null;
				 touchMode = -1;
			 }else if(v.getId() == WatermarkViewIds.getEditViewId()){
				 touchTarget = (WatermarkDecor) v.getParent();
				 tapListener.onEditTarget(touchTarget);
			 }else{
				 ((CustomActivity) getContext()).onDecorSelected();
				 WatermarkDecor before = selectedTarget;
				 selectedTarget = (WatermarkDecor) v;
				 AppLog.debug(TAG, "onClick " + v + " selectedTarget " + selectedTarget+" bringChildToFront ");
				 if (before != null) {
					 before.setDecorViewVisible(false);
					 before.getWrapperView().setOnClickListener(null);
					 before.getWrapperView().setOnTouchListener(this);
				 }
				 selectedTarget.setDecorViewVisible(true);
				 selectedTarget.getWrapperView().setOnClickListener(null);
				 selectedTarget.getWrapperView().setOnTouchListener(this);
			 }
		}
	}

	/** Hides the selection's handles and border before the layer is drawn into a photo. */
	public void prepareForCapture() {
		clearSelection();
	}

	public WatermarkDecor getCurrentSelect(){
		return selectedTarget;
	}
	/**
	 * Unlike selectView, notifies no activity and leaves touchTarget and touchMode alone; null is
	 * ignored and the current selection stays.
	 */
	public void setCurrentSelect(WatermarkDecor decor){
		if(decor!=null){
			WatermarkDecor before = selectedTarget;
			selectedTarget = decor;
			if (before != null) {
				before.setDecorViewVisible(false);
				before.getWrapperView().setOnClickListener(null);
				before.getWrapperView().setOnTouchListener(this);
			}
			selectedTarget.setDecorViewVisible(true);
			selectedTarget.getWrapperView().setOnClickListener(null);
			selectedTarget.getWrapperView().setOnTouchListener(this);
		}
	}
}
