/*
 * Shows a two-tab pager of StoreFragment pages under an action bar with an up arrow, plus an ad
 * view. onCreate fills fragmentInfos and then builds the pager, whose createFragment turns each
 * tab position into a StoreFragment for that tab's id; pressing back always ends with RESULT_OK.
 */
package com.nordetix.instamark.ui;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.bean.FragmentInfo;
import com.nordetix.instamark.fragment.StoreFragment;

import java.util.ArrayList;

public class StoreManagerActivity extends BaseFragmentActivity {

	private void setupActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setTitle(getResources().getString(R.string.store_manager_title));
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	// Tab order: templates (id 1) first, then custom (id 0)
	private void initFragmentInfos() {
		fragmentInfos = new ArrayList<FragmentInfo>();
		fragmentInfos.add(new FragmentInfo(1, getString(R.string.store_title_template)));
		fragmentInfos.add(new FragmentInfo(0, getString(R.string.store_title_custom)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_manager);
		initFragmentInfos();
		// Comes after initFragmentInfos because createFragment reads fragmentInfos.get(position);
		// for example, position 0 gives new StoreFragment(1).
		initFragmentPager();
		setupActionBar();
		setAdView(findViewById(R.id.ad));
	}

	@Override
	public Fragment createFragment(int position) {
		return new StoreFragment(fragmentInfos.get(position).id);
	}

	@Override
	protected void finishWithResult() {
		setResult(RESULT_OK);
		finish();
		// Setting the transition right after finish makes the closing use the left-in/right-out
		// slide instead of the default animation.
		overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
	}

	@Override
	public void onBackPressed() {
		finishWithResult();
	}

}
