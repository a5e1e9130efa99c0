/*
 * Sizes and pans a background image. The first child must be an ImageView. setSize records the
 * view size and calls scaleChildToFit, which scales the child to cover a 1280×1280 reference
 * square. If the scaled child then overflows one axis, it starts an endless back-and-forth
 * TranslateAnimation along that axis. stopAnimation cancels that animation and resets the child to
 * MATCH_PARENT in both directions.
 */
package com.nordetix.instamark.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class BgView extends FrameLayout {
	private Context context;
	private int viewWidth = 0;
	private int viewHeight = 0;
	private String imageName = null;
	private Bitmap bitmap = null;
	private TranslateAnimation animation;

	public BgView(Context context) {
		super(context);
		this.setContext(context);
	}

	public BgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setContext(context);
	}

	public BgView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setContext(context);
	}

	private void setContext(Context context) {
		this.context = context;
	}

	/** 启动背景图的动画 */
	private void startTranslateAnimation(ImageView image, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
		// Deltas are relative to the child's laid-out position. With INFINITE repeats and REVERSE
		// mode, the child slides to the end offset over 30 seconds and back, until stopAnimation
		// cancels the animation kept in this field.
		animation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		// 动画插值器
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(Animation.INFINITE);
		// 动画模式
		// Animation.RESTART: 重新开始
		// Animation.REVERSE: 反向开始
		animation.setRepeatMode(Animation.REVERSE);
		// 动画时长
		animation.setDuration(30000);
		// 开始动画
		image.startAnimation(animation);
	}

	/** 根据当前大小，重设背景图的大小，如果不符，则进行动画定位 */
	private void scaleChildToFit() {
		float fitFactor, fitFactorWidth, fitFactorHeight;
		int mappedWidth, mappedHeight;
		// 背景图的参考大小
		int imageWidth = 1280;
		int imageHeight = 1280;
		// 原始图片大小，比较适用的缩放系数
		fitFactorWidth = (float) viewWidth / (float) imageWidth;
		fitFactorHeight = (float) viewHeight / (float) imageHeight;
		// 获取更大的缩放系数
		if (fitFactorWidth >= fitFactorHeight) {
			fitFactor = fitFactorWidth;
		}
		else {
			fitFactor = fitFactorHeight;
		}
		// 映射后图片大小
		mappedWidth = (int) (imageWidth * fitFactor);
		mappedHeight = (int) (imageHeight * fitFactor);
		// 背景子容器
		ImageView childView = (ImageView) getChildAt(0);
		ViewGroup.LayoutParams params = childView.getLayoutParams();
		// 重设大小
		if (mappedWidth <= viewWidth) {
			// 不需要宽缩
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		}
		else {
			// 需要宽缩
			params.width = mappedWidth;
		}
		if (mappedHeight <= viewHeight) {
			// 不需要高缩
			params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		}
		else {
			// 需要高缩
			params.height = mappedHeight;
		}
		// Width is checked first, so at most one axis pans. Continuing the example, a width of
		// 1280 > 720 pans X from 0 to -(560/2) = -280. The halving is integer division, so an odd
		// overflow drops half a pixel. A zero size gives zero factors, MATCH_PARENT on both axes
		// and no animation.
		childView.setLayoutParams(params);
		// 重设后的效果
		if (mappedWidth > viewWidth) {
			// 宽缩后，左右动画定位
			startTranslateAnimation(childView, 0, -(float) ((mappedWidth - viewWidth) / 2), 0, 0);
		}
		else if (mappedHeight > viewHeight) {
			// 高缩后，上下动画定位
			startTranslateAnimation(childView, 0, 0, 0, -(float) ((mappedHeight - viewHeight) / 2));
		}
	}

	/** 停止背景图的动画 */
	public void stopAnimation() {
		// The animation field and the child's animation are both cleared before the size is reset,
		// leaving the child still and unscaled. The call throws if the view has no child.
		if (animation != null) {
			animation.cancel();
			animation = null;
		}
		// 背景子容器
		ImageView childView = (ImageView) getChildAt(0);
		childView.setAnimation(null);
		ViewGroup.LayoutParams params = childView.getLayoutParams();
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		childView.setLayoutParams(params);
	}

	public void setSize(int width, int height) {
		this.viewWidth = width;
		this.viewHeight = height;
		// 重设大小
		this.scaleChildToFit();
	}
}
