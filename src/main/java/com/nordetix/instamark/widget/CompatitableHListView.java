/*
 * An HListView whose state restore falls back to a field-by-field restore when the library's own
 * onRestoreInstanceState throws. The fallback copies the saved selected or first item, its offset
 * and the check states into the list's internal fields through ReflectionHelper. For a selected
 * item, it also stores the saved position as the view's tag. getSelectedItemId and
 * getSelectedItemPosition then answer from that tag until performItemClick clears it.
 */
package com.nordetix.instamark.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewDebug;

import com.nordetix.instamark.logging.AppLog;

import it.sephiroth.android.library.widget.HListView;

public class CompatitableHListView extends HListView {

	public CompatitableHListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CompatitableHListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void dispatchThawSelfOnly(SparseArray<Parcelable> container) {
		super.dispatchThawSelfOnly(container);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		AppLog.debug("CompatitableHListView", "CompatitableHListViewonSaveInstanceState selectedId " + super.getSelectedItemId());
		return super.onSaveInstanceState();
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		try {
			super.onRestoreInstanceState(state);
		} catch (Exception e) {
			AppLog.error("CompatitableHListView", "onRestoreInstanceState error ", e);
			restoreSyncState(state);
		}
	}

	/** Restores the saved list state through reflection when the default restore fails. */
	private void restoreSyncState(Parcelable state) {
		// Private fields of the list are read and written by name, so the fallback relies on these
		// exact names existing on the class. An extra bit is set in mPrivateFlags and mDataChanged
		// is raised before the sync values are stored.
		Integer flags = (Integer) ReflectionHelper.getFieldValue(this.getClass(), this, "mPrivateFlags");
		flags = flags | 0x00020000;
		Class<?> cls = state.getClass();
		ReflectionHelper.setFieldValue(this.getClass(), this, "mPrivateFlags", flags);
		ReflectionHelper.setFieldValue(this.getClass(), this, "mDataChanged", true);
		Long selectedId = (Long) ReflectionHelper.readField("selectedId", cls, state);
		Long firstId = (Long) ReflectionHelper.readField("firstId", cls, state);
		Integer position = (Integer) ReflectionHelper.readField("position", cls, state);
		// A saved selection takes priority over a saved first visible item, and a negative
		// selectedId means no selection. In this branch mSyncMode is 0, the sync row is the
		// selected id, and the saved viewTop goes into mSpecificLeft.
		if (selectedId >= 0) {
			// Restore selected item
			boolean needSync = true;
			ReflectionHelper.setFieldValue(this.getClass(), this, "mNeedSync", needSync);
			// Store the selected ID to sync to
			ReflectionHelper.setFieldValue(this.getClass(), this, "mSyncRowId", selectedId);
			ReflectionHelper.setFieldValue(this.getClass(), this, "mSyncPosition", ReflectionHelper.readField("position", cls, state));
			Object viewTop = ReflectionHelper.readField("viewTop", cls, state);
			boolean result = ReflectionHelper.setFieldValue(this.getClass(), this, "mSpecificLeft", viewTop);
			AppLog.debug(
					"CompatitableHListView",
					"CompatitableHListView 1 CompatitableHListView transform firstId " + firstId + " viewTop " + viewTop + "set mSpecificTop result "
							+ result + " selectedId " + selectedId);
			ReflectionHelper.setFieldValue(this.getClass(), this, "mSyncMode", 0);
			// The saved position is kept as the tag so the selection getters can return it before
			// the list has re-synced.
			if (position != null)
				setTag(position);
		} else if (firstId >= 0) {
			// With only a first visible item saved, the selected position, the next selected
			// position and the selector are reset to -1. The list then syncs to firstId with
			// mSyncMode 1, and no tag is set.
			ReflectionHelper.invokeMethod(this.getClass(), this, "setSelectedPositionInt", new Class<?>[] { int.class }, new Object[] { -1 });
			ReflectionHelper.invokeMethod(this.getClass(), this, "setNextSelectedPositionInt", new Class<?>[] { int.class }, new Object[] { -1 });
			// Restore first on screen item
			ReflectionHelper.setFieldValue(this.getClass(), this, "mSelectorPosition", -1);
			ReflectionHelper.setFieldValue(this.getClass(), this, "mNeedSync", true);
			// Set this value as the row to sync to
			ReflectionHelper.setFieldValue(this.getClass(), this, "mSyncRowId", ReflectionHelper.readField("firstId", cls, state));
			ReflectionHelper.setFieldValue(this.getClass(), this, "mSyncPosition", ReflectionHelper.readField("position", cls, state));
			Object viewTop = ReflectionHelper.readField("viewTop", cls, state);
			boolean result = ReflectionHelper.setFieldValue(this.getClass(), this, "mSpecificLeft", ReflectionHelper.readField("viewTop", cls, state));
			AppLog.debug(
					"CompatitableHListView",
					"CompatitableHListView 2 CompatitableHListView transform firstId " + firstId + " viewTop " + viewTop + "set mSpecificTop result "
							+ result + " firstId " + firstId);
			ReflectionHelper.setFieldValue(this.getClass(), this, "mSyncMode", 1);
		} else
			AppLog.debug("CompatitableHListView", "CompatitableHListView 3 CompatitableHListView transform selectedId " + selectedId + " firstId " + firstId);
		// Check states are copied only when present, while the checked count is always copied.
		// requestLayout then schedules a layout pass after all the values are stored.
		Object checkedState = ReflectionHelper.readField("checkState", cls, state);
		if (checkedState != null) {
			ReflectionHelper.setFieldValue(this.getClass(), this, "mCheckStates", checkedState);
		}
		Object checkIdState = ReflectionHelper.readField("checkIdState", cls, state);
		if (checkIdState != null) {
			ReflectionHelper.setFieldValue(this.getClass(), this, "mCheckedIdStates", checkIdState);
		}
		ReflectionHelper.setFieldValue(this.getClass(), this, "mCheckedItemCount", ReflectionHelper.readField("checkedItemCount", cls, state));
		requestLayout();
	}

	@Override
	public boolean performItemClick(View view, int position, long id) {
		// the user picked an item: the position kept by restoreSyncState no longer holds
		setTag(null);
		return super.performItemClick(view, position, id);
	}

	@Override
	@ViewDebug.CapturedViewProperty
	public long getSelectedItemId() {
		Object tag = getTag();
		// Any Integer tag is taken as a restored position, so other code that stores an Integer
		// tag on this view changes what both getters report. The id lookup also needs an adapter
		// and otherwise falls back to super.
		if (tag != null && (tag instanceof Integer) && getAdapter() != null) {
			Integer position = (Integer) tag;
			return getAdapter().getItemId(position);
		} else {
			return super.getSelectedItemId();
		}
	}

	@Override
	@ViewDebug.CapturedViewProperty
	public int getSelectedItemPosition() {
		Object tag = getTag();
		if (tag != null && (tag instanceof Integer)) {
			Integer position = (Integer) tag;
			return position;
		} else {
			return super.getSelectedItemPosition();
		}
	}
}
