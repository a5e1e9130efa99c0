/*
 * Builds the sticker grid in onCreate. It first copies any built-in sticker assets the database
 * reports as new and records them, then merges the recent list with the built-in pack, dropping
 * repeats by id so a recent sticker keeps its earlier place. A tap saves the sticker's use flag,
 * returns its path and finishes.
 */
package com.nordetix.instamark.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nordetix.instamark.bean.StickerBean;
import com.nordetix.instamark.common.AppConfig;
import com.nordetix.instamark.db.DBHelper;
import com.nordetix.instamark.logging.AppLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The sticker picker: the recently used stickers first, then the built-in ones. The chosen
 * sticker's file path comes back as the result's data (a plain path, no scheme).
 */
public class ChartletsActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
	/** Sticker pack of the stickers that ship with the app (assets/stickers). */
	static final int BUILT_IN_TYPE = 0;

	/**
	 * The merged list without duplicates that the adapter shows and onItemClick indexes, so
	 * positions in both match.
	 */
	private final List<StickerBean> stickers = new ArrayList<StickerBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		installBuiltInStickers();
		DBHelper db = DBHelper.getInstance();
		// Copied so that adding the built-in pack does not change the list the database returned.
		List<StickerBean> all = new ArrayList<StickerBean>(db.getRecentlyStickerList());
		all.addAll(db.getStickerList(BUILT_IN_TYPE));
		List<Integer> ids = new ArrayList<Integer>();
		for (StickerBean sticker : all)
		{
			// The first occurrence wins: a sticker with id 3 that is both recent and built-in
			// shows once, in the recent part.
			if (!ids.contains(sticker.getId()))
			{
				ids.add(sticker.getId());
				stickers.add(sticker);
			}
		}
		GridView grid = new GridView(this);
		grid.setNumColumns(GridView.AUTO_FIT);
		// 96 dp in pixels; at density 2.0 a column is 192 px, the same as the cell size in
		// getView.
		grid.setColumnWidth(Math.round(96 * getResources().getDisplayMetrics().density));
		grid.setAdapter(new StickerAdapter());
		grid.setOnItemClickListener(this);
		setContentView(grid);
	}

	/** Copies the built-in stickers into the app's folder and records those not yet recorded. */
	private void installBuiltInStickers()
	{
		try
		{
			String[] names = getAssets().list("stickers");
			File dir = new File(AppConfig.DATA_DIR, "sticker");
			dir.mkdirs();
			for (int i = 0; i < names.length; i++)
			{
				// Ids are the position in the asset listing plus one, so the third asset gets id
				// 3; isNewSticker decides for each id whether it is copied.
				int id = i + 1;
				if (!DBHelper.getInstance().isNewSticker(id))
				{
					continue;
				}
				File file = new File(dir, names[i]);
				InputStream in = getAssets().open("stickers/" + names[i]);
				OutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				// read returns -1 at the end, which stops the copy.
				for (int n; (n = in.read(buffer)) > 0;)
				{
					out.write(buffer, 0, n);
				}
				in.close();
				out.close();
				StickerBean sticker = new StickerBean();
				sticker.setId(id);
				sticker.setTypeId(BUILT_IN_TYPE);
				sticker.setStatus(StickerBean.STATUS_DOWNLOADED);
				sticker.setPath(file.getAbsolutePath());
				// Recorded as downloaded in the built-in pack, with the copy's absolute path for
				// the grid to decode.
				DBHelper.getInstance().updateSticker(sticker);
			}
		}
		catch (IOException e)
		{
			// An IO failure skips the remaining assets, but the picker still opens with what the
			// database holds.
			AppLog.error("ChartletsActivity", "built-in stickers", e);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		StickerBean sticker = stickers.get(position);
		// The use flag is saved with the sticker before the result is returned.
		sticker.setUse(true);
		DBHelper.getInstance().updateSticker(sticker);
		// The caller reads the path from getData.
		setResult(RESULT_OK, new Intent().setData(Uri.parse(sticker.getPath())));
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private class StickerAdapter extends BaseAdapter
	{
		@Override
		public int getCount()
		{
			return stickers.size();
		}

		@Override
		public Object getItem(int position)
		{
			return stickers.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return stickers.get(position).getId();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ImageView view = convertView != null ? (ImageView) convertView : new ImageView(ChartletsActivity.this);
			int size = Math.round(96 * getResources().getDisplayMetrics().density);
			view.setLayoutParams(new GridView.LayoutParams(size, size));
			view.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// Decoded from the file at full size on every bind.
			view.setImageBitmap(BitmapFactory.decodeFile(stickers.get(position).getPath()));
			return view;
		}
	}
}
