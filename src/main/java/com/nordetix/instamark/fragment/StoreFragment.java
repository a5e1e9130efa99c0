/*
 * Lists the categories of one store type. They are loaded from StoreCache on a worker thread and
 * shown as rows of the form name (count). Category ids are kept in a list parallel to the adapter
 * rows, so a tap on row n opens WatermarkActivity for categoryIds.get(n).
 */
package com.nordetix.instamark.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.buffer.InkPicbuffer$Type;
import com.nordetix.instamark.core.StoreCache;
import com.nordetix.instamark.data.WatermarkCategoryManager;
import com.nordetix.instamark.ui.WatermarkActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One store (1 templates, 0 custom): its categories on the server; choosing one opens WatermarkActivity.
 */
public class StoreFragment extends Fragment implements AdapterView.OnItemClickListener {

	private static final String KEY_TYPE = "store_type";

	private final List<Integer> categoryIds = new ArrayList<Integer>();
	private ArrayAdapter<String> adapter;
	private TextView emptyView;

	/**
	 * The system uses the empty constructor when it recreates the fragment. The type then comes
	 * back from the saved arguments.
	 */
	public StoreFragment() {
	}

	public StoreFragment(int type) {
		Bundle args = new Bundle();
		args.putInt(KEY_TYPE, type);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_store, container, false);
		ListView listView = (ListView) view.findViewById(R.id.store_list);
		emptyView = (TextView) view.findViewById(R.id.store_empty);
		// Cleared together with the new adapter so that ids and rows start in step when the view
		// is rebuilt.
		categoryIds.clear();
		adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		loadCategories(getArguments().getInt(KEY_TYPE));
		return view;
	}

	private void loadCategories(final int type) {
		new Thread() {
			@Override
			public void run() {
				// Stays null when the load throws IOException, and showCategories reads null as a
				// failure.
				List<InkPicbuffer$Type> types = null;
				try {
					types = StoreCache.getInstance().getTypes(type);
				} catch (IOException e) {
				}
				showCategories(types);
			}
		}.start();
	}

	private void showCategories(final List<InkPicbuffer$Type> types) {
		// If the fragment is detached, the result is dropped.
		if (getActivity() == null) {
			return;
		}
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (types == null) {
					emptyView.setText(R.string.store_load_failed);
					emptyView.setVisibility(View.VISIBLE);
					return;
				}
				// Each type adds its id and its row in the same order, which keeps positions
				// aligned. For types with tid 3 and then 7, row 0 opens category 3.
				for (InkPicbuffer$Type type : types) {
					categoryIds.add(type.getTid());
					adapter.add(WatermarkCategoryManager.getInstance().getCategoryName(type.getTid()) + " (" + type.getWlistCount() + ")");
				}
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), WatermarkActivity.class);
		// The id comes from the parallel list, not from the row text.
		intent.putExtra("watermark_catagory_id", categoryIds.get(position));
		startActivity(intent);
	}
}
