/*
 * Lists one store category's watermarks from the server, loaded from StoreCache on a worker
 * thread. A row tap fetches the preview on another thread and shows it until the preview is
 * tapped. The row button downloads through WatermarkCache; on success the bean leaves this list
 * and goes to WatermarkActivity inside a MarkBean. Each worker posts back through runOnUiThread,
 * which drops the result once the fragment is detached.
 */
package com.nordetix.instamark.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.bean.MarkBean;
import com.nordetix.instamark.bean.WatermarkBean;
import com.nordetix.instamark.core.StoreCache;
import com.nordetix.instamark.core.WatermarkCache;
import com.nordetix.instamark.ui.WatermarkActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A category's watermarks on the server that are not downloaded yet: a tap shows the preview, the button downloads.
 */
public class WatermarkStoreFragment extends Fragment implements AdapterView.OnItemClickListener, WatermarkAdapter.ActionListener {

	private static final String KEY_SID = "store_id";
	private static final String KEY_CID = "category_id";

	private final ArrayList<WatermarkBean> beans = new ArrayList<WatermarkBean>();
	private WatermarkAdapter adapter;
	private TextView emptyView;
	private ImageView preview;

	public WatermarkStoreFragment() {
	}

	/**
	 * The ids go into the arguments, so the empty constructor can recreate the fragment.
	 */
	public WatermarkStoreFragment(int sId, int cId) {
		Bundle args = new Bundle();
		args.putInt(KEY_SID, sId);
		args.putInt(KEY_CID, cId);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_store, container, false);
		ListView listView = (ListView) view.findViewById(R.id.store_list);
		emptyView = (TextView) view.findViewById(R.id.store_empty);
		preview = (ImageView) view.findViewById(R.id.store_preview);
		preview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hidePreview();
			}
		});
		adapter = new WatermarkAdapter(getActivity(), beans, R.string.store_download_button, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		loadWatermarks(getArguments().getInt(KEY_SID), getArguments().getInt(KEY_CID));
		return view;
	}

	private void loadWatermarks(final int sId, final int cId) {
		new Thread() {
			@Override
			public void run() {
				List<WatermarkBean> list = null;
				try {
					list = StoreCache.getInstance().getWatermarks(sId, cId);
				} catch (IOException e) {
				}
				// A final copy so the runnable can capture it; null means the load failed.
				final List<WatermarkBean> result = list;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (result == null) {
							emptyView.setText(R.string.store_load_failed);
							emptyView.setVisibility(View.VISIBLE);
						} else {
							beans.addAll(result);
							adapter.notifyDataSetChanged();
						}
					}
				});
			}
		}.start();
	}

	/**
	 * Posts only while the fragment is attached. A result that arrives later, including a finished
	 * download, is dropped.
	 */
	private void runOnUiThread(Runnable runnable) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(runnable);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The URL is read on the UI thread before the worker starts, while the position still
		// matches beans.
		final String url = beans.get(position).getPreviewUrl();
		new Thread() {
			@Override
			public void run() {
				try {
					// If the fetch throws IOException, the catch below ends the thread and no
					// preview appears.
					final Bitmap bitmap = WatermarkCache.getInstance().getPreview(url);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							preview.setImageBitmap(bitmap);
							preview.setVisibility(View.VISIBLE);
						}
					});
				} catch (IOException e) {
				}
			}
		}.start();
	}

	@Override
	public void onAction(final WatermarkBean bean) {
		new Thread() {
			@Override
			public void run() {
				boolean downloaded = false;
				try {
					// downloaded stays false if this throws, so the failure toast shows.
					downloaded = WatermarkCache.getInstance().download(bean);
				} catch (IOException e) {
				}
				final boolean ok = downloaded;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!ok) {
							Toast.makeText(getActivity(), R.string.store_download_failed, Toast.LENGTH_SHORT).show();
							return;
						}
						// If the bean is no longer in the list, as when two presses both succeed,
						// this result stops here. The activity then gets the bean only once.
						if (!beans.remove(bean)) {
							return;
						}
						adapter.notifyDataSetChanged();
						MarkBean mark = new MarkBean();
						mark.setWatermarkBean(bean);
						((WatermarkActivity) getActivity()).applyMarkBean(mark);
					}
				});
			}
		}.start();
	}

	/**
	 * Returns false before the view has been created.
	 */
	public boolean isPreviewShowing() {
		return preview != null && preview.getVisibility() == View.VISIBLE;
	}

	public void hidePreview() {
		preview.setVisibility(View.GONE);
	}

	/** A watermark removed from the downloaded ones comes back to the store. */
	public void updateMark(MarkBean mark) {
		// Appended at the end of the list. The view must already exist for the adapter to be set.
		beans.add(mark.getWatermarkBean());
		adapter.notifyDataSetChanged();
	}
}
