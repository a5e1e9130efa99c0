/*
 * Side menu fragment that wires its menu rows to settings, course, feedback e-mail, sharing, store
 * rating, a follow page and a more-apps screen, and shows the app version plus up to three
 * promoted app icons. Views are built in onCreateView and filled at once from static state (the
 * update result and the cached app list), so a re-created fragment shows earlier results without
 * waiting. Once the activity exists, onActivityCreated starts the update check and the app-list
 * load, and their callbacks store results in that static state and refresh the views.
 * onDestroyView unregisters from the list loader and onDestroy cancels both tasks.
 */
package com.nordetix.instamark.fragment;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nordetix.apps.LoadAppInfoTask;
import com.nordetix.apps.bean.AppInfo;
import com.nordetix.apps.html.MoreApplicationsHtmlActivity;
import com.nordetix.apps.update.ApplicationUpdate;
import com.nordetix.apps.update.CheckUpdateTask;
import com.nordetix.apps.update.OnCheckUpdateStateListener;
import com.nordetix.apps.update.UpdateCheckMode;
import com.nordetix.app.instamark.R;
import com.nordetix.common.util.AppUtils;
import com.nordetix.instamark.stats.Analytics;
import com.nordetix.instamark.ui.CourseActivity;
import com.nordetix.instamark.ui.SettingActivity;
import com.nordetix.instamark.utils.AppExitHelper;
import com.nordetix.instamark.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MainMenuFragment extends Fragment implements View.OnClickListener,
		LoadAppInfoTask.MoreAppsLoadingCallbacks, OnCheckUpdateStateListener {

	/**
	 * Created in onActivityCreated and cancelled in onDestroy; it is null before that, which
	 * cancelCheckUpdate checks for.
	 */
	private CheckUpdateTask checkUpdateTask;
	/**
	 * Shared loader from LoadAppInfoTask.getInstance; this fragment registers on it as a callback
	 * and is removed again in onDestroyView and releaseAppInfoTask.
	 */
	private LoadAppInfoTask appInfoTask;
	private ImageView newVersionIcon;
	private TextView versionText;
	/**
	 * Holds the three promoted-app image views in screen order; icon i shows app i of a loaded
	 * list.
	 */
	private List<ImageView> freeAppIcons = new ArrayList<ImageView>();

	/**
	 * Static, so an update found by an earlier instance is still shown after re-creation; only
	 * onHasUpdate writes it, and nothing here resets it to false.
	 */
	private static boolean hasNewVersion = false;
	private static ApplicationUpdate latestUpdate;

	// Free apps survive fragment re-creation so the icons can be shown immediately.
	private static final List<AppInfo> cachedFreeApps = new ArrayList<AppInfo>();

	/**
	 * The list is cached before it is drawn, so a later instance can show it at once; isFull and
	 * apiHost are not used.
	 */
	@Override
	public void onLoaded(List<AppInfo> apps, boolean isFull,
			String apiHost) {
		cacheFreeApps(apps);
		showFreeApps(apps);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(
				R.layout.fragment_main_sliding_menu, container, false);
		initViews(contentView);
		return contentView;
	}

	private void initViews(View v) {
		v.findViewById(R.id.main_menu_setting).setOnClickListener(this);
		v.findViewById(R.id.main_menu_course).setOnClickListener(this);
		v.findViewById(R.id.main_menu_feedback).setOnClickListener(this);
		v.findViewById(R.id.main_menu_score).setOnClickListener(this);
		v.findViewById(R.id.main_menu_share).setOnClickListener(this);
		v.findViewById(R.id.main_menu_version).setOnClickListener(this);
		v.findViewById(R.id.main_menu_free_apps).setOnClickListener(this);
		v.findViewById(R.id.main_menu_follow_us).setOnClickListener(this);
		initFreeAppIcons(v);
		initVersionViews(v);
	}

	/**
	 * The callback is registered before startExcute, so it is in place before any result can
	 * arrive.
	 */
	private void loadMoreApps() {
		appInfoTask = LoadAppInfoTask.getInstance(getActivity());
		appInfoTask.addLoadingCallback(this);
		appInfoTask.startExcute();
	}

	private void cacheFreeApps(List<AppInfo> apps) {
		cachedFreeApps.clear();
		cachedFreeApps.addAll(apps);
	}

	/**
	 * With an update, the text is the has_new_version string filled with the new version name
	 * (e.g. "2.1") and the badge is made visible; otherwise the installed version name of this
	 * package is shown. The badge is never hidden here, so it keeps its layout state.
	 */
	private void showVersionInfo(boolean hasNewVersion, ApplicationUpdate update) {
		String versionDesc = null;
		if (hasNewVersion) {
			versionDesc = getString(R.string.has_new_version, update.getNewVersionName());
			newVersionIcon.setVisibility(View.VISIBLE);
		} else {
			versionDesc = AppUtils.getVersionName(getActivity(), getActivity().getPackageName());
		}
		versionText.setText(versionDesc);
	}

	/**
	 * Always true, so every click reaches the switch in onClick.
	 */
	final boolean isClickEnabled() {
		return true;
	}

	@Override
	public void onClick(View v) {
		if (isClickEnabled()) {
			// Ids without a case fall to default and do nothing; the free-app icons get their own
			// listeners in showFreeApps.
			switch (v.getId()) {
			case R.id.main_menu_setting:
				Analytics.onSettingClick(getActivity());
				openActivityOf(SettingActivity.class);
				break;

			// The version row and the score row both open this package's store page; only the
			// score row logs an analytics event first.
			case R.id.main_menu_version:
				openAppPage();
				break;

			case R.id.main_menu_score:
				Analytics.onScoreClick(getActivity());
				rateApp();
				break;

			case R.id.main_menu_feedback:
				Analytics.onFeedbackClick(getActivity());
				sendFeedbackEmail();
				break;

			case R.id.main_menu_share:
				Analytics.onShareClick(getActivity());
				shareApp();
				break;

			case R.id.main_menu_course:
				openActivityOf(CourseActivity.class);
				break;

			case R.id.main_menu_free_apps:
				Analytics.onFreeAppsClick(getActivity());
				openMoreApps();
				break;

			case R.id.main_menu_follow_us:
				Analytics.onFollowUsClick(getActivity());
				openInstagramPage();
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Reads the static update state, so a result found before this view was built appears
	 * immediately.
	 */
	private void initVersionViews(View v) {
		versionText = (TextView) v.findViewById(R.id.tv_version);
		newVersionIcon = (ImageView) v.findViewById(R.id.iv_new_version);
		showVersionInfo(hasNewVersion, latestUpdate);
	}

	@Override
	public void onError() {
	}

	/**
	 * May run before the view exists; the result is stored statically either way and drawn only
	 * when versionText is set, otherwise initVersionViews draws it later.
	 */
	@Override
	public void onHasUpdate(ApplicationUpdate info) {
		hasNewVersion = true;
		latestUpdate = info;
		if (versionText != null) {
			showVersionInfo(hasNewVersion, latestUpdate);
		}
	}

	@Override
	public void onNoUpdate() {
	}

	@Override
	public void onFailed() {
	}

	@Override
	public void onCheckStart() {
	}

	/**
	 * Clearing first keeps image views from an earlier view out of the list; the cached list is
	 * empty on first launch, so nothing is drawn then.
	 */
	private void initFreeAppIcons(View v) {
		freeAppIcons.clear();
		freeAppIcons.add((ImageView) v.findViewById(R.id.iv_free_app_icon_one));
		freeAppIcons.add((ImageView) v.findViewById(R.id.iv_free_app_icon_two));
		freeAppIcons.add((ImageView) v
				.findViewById(R.id.iv_free_app_icon_three));
		showFreeApps(cachedFreeApps);
	}

	private void showFreeApps(List<AppInfo> apps) {
		// Stops at the shorter of icon count and list size: with 5 apps only the 3 icons are
		// filled; with 2 apps the third icon keeps its layout image and gets no listener.
		for (int i = 0; i < freeAppIcons.size() && i < apps.size(); i++) {
			AppInfo appInfo = apps.get(i);
			String iconUrl = appInfo.getIconUrl();
			ImageView icon = freeAppIcons.get(i);
			icon.setOnClickListener(new FreeAppClickListener(appInfo));
			AppExitHelper.getInstance().displayImage(iconUrl, icon);
		}
	}

	/**
	 * Holds one app per icon, so a tap opens that app's store listing.
	 */
	private class FreeAppClickListener implements View.OnClickListener {

		private AppInfo appInfo;

		public FreeAppClickListener(AppInfo appInfo) {
			this.appInfo = appInfo;
		}

		@Override
		public void onClick(View v) {
			final String packageName = appInfo.getApkPackageName();
			// Tries the store app's market scheme first; if no activity handles it, the same
			// package is opened through the web store address.
			try {
				getActivity().startActivity(
						new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
			} catch (android.content.ActivityNotFoundException anfe) {
				getActivity().startActivity(
						new Intent(Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
			}
		}
	}

	/**
	 * Opens a fixed profile page in whatever app handles the web link.
	 */
	private void openInstagramPage() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("http://instagram.com/example_account"));
		startActivity(intent);	
	}

	/**
	 * Both tasks start here rather than in onCreateView because they need getActivity() to be
	 * non-null.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		checkUpdate();
		loadMoreApps();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void openAppPage() {
		AppUtils.openMarketPage(getActivity(), getActivity().getPackageName());
	}

	private void shareApp() {
		String content = getString(R.string.share_msg);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, content);
		startActivity(intent);
	}

	private void rateApp() {
		AppUtils.openMarketPage(getActivity(), getActivity().getPackageName());
	}

	/**
	 * ACTION_SENDTO with a mailto URI limits the choice to e-mail clients; body and subject go in
	 * as extras.
	 */
	private void sendFeedbackEmail() {
		Intent intent;
		try {
			// Open Android default mail client and fill in email info.
			intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.feedback_email), null));
			intent.putExtra(android.content.Intent.EXTRA_TEXT, buildFeedbackBody());
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT, buildFeedbackSubject());
			startActivity(intent);
		} catch (Exception e) {
			String exceptionName = e.getClass().getName();
			if (exceptionName.equals(ActivityNotFoundException.class.getName())) {
				ToastUtils.show(getActivity(), R.string.rc_apps_no_email_client, Toast.LENGTH_SHORT);
			}
		}
	}

	/**
	 * Two line breaks come first, then the version label, model, OS release, device info and
	 * system info joined by commas, e.g. "<version>,<model>,<release>,<device>,<system>".
	 */
	private String buildFeedbackBody() {
		StringBuilder builder = new StringBuilder();
		builder.append("\r\n\r\n").append(getString(R.string.version)).append(",").append(Build.MODEL).append(",")
				.append(Build.VERSION.RELEASE).append(",").append(AppUtils.getDeviceInfo(getActivity())).append(",")
				.append(AppUtils.getSystemInfo());
		return builder.toString();
	}

	private String buildFeedbackSubject() {
		StringBuilder builder = new StringBuilder();
		// The app name and the feedback label are joined by a full-width ideographic space
		// (U+3000).
		builder.append(getString(R.string.app_name)).append("\u3000").append(getString(R.string.feedback));
		return builder.toString();
	}

	private void openMoreApps() {
		this.startActivity(new Intent(getActivity(),
				MoreApplicationsHtmlActivity.class));
	}

	/**
	 * check application update information.
	 */
	private void checkUpdate() {
		// The result comes back through this fragment's update-listener methods, and only
		// onHasUpdate acts on it.
		checkUpdateTask = new CheckUpdateTask(getActivity(), this, UpdateCheckMode.AUTO);
		checkUpdateTask.execute();
	}

	private void openActivityOf(Class activityClass) {
		getActivity().startActivity(new Intent(getActivity(), activityClass));
	}

	/* ------------------------------ life cycle ----------------------------- */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Runs after onDestroyView; it stops both background tasks so no callback outlives the
	 * fragment.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		cancelCheckUpdate();
		releaseAppInfoTask();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Keeps the shared loader from calling onLoaded while the icon views are gone.
		appInfoTask.removeLoadingCallback(this);
	}

	private void cancelCheckUpdate() {
		if (checkUpdateTask != null) {
			checkUpdateTask.cancel(true);
		}
	}

	/**
	 * Drops the icon views, removes every callback from the shared loader (not just this one),
	 * cancels it and clears the reference.
	 */
	private void releaseAppInfoTask() {
		freeAppIcons.clear();
		appInfoTask.clearLoadingCallback();
		appInfoTask.cancel(true);
		appInfoTask = null;
	}
}
