/*
 * Shows one watermark category as two pager pages and relays updates between them: a store page
 * built from the category's sId and a list page built from its id. loadCategory derives the title
 * and both page descriptors from the intent before the pager and action bar are set up. Pages
 * register themselves through putFragment at positions 0 and 1. A change applied through either
 * page sets resultChanged, so leaving reports RESULT_OK. A back press first closes an open store
 * preview instead of leaving.
 */
package com.nordetix.instamark.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.Window;

import com.nordetix.app.instamark.R;
import com.nordetix.instamark.bean.MarkBean;
import com.nordetix.instamark.bean.WatermarkBean;
import com.nordetix.instamark.bean.WatermarkFragmentInfo;
import com.nordetix.instamark.core.StoreCache;
import com.nordetix.instamark.core.WatermarkCache;
import com.nordetix.instamark.data.WatermarkCategoryManager;
import com.nordetix.instamark.fragment.WatermarkListFragment;
import com.nordetix.instamark.fragment.WatermarkStoreFragment;

import java.util.ArrayList;

public class WatermarkActivity extends BaseFragmentActivity{

	private String title;
	/**
	 * Becomes true once either apply method runs and is never reset.
	 */
	private boolean resultChanged = false;
	/**
	 * Position 0 holds the store page and position 1 the list page, as filled by putFragment.
	 */
	private SparseArray<Fragment>fragments = new SparseArray<Fragment>();
	
	private void setupActionBar(){
		ActionBar actionBar = getActionBar();
		actionBar.setTitle(title);
		actionBar.setDisplayHomeAsUpEnabled(true);
	}
	
	private void loadCategory(){
		Bundle bundle = getIntent().getExtras();
		// Without the category extra, title stays null and no page descriptors are created here.
		if(bundle.containsKey("watermark_catagory_id")){
			int id = bundle.getInt("watermark_catagory_id");
			title = WatermarkCategoryManager.getInstance().getCategoryName(id);
			int sId = WatermarkCategoryManager.getInstance().getSId(id);
			fragmentInfos = new ArrayList<>();
			// Page 0 carries the not-downloaded label and page 1 the downloaded one; both share
			// the same sId and category id.
			fragmentInfos.add(new WatermarkFragmentInfo(0, getString(R.string.store_unDownload), sId, id));
			fragmentInfos.add(new WatermarkFragmentInfo(1, getString(R.string.store_download), sId, id));
		}
	}
	
	// Closes the store preview if it is showing; returns true when it did.
	private boolean handleBackPressed(){
		WatermarkStoreFragment fragment = (WatermarkStoreFragment) fragments.get(0);
		boolean isPreview = fragment.isPreviewShowing();
		if(isPreview){
			fragment.hidePreview();
			return true;
		}
		return false;
	}
	
	@Override
	public Fragment getFragment(int index) {
		WatermarkFragmentInfo info = (WatermarkFragmentInfo) fragmentInfos.get(index);
		Fragment fragment;
		// Descriptor id 0 builds a new store page from sId and cId; any other id builds a list
		// page from cId alone.
		if(info.id == 0){
			fragment = new WatermarkStoreFragment(info.sId, info.cId);
		}else{ 
			fragment = new WatermarkListFragment(info.cId);
		}
		return fragment;
	}
	
	@Override
	protected void finishWithResult() {
		// A showing preview consumes the back press. Only otherwise are both caches cleared and
		// the activity finished.
		if(!handleBackPressed()){
			StoreCache.getInstance().clear();
			WatermarkCache.getInstance().clear();
			if(resultChanged){
				setResult(Activity.RESULT_OK);
			}
			finish();
		}
	}

	public void putFragment(int position, Fragment fragment) {
		fragments.put(position, fragment);
	}
	
	public void applyMarkBean(MarkBean bean){
		// A change made on the store side reaches the list page as its inner WatermarkBean.
		WatermarkListFragment fragment = (WatermarkListFragment) fragments.get(1);
		fragment.updateWatermark(bean.getWatermarkBean());
		resultChanged = true;
	}
	
	public void applyWatermarkBean(WatermarkBean bean){
		WatermarkStoreFragment fragment = (WatermarkStoreFragment) fragments.get(0);
		// The reverse direction wraps the bean in a new MarkBean for the store page.
		MarkBean mark = new MarkBean();
		mark.setWatermarkBean(bean);
		fragment.updateMark(mark);
		resultChanged = true;
	}
	
	@Override
	public void onBackPressed() {
		finishWithResult();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, as window features must be.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.activity_watermark);
		// Must run before the pager and action bar setup, which read the descriptors and title it
		// sets.
		loadCategory();
		setupPager();
		setupActionBar();
		setAdView(findViewById(R.id.ad));
	}
}
