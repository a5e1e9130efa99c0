/*
 * Keeps a list's restored scroll and selection when ListView's own restore throws.
 * onRestoreInstanceState first calls the framework; if that throws, restoreFromState reads fields
 * such as selectedId, firstId, position and viewLeft from the saved state by name through
 * ReflectionHelper and writes them into the list's sync fields, then requests a layout. In the
 * selected-item case the restored position is also kept as the view tag. getSelectedItemPosition
 * and getSelectedItemId answer from that tag until performItemClick clears it.
 */
package com.nordetix.instamark.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import com.nordetix.instamark.logging.AppLog;

public class CompatitableListView extends ListView {

	public CompatitableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public CompatitableListView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	// Restores the list state through reflection when the framework restore fails.
	private void restoreFromState(Parcelable state) {
		// ORs the constant into the flags as read and writes the result back, so every other bit
		// keeps its value.
		int mPrivateFlags = (Integer) ReflectionHelper.getField(getClass(), this, "mPrivateFlags");
		mPrivateFlags = mPrivateFlags | 0x00020000;
		ReflectionHelper.setField(getClass(), this, "mPrivateFlags", mPrivateFlags);

		Class<? extends Parcelable> stateClass = state.getClass();
		Class<? extends ListView> listClass = getClass();
		ReflectionHelper.setField(listClass, this, "mDataChanged", true);

		// selectedId and firstId are unboxed in the tests below, so the fallback needs a state
		// that carries both.
		Long selectedId = (Long) ReflectionHelper.getField("selectedId", stateClass, state);
		Long firstId = (Long) ReflectionHelper.getField("firstId", stateClass, state);
		Integer position = (Integer) ReflectionHelper.getField("position", stateClass, state);

		// A selected row wins over the first visible row. For example, selectedId 7 syncs on row
		// id 7 in mode 0; selectedId -1 with firstId 3 syncs on row id 3 in mode 1; if both are
		// negative, only the position and top offset are set.
		if (selectedId >= 0) {
			ReflectionHelper.setField(listClass, this, "mNeedSync", true);
			ReflectionHelper.setField(listClass, this, "mSyncRowId", selectedId);
			ReflectionHelper.setField(listClass, this, "mSyncPosition", ReflectionHelper.getField("position", stateClass, state));
			Object viewLeft = ReflectionHelper.getField("viewLeft", stateClass, state);
			boolean isSet = ReflectionHelper.setField(listClass, this, "mSpecificTop", viewLeft);
			AppLog.info(CompatitableListView.class.getSimpleName(), "CompatitableListView 1 transform " + "selectedId "
					+ selectedId + " viewLeft " + viewLeft + "set mSpecificTop result " + isSet + " position " + position
					+ " selectedId " + selectedId);
			ReflectionHelper.setField(listClass, this, "mSyncMode", 0);
			if (position != null) {
				// The tag keeps this position for getSelectedItemPosition and getSelectedItemId
				// until performItemClick clears it.
				setTag(position);
			}
		} else if (firstId >= 0) {
			// Selection is reset to INVALID_POSITION because this branch restores only the first
			// visible row, not a selected one.
			ReflectionHelper.invokeMethod(listClass, this, "setSelectedPositionInt", new Class[] { int.class },
					new Object[] { AdapterView.INVALID_POSITION });
			ReflectionHelper.invokeMethod(listClass, this, "setNextSelectedPositionInt", new Class[] { int.class },
					new Object[] { AdapterView.INVALID_POSITION });
			ReflectionHelper.setField(listClass, this, "mSelectorPosition", AdapterView.INVALID_POSITION);
			ReflectionHelper.setField(listClass, this, "mNeedSync", true);
			ReflectionHelper.setField(listClass, this, "mSyncRowId", ReflectionHelper.getField("firstId", stateClass, state));
			ReflectionHelper.setField(listClass, this, "mSyncPosition", ReflectionHelper.getField("position", stateClass, state));
			Object viewLeft = ReflectionHelper.getField("viewLeft", stateClass, state);
			boolean isSet = ReflectionHelper.setField(listClass, this, "mSpecificTop", viewLeft);
			AppLog.info(CompatitableListView.class.getSimpleName(), "CompatitableListView 2 transform " + "firstId "
					+ firstId + " viewLeft " + viewLeft + "set mSpecificTop result " + isSet + " position " + position
					+ " firstId " + firstId);
			ReflectionHelper.setField(listClass, this, "mSyncMode", 1);
		} else {
			ReflectionHelper.setField(listClass, this, "mSyncPosition",
					ReflectionHelper.getField("position", stateClass, state));
			ReflectionHelper.setField(listClass, this, "mSpecificTop", ReflectionHelper.getField("viewLeft", stateClass, state));
			AppLog.info(CompatitableListView.class.getSimpleName(), "CompatitableListView 3 transform " + "selectedId "
					+ selectedId + " " + "firstId " + firstId + " position " + position);

		}
		// Checked states are copied only when present, so a state without them leaves the list's
		// current values in place.
		Object checkState = ReflectionHelper.getField("checkState", stateClass, state);
		if (checkState != null) {
			ReflectionHelper.setField(listClass, this, "mCheckStates", checkState);
		}
		Object checkIdState = ReflectionHelper.getField("checkIdState", stateClass, state);
		if (checkIdState != null) {
			ReflectionHelper.setField(listClass, this, "mCheckedIdStates", checkIdState);
		}
		ReflectionHelper.setField(listClass, this, "mCheckedItemCount",
				ReflectionHelper.getField("checkedItemCount", stateClass, state));

		// The layout pass is where the list applies the sync fields set above.
		requestLayout();

	}

	@Override
	protected void dispatchThawSelfOnly(SparseArray<Parcelable> container) {
		super.dispatchThawSelfOnly(container);
	}

	@Override
	public boolean performItemClick(View view, int position, long id) {
		// the user picked an item: the position kept by restoreFromState no longer holds
		setTag(null);
		return super.performItemClick(view, position, id);
	}

	@Override
	public long getSelectedItemId() {
		Object tag = getTag();
		// With a tag of 4 and an adapter set, the id is getAdapter().getItemId(4); without an
		// adapter it falls back to the framework's selected id.
		if (tag != null && tag instanceof Integer && getAdapter() != null) {
			return getAdapter().getItemId((Integer) tag);
		} else {
			return super.getSelectedItemId();
		}
	}

	@Override
	public int getSelectedItemPosition() {
		Object tag = getTag();
		if (tag != null && tag instanceof Integer) {
			return (Integer) tag;
		} else {
			return super.getSelectedItemPosition();
		}
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// Any Exception from the framework restore triggers the reflective fallback with the same
		// state object.
		try {
			super.onRestoreInstanceState(state);
		} catch (Exception e) {
			AppLog.error(CompatitableListView.class.getSimpleName(),"onRestoreInstanceState error ", e);
			restoreFromState(state);
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		AppLog.info(CompatitableListView.class.getSimpleName(),"CompatitableListView" + "onSaveInstanceState selectedId " + super.getSelectedItemId());
		return super.onSaveInstanceState();
	}

}
