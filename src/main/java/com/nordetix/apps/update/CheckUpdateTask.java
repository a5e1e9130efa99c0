/*
 * Checks for a newer version of the running app and prompts the user to update. Construction reads
 * the installed version code and may at once show a dialog from a cached update record. Executing
 * the task posts language, app id and device id as JSON, parses the reply into an RCAppUpdate,
 * stores the server version, notifies the optional listener, and decides whether to prompt. Forced
 * updates get a non-cancelable dialog whose back key finishes the activity. Optional ones offer
 * "later", which AUTO mode honours for three days. isDialogShow limits each instance to one
 * prompt.
 */
package com.nordetix.apps.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.nordetix.apps.R;
import com.nordetix.core.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckUpdateTask extends AsyncTask<Void, Void, ApplicationUpdate> {

	public static void setDialogNotAutoDismiss(DialogInterface dialogInterface) {
		try {
			// Clears the private mShowing flag on the dialog's direct superclass, so the automatic
			// dismiss after a button click finds it already closed and the window stays up. If the
			// field is absent, the exception is printed and nothing changes.
			Field field = dialogInterface.getClass().getSuperclass()
					.getDeclaredField("mShowing");
			field.setAccessible(true);
			// 将mShowing变量设为false，表示对话框已关闭
			field.set(dialogInterface, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 稍后提醒的间隔时间：3天
	private static final long DELAY_TIME = 3L * 24 * 60 * 60 * 1000;
	/**
	 * Ten seconds in milliseconds, used by doInBackground as both the connection timeout and the
	 * socket read timeout.
	 */
	private static final int TIME_OUT = 10 * 1000;

	/**
	 * The host activity, used for preferences and dialogs; the forced-update dialog finishes it
	 * when back is pressed.
	 */
	Activity context;

	private OnCheckUpdateStateListener mListener;

	private UpdateCheckMode mMode;

	/**
	 * Installed versionCode, read once in init. It is 0 if the package lookup fails, so any server
	 * version above 0 then counts as an update.
	 */
	private int currentVersionCode;

	// 是否已显示升级提示窗
	private boolean isDialogShow = false;

	/**
	 * Optional custom layout for the forced dialog; when null, a builder-made dialog is used
	 * instead.
	 */
	private View mDialogViewMust;

	private View mDialogViewNormal;

	public CheckUpdateTask(Activity context, OnCheckUpdateStateListener listener, UpdateCheckMode mode,
			View customDialogNormal, View customDialogMust) {
		mListener = listener;
		mDialogViewNormal = customDialogNormal;
		mDialogViewMust = customDialogMust;
		// The custom views are assigned before init because init may already show a cached dialog
		// that uses them.
		init(context, mode);
	}

	public CheckUpdateTask(Activity context, OnCheckUpdateStateListener listener, UpdateCheckMode mode) {
		mListener = listener;
		init(context, mode);
	}

	public CheckUpdateTask(Activity context, UpdateCheckMode mode, View customDialogNormal, View customDialogMust) {
		mDialogViewNormal = customDialogNormal;
		mDialogViewMust = customDialogMust;
		init(context, mode);
	}

	public CheckUpdateTask(Activity context, UpdateCheckMode mode) {
		init(context, mode);
	}

	/**
	 * Throws JSONException if any of the five keys is missing or mistyped, and doInBackground then
	 * returns null. Example: server versionCode 12 with installed 10 gives hasUpdate true, and
	 * isUpdate 1 marks it forced.
	 */
	private ApplicationUpdate analyzeResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		JSONObject appConfig = json.getJSONObject("appConfig");
		String versionName = appConfig.getString("serverVersion");
		String desc = appConfig.getString("verText");
		int versionCode = appConfig.getInt("versionCode");
		boolean isMust = (appConfig.getInt("isUpdate") == 1);
		// 通过比较版本号来判断是否有版本更新
		boolean hasUpdate = (versionCode > currentVersionCode);
		ApplicationUpdate info = new RCAppUpdate();
		info.setMust(isMust);
		info.setUpdate(hasUpdate);
		info.setVersionDesc(desc);
		info.setNewVersionCode(versionCode);
		info.setNewVersionName(versionName);
		return info;
	}

	/*
	 * 检查缓存中是否有新的版本信息，若有，且版本大于当前版本，就弹出升级提示窗
	 */
	private void checkVersion() {
		ApplicationUpdate info = UpdateInfoKeeper.getCacheUpdateInfo(context);
		// A cache entry that is no longer newer is cleared. Example: cached 12 with installed 12
		// means the user already updated.
		if (info != null && currentVersionCode < info.getNewVersionCode()) {
			showUpdateDialog(info);
		} else {
			UpdateInfoKeeper.clearUpdateInfo(context);
		}
	}

	/**
	 * Returns 0 when the package cannot be found.
	 */
	private int getCurrentVersionCode(Context context) {
		int code = 0;
		try {
			code = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return code;
	}

	private Dialog getCustomDialog() {
		return AppUtils.createCustomDialog(context);
	}

	private String getRequestParams() throws PackageManager.NameNotFoundException,
			JSONException {
		JSONObject params = new JSONObject();
		params.put("language", Locale.getDefault().getLanguage());
		params.put("appId", AppUtils.getAppId(context));
		params.put("deviceId", AppUtils.getMacAddress(context));
		Log.e("moreapp", params.toString());
		return params.toString();
	}

	private boolean hasUpdate(ApplicationUpdate info) {
		if (info == null) {
			return false;
		} else {
			return info.hasUpdate();
		}
	}

	private void init(Activity context, UpdateCheckMode mode) {
		this.context = context;
		this.currentVersionCode = getCurrentVersionCode(context);
		mMode = mode;
		// currentVersionCode and mMode must be set before this call, since checkVersion compares
		// the version and showUpdateDialog reads the mode.
		checkVersion();
	}

	/*
	 * 初始化升级对话框布局中的控件
	 */
	private void initDialogView(View dialogView, final ApplicationUpdate info,
			final Dialog dialog) {
		// Custom layouts may omit the title and description views, as both are null-checked, but
		// they must contain both button ids.
		TextView tvVerName = (TextView) dialogView
				.findViewById(R.id.textview_rc_update_title);
		if (tvVerName != null) {
			tvVerName.setText(info.getNewVersionName());
		}
		TextView tvVerDesc = (TextView) dialogView
				.findViewById(R.id.textview_rc_update_desc);
		if (tvVerDesc != null) {
			tvVerDesc.setText(info.getVersionDesc());
		}
		View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int id = v.getId();
				// 立即更新
				if (id == R.id.button_rc_update_rightnow) {
					// In a forced update the dialog stays open after opening the market, so the
					// user cannot get past it.
					AppUtils.openAppInMarket(context, context.getPackageName());
					if (!info.isMust()) {
						dialog.dismiss();
					}
				}
				// 稍后提醒
				else if (id == R.id.button_rc_update_nexttime) {
					// Stores the press time against this version code; isNeedDelayUpdate compares
					// it with DELAY_TIME.
					UpdateInfoKeeper.setUpdateDelay(context,
							info.getNewVersionCode(), System.currentTimeMillis());
					dialog.dismiss();
				}
			}
		};
		dialogView.findViewById(R.id.button_rc_update_nexttime)
				.setOnClickListener(listener);
		dialogView.findViewById(R.id.button_rc_update_rightnow)
				.setOnClickListener(listener);
	}

	/*
	 * 通知监听者升级查询的结果
	 */
	private void invokeListener(ApplicationUpdate info) {
		// A null result, from a network, HTTP or parse failure, reports onError. Without a
		// listener nothing is reported.
		if (mListener != null) {
			if (info == null) {
				mListener.onError();
			} else if (hasUpdate(info)) {
				mListener.onHasUpdate(info);
			} else {
				mListener.onNoUpdate();
			}
		}
	}

	/*
	 * 判断是否要延迟提醒
	 */
	private boolean isNeedDelayUpdate(ApplicationUpdate info) {
		long delayTime = UpdateInfoKeeper.getUpdateDelayTime(context,
				info.getNewVersionCode());
		long currentTime = System.currentTimeMillis();
		// Example: "later" pressed two days ago gives 172,800,000 ms, which is below 259,200,000,
		// so the prompt is suppressed.
		return currentTime - delayTime < DELAY_TIME;
	}

	/*
	 * 判断是否可以显示升级提示窗口
	 */
	private boolean isNeedShowUpdateDialog(ApplicationUpdate info) {
		// The null check comes first so the later calls cannot hit a null info; a finishing
		// activity is never given a dialog.
		return info != null && info.hasUpdate() && !isNeedDelayUpdate(info)
				&& context != null && !context.isFinishing();
	}

	private String readContent(InputStream in) throws IOException {
		final int buffer_size = 1024;
		byte[] bytes = new byte[buffer_size];
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int count;
		while ((count = in.read(bytes)) != -1) {
			out.write(bytes, 0, count);
		}
		in.close();
		// Decodes the body with the platform default charset; the input stream is closed before
		// returning.
		return out.toString();
	}

	/*
	 * 显示强制升级对话框
	 */
	private void showMustUpdateDialog(ApplicationUpdate info) {
		Dialog dialog = null;
		// The default forced dialog has only an update button, whose click keeps the dialog open
		// through setDialogNotAutoDismiss.
		if (mDialogViewMust == null) {
			dialog = AppUtils
					.createDialogBuilder(context)
					.setMessage(info.getVersionDesc())
					.setTitle(context.getString(R.string.update_dialog_title))
					.setPositiveButton(R.string.update_now,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,int which) {
									AppUtils.openAppInMarket(context,
											context.getPackageName());
									// 阻止点击按钮后，窗口自动关闭
									setDialogNotAutoDismiss(dialog);
								}
							}).create();
		} else {
			dialog = getCustomDialog();
			dialog.setContentView(mDialogViewMust);
			initDialogView(mDialogViewMust, info, dialog);
		}
		dialog.setCancelable(false);
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode,
					KeyEvent event) {
				boolean processed = false;
				// Back is consumed and finishes the activity, so the user can only update or
				// leave; other keys are passed on.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					processed = true;
					context.finish();
				}
				return processed;
			}
		});
		dialog.show();
	}

	/*
	 * 显示非强制升级对话框
	 */
	private void showNormalUpdateDialog(ApplicationUpdate info) {
		Dialog dialog = null;
		if (mDialogViewNormal == null) {
			DialogInterface.OnClickListener listener = new UpdateDialogClickListener(context, info.getNewVersionCode());
			dialog = AppUtils
					.createDialogBuilder(context)
					.setMessage(info.getVersionDesc())
					.setTitle(context.getString(R.string.update_dialog_title))
					.setNegativeButton(R.string.attention_later, listener)
					.setPositiveButton(R.string.update_now, listener).create();
		} else {
			dialog = getCustomDialog();
			dialog.setContentView(mDialogViewNormal);
			initDialogView(mDialogViewNormal, info, dialog);
		}
		dialog.setCancelable(false);
		dialog.show();
		// Recorded after showing, so showUpdateDialog can limit optional prompts to once per
		// calendar day outside HAND mode.
		UpdateInfoKeeper.setLastAttentionTime(context,
				System.currentTimeMillis());
	}

	/*
	 * 显示升级提示窗
	 */
	private void showUpdateDialog(ApplicationUpdate info) {
		// isDialogShow is set even when the optional prompt is skipped, so later calls on this
		// instance show nothing.
		if (!isDialogShow) {
			isDialogShow = true;
			if (info.isMust()) {
				// Forced updates are cached so the next construction shows them from checkVersion
				// before any network reply.
				UpdateInfoKeeper.saveUpdateInfo(context, info);
				showMustUpdateDialog(info);
			} else if (mMode == UpdateCheckMode.HAND || !AppUtils.isSameDay(System.currentTimeMillis(),
					UpdateInfoKeeper.getLastAttentionTime(context))) {
				showNormalUpdateDialog(info);
			}
		}
	}

	@Override
	protected ApplicationUpdate doInBackground(Void... params) {
		// Stays null for a non-200 status or any exception; the finally block shuts the connection
		// manager down on every path.
		ApplicationUpdate info = null;
		BasicHttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, TIME_OUT);
		HttpConnectionParams.setSoTimeout(httpParams, TIME_OUT);
		HttpClient client = new DefaultHttpClient(httpParams);
		String url = "http://api.example/pbweb/app/getAppConfig.do";
		HttpPost post = new HttpPost(url);
		try {
			String param = getRequestParams();
			HttpEntity entity = new StringEntity(param, "UTF-8");
			post.setEntity(entity);
			HttpResponse response = client.execute(post);
			int responseCode = response.getStatusLine().getStatusCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				String content = readContent(response.getEntity().getContent());
				Log.e("moreapp", content);
				info = analyzeResult(content);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}
		return info;
	}

	@Override
	protected void onPostExecute(ApplicationUpdate result) {
		super.onPostExecute(result);
		if (result != null) {
			// The server version is stored whenever a reply parsed, even if there is no update.
			UpdateInfoKeeper.setServiceVersion(context,result.getNewVersionCode());
		}
		invokeListener(result);
		// AUTO mode honours the "later" delay and skips finishing activities; HAND mode shows the
		// dialog whenever hasUpdate is true.
		if (mMode == UpdateCheckMode.AUTO) {
			if (isNeedShowUpdateDialog(result)) {
				showUpdateDialog(result);
			}
		} else if (mMode == UpdateCheckMode.HAND) {
			if (hasUpdate(result)) {
				showUpdateDialog(result);
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (mListener != null) {
			// Called on the UI thread before doInBackground starts.
			mListener.onCheckStart();
		}
	}

	/**
	 * 用于升级对话框的，Dialog.onClick事件监听器
	 */
	class UpdateDialogClickListener implements DialogInterface.OnClickListener {

		private Context mContext;
		private int mVersion;

		public UpdateDialogClickListener(Context context, int serviceVersion) {
			mContext = context;
			mVersion = serviceVersion;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Positive opens the market listing and negative stores the "later" time for this
			// version; both then dismiss.
			switch (which) {
			// 立即更新
			case DialogInterface.BUTTON_POSITIVE:
				AppUtils.openAppInMarket(mContext, mContext.getPackageName());
				break;
			// 稍后提醒
			case DialogInterface.BUTTON_NEGATIVE:
				UpdateInfoKeeper.setUpdateDelay(mContext, mVersion,
						System.currentTimeMillis());
				break;
			}
			dialog.dismiss();
		}

	}
}
