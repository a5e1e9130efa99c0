// Stand-in for it.sephiroth.android.library.widget.AdapterView (horizontal list library, not served):
// only the members the app calls, written from its callers.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

public abstract class AdapterView<T extends Adapter> extends ViewGroup {

	public interface OnItemClickListener {
		void onItemClick(AdapterView<?> parent, View view, int position, long id);
	}

	private OnItemClickListener onItemClickListener;

	public AdapterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public abstract T getAdapter();

	public abstract void setAdapter(T adapter);

	public abstract void setSelection(int position);

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	public final OnItemClickListener getOnItemClickListener() {
		return onItemClickListener;
	}

	/**
	 * Unlike the library, which like Android's AdapterView also plays the click sound before
	 * calling the listener, this stub only calls the listener.
	 */
	public boolean performItemClick(View view, int position, long id) {
		if (onItemClickListener == null) {
			return false;
		}
		onItemClickListener.onItemClick(this, view, position, id);
		return true;
	}

	public int getSelectedItemPosition() {
		return -1;
	}

	public long getSelectedItemId() {
		int position = getSelectedItemPosition();
		return position < 0 || getAdapter() == null ? Long.MIN_VALUE : getAdapter().getItemId(position);
	}
}
