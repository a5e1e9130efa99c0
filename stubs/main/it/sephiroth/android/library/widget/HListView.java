// Stand-in for it.sephiroth.android.library.widget.HListView (horizontal list library, not served):
// lays one view per adapter item in a scrollable row, reports item clicks and keeps the single-choice
// checked position (activated views). Only the members the app calls, written from its callers.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

public class HListView extends AdapterView<ListAdapter> {

	private ListAdapter adapter;
	private boolean dataChanged;
	private int dividerWidth;
	private int choiceMode = ListView.CHOICE_MODE_NONE;
	private int checkedPosition = -1;
	private int selectedPosition = -1;
	private float lastX;
	private boolean dragging;
	private final int touchSlop;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			dataChanged = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	};

	public HListView(Context context) {
		this(context, null);
	}

	public HListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		removeAllViews();
		checkedPosition = -1;
		dataChanged = true;
		requestLayout();
	}

	public void setDividerWidth(int width) {
		dividerWidth = width;
		requestLayout();
	}

	public void setChoiceMode(int mode) {
		choiceMode = mode;
	}

	public int getCheckedItemPosition() {
		return choiceMode == ListView.CHOICE_MODE_SINGLE ? checkedPosition : -1;
	}

	/**
	 * This stub keeps only one checked position, even in CHOICE_MODE_MULTIPLE, unlike the library,
	 * which keeps a set of checked items in that mode.
	 */
	public void setItemChecked(int position, boolean checked) {
		if (choiceMode == ListView.CHOICE_MODE_NONE) {
			return;
		}
		if (checked) {
			checkedPosition = position;
		} else if (checkedPosition == position) {
			checkedPosition = -1;
		}
		updateActivated();
	}

	public void clearChoices() {
		checkedPosition = -1;
		updateActivated();
	}

	@Override
	public void setSelection(int position) {
		selectedPosition = position;
		smoothScrollToPosition(position);
	}

	@Override
	public int getSelectedItemPosition() {
		return selectedPosition;
	}

	/**
	 * This stub jumps to the item's left edge at once, unlike the library, which animates the
	 * scroll.
	 */
	public void smoothScrollToPosition(int position) {
		View child = getChildAt(position);
		if (child != null) {
			scrollToClamped(child.getLeft() - getPaddingLeft());
		}
	}

	@Override
	public boolean performItemClick(View view, int position, long id) {
		if (choiceMode == ListView.CHOICE_MODE_SINGLE) {
			setItemChecked(position, true);
		}
		return super.performItemClick(view, position, id);
	}

	private void updateActivated() {
		for (int i = 0; choiceMode != ListView.CHOICE_MODE_NONE && i < getChildCount(); i++) {
			getChildAt(i).setActivated(i == checkedPosition);
		}
	}

	/**
	 * This stub builds a child for every adapter item and lays them all out, unlike the library,
	 * which makes and recycles views only for the items on screen, so getChildAt(i) here is item
	 * i.
	 */
	private void fillChildren() {
		int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++) {
			View old = i < getChildCount() ? getChildAt(i) : null;
			View child = adapter.getView(i, old, this);
			if (child != old) {
				if (old != null) {
					removeViewInLayout(old);
				}
				LayoutParams lp = child.getLayoutParams();
				addViewInLayout(child, i, lp != null ? lp : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
			}
			final int position = i;
			child.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					performItemClick(v, position, adapter.getItemId(position));
				}
			});
		}
		while (getChildCount() > count) {
			removeViewInLayout(getChildAt(count));
		}
		updateActivated();
		dataChanged = false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (dataChanged) {
			fillChildren();
		}
		int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
		int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
				? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
				: getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), LayoutParams.MATCH_PARENT);
		int maxHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getLayoutParams().width;
			child.measure(w >= 0 ? MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
			maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
		}
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			height = maxHeight;
		}
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int x = getPaddingLeft();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
			x += child.getMeasuredWidth() + dividerWidth;
		}
		scrollToClamped(getScrollX());
	}

	private void scrollToClamped(int x) {
		int content = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight() + getPaddingRight();
		scrollTo(Math.max(0, Math.min(x, content - getWidth())), 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastX = ev.getX();
			dragging = false;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - lastX) > touchSlop) {
			dragging = true;
		}
		return dragging;
	}

	/**
	 * Drags scroll the row, but unlike the library there is no fling or overscroll after the
	 * finger lifts.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			scrollToClamped(getScrollX() + (int) (lastX - ev.getX()));
		}
		lastX = ev.getX();
		return true;
	}
}
