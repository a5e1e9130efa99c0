/*
 * Lists the downloaded watermarks of one category from DBHelper. A row's delete button removes the
 * entry from the database and its files from disk, marks it as not downloaded, drops it from the
 * list and hands it to WatermarkActivity. updateWatermark puts a new download at the top.
 */
package com.nordetix.instamark.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.bean.WatermarkBean;
import com.nordetix.instamark.db.DBHelper;
import com.nordetix.instamark.ui.WatermarkActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * A category's downloaded watermarks; the button removes one, which goes back to the store.
 */
public class WatermarkListFragment extends Fragment implements WatermarkAdapter.ActionListener {

	private static final String KEY_CID = "category_id";

	private final ArrayList<WatermarkBean> beans = new ArrayList<WatermarkBean>();
	private WatermarkAdapter adapter;

	public WatermarkListFragment() {
	}

	/**
	 * The category id goes into the arguments, so the empty constructor can recreate the fragment.
	 */
	public WatermarkListFragment(int cId) {
		Bundle args = new Bundle();
		args.putInt(KEY_CID, cId);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_store, container, false);
		// Cleared so that a rebuilt view does not list the rows twice.
		beans.clear();
		// The query gives untyped items; each is cast to WatermarkBean, and only downloaded ones
		// are kept.
		for (Object o : DBHelper.getInstance().getWatermarksByTypeId(getArguments().getInt(KEY_CID))) {
			WatermarkBean bean = (WatermarkBean) o;
			if (bean.isDownload()) {
				beans.add(bean);
			}
		}
		adapter = new WatermarkAdapter(getActivity(), beans, R.string.store_delete_button, this);
		((ListView) view.findViewById(R.id.store_list)).setAdapter(adapter);
		return view;
	}

	@Override
	public void onAction(WatermarkBean bean) {
		// The database entry and the files go first, then the bean is flagged, so the activity
		// receives it already marked as not downloaded.
		DBHelper.getInstance().removeWatermark(bean);
		delete(new File(bean.getFilePath()));
		bean.setDownload(false);
		beans.remove(bean);
		adapter.notifyDataSetChanged();
		((WatermarkActivity) getActivity()).applyWatermarkBean(bean);
	}

	/**
	 * Deletes a file or a whole directory tree depth-first. Children go first because File.delete
	 * fails on a directory that is not empty. For a plain file listFiles returns null, which ends
	 * the recursion.
	 */
	private static void delete(File file) {
		File[] files = file.listFiles();
		if (files != null) {
			for (File child : files) {
				delete(child);
			}
		}
		file.delete();
	}

	/**
	 * Puts the bean at the front, so the newest download shows first. The view must already exist,
	 * because the adapter is set there.
	 */
	public void updateWatermark(WatermarkBean bean) {
		beans.add(0, bean);
		adapter.notifyDataSetChanged();
	}
}
