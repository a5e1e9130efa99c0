/*
 * Groups CenteredContentToggleButton children so that at most one is checked, and once one is
 * checked the user cannot uncheck it. addView registers the group as each button's listener.
 * onCheckedChanged unchecks the previous button, or re-checks one the user tried to uncheck, and
 * setCheckedId records the id and notifies the OnCheckedIdChangeListener. The checking flag is
 * raised while the group itself changes children, so their callbacks are ignored.
 */
package com.nordetix.instamark.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CenteredContentToggleGroup extends LinearLayout implements OnCheckedChangeListener {
	private OnCheckedIdChangeListener listener;
	private int checkedId = View.NO_ID;
	// 是否正在由程序自身改变选中状态
	private boolean checking = false;

	public CenteredContentToggleGroup(Context context) {
		super(context);
	}

	public CenteredContentToggleGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressLint("NewApi")
	public CenteredContentToggleGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void setChildChecked(int viewId, boolean checked) {
		View view = this.findViewById(viewId);
		if (view != null && (view instanceof CenteredContentToggleButton)) {
			((CenteredContentToggleButton) view).setChecked(checked);
		}
	}

	private void setCheckedId(int viewId) {
		this.checkedId = viewId;
		if (this.listener != null) {
			// 回调上层
			this.listener.onCheckedIdChanged(this, this.checkedId);
		}
	}

	@Override
	public void onCheckedChanged(CenteredContentToggleButton buttonView) {
		// 只有非程序行为需要响应
		if (!this.checking) {
			// 可以选中（或者取消选中）
			int viewId = buttonView.getId();
			// 自操作开始
			this.checking = true;
			// Unchecking the current button is undone and reported to nobody, so there is always a
			// selection once one exists.
			if (this.checkedId == viewId && !buttonView.isChecked()) {
				// 还原关闭
				this.setChildChecked(checkedId, true);
				this.checking = false;
				// 不进行回调
				return;
			}
			if (this.checkedId != View.NO_ID) {
				// 当前已有选中，取消之
				this.setChildChecked(checkedId, false);
			}
			this.checking = false;
			this.setCheckedId(viewId);
		}
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// Children that are not toggle buttons are dropped: they never reach super.addView, so
		// they are never attached.
		if (!(child instanceof CenteredContentToggleButton)) {
			// 不是Button不处理
			return;
		}
		CenteredContentToggleButton button = (CenteredContentToggleButton) child;
		// 设置点击模式
		button.setClickable(true);
		// 设置按钮回调
		button.setOnCheckedChangeListener(this);
		// 判断是否为选择状态
		if (button.isChecked()) {
			// 自操作开始
			this.checking = true;
			if (this.checkedId != View.NO_ID) {
				// 当前已有选中，取消之
				this.setChildChecked(checkedId, false);
			}
			this.checking = false;
			int viewId = button.getId();
			// A checked button without an id gets its hashCode as its id, so findViewById can find
			// it later to uncheck it. The previously checked button is looked up before this one
			// is attached, so that search cannot hit the new button.
			if (viewId == View.NO_ID) {
				viewId = button.hashCode();
				button.setId(viewId);
			}
			this.setCheckedId(viewId);
		}
		super.addView(child, index, params);
	}

	public int getCheckedRadioButtonId() {
		return checkedId;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Re-applies the checked state after inflation and reports it once more to the listener,
		// if one is set.
		if (this.checkedId != View.NO_ID) {
			// 自操作开始
			this.checking = true;
			this.setChildChecked(checkedId, true);
			this.checking = false;
			this.setCheckedId(checkedId);
		}
	}

	public void setOnCheckedChangeListener(OnCheckedIdChangeListener listener) {
		this.listener = listener;
	}
}
