/*
 * Signs in to VK through VKAuthorizeActivity and posts a photo to the user's wall using the Kate
 * Mobile Api plus a direct HTTP upload. onOauthResultReceive saves the token and user id returned
 * by the activity and builds mApi. doWallPost then chains getUploadServer, uploadFile,
 * saveWallPhoto and createWallPost on a background thread. mApi, mUid and mToken are shared state,
 * and mApi stays null until a saved login exists or sign-in completes.
 */
package com.welnedor.thirdpart.client;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.perm.kate.api.Api;
import com.perm.kate.api.Photo;
import com.welnedor.thirdpart.R;
import com.welnedor.thirdpart.ThirdpartInfoKeeper;
import com.welnedor.thirdpart.activity.VKAuthorizeActivity;
import com.welnedor.thirdpart.been.VKAccessToken;
import com.welnedor.thirdpart.client.callback.RCThirdpartCallback;
import com.welnedor.thirdpart.client.callback.ThirdpartOperation;
import com.welnedor.thirdpart.utils.MetaDataGetter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class VKClient extends ThirdpartClient {

	private String appId;
	private static final int THIRDPART_ID = ThirdpartId.VK;
	Api mApi;
	private RCThirdpartCallback mOauthListener;
	/**
	 * VK user id, used as the owner for upload-server and wall calls.
	 */
	long mUid;
	String mToken;

	/**
	 * Dismisses the loading dialog once a background operation ends.
	 */
	Runnable mOperationOverCallback = new Runnable() {

		@Override
		public void run() {
			dismissLoadingDialog();
		}
	};

	public VKClient(Activity context) {
		super(context);
		MetaDataGetter getter = new MetaDataGetter();
		appId = getter.getVKInfo(mContext);
		// Without a saved login, mApi stays null here.
		if (isVlidated()) {
			initApi();
		} 
	}

	/**
	 * Copies the stream in 1024-char chunks, so a 2500-char body is read as 1024, 1024 and 452. It
	 * closes the input stream when done.
	 */
	public static String convertStreamToString(InputStream is)
			throws IOException {
		Writer writer = new StringWriter();

		char[] buffer = new char[1024];
		Reader reader = new InputStreamReader(is);
		int n;
		while ((n = reader.read(buffer)) != -1) {
			writer.write(buffer, 0, n);
		}
		is.close();
		return writer.toString();
	}

	private void doOauth() {
		Intent intent = new Intent();
		intent.setClass(mContext, VKAuthorizeActivity.class);
		// THIRDPART_ID is the request code that onOauthResultReceive checks for.
		mContext.startActivityForResult(intent, THIRDPART_ID);
	}

	/**
	 * First step of a wall photo post: asks VK for the URL the image file must be uploaded to.
	 */
	final String getUploadServer() throws IOException, JSONException {
		// Call to Kate Mobile API
		String uploadServerUrl = mApi.photosGetWallUploadServer(mUid, null);
		return uploadServerUrl;
	}

	/**
	 * Rebuilds mApi, mUid and mToken from the stored VK token.
	 */
	private void initApi() {
		VKAccessToken accessToken = ThirdpartInfoKeeper.getVKAccessToken(mContext);
		mApi = new Api(accessToken.getToken(), appId);
		mUid = accessToken.getUserId();
		mToken = accessToken.getToken();
	}

	final String saveWallPhoto(String postServer, String postPhoto,
			String postHash) throws IOException, JSONException {
		// Call to Kate Mobile API
		ArrayList<Photo> photos = mApi.saveWallPhoto(postServer, postPhoto,
				postHash, mUid, null);
		// Uses the first saved photo; an empty list throws, and doWallPost reports that as a share
		// failure.
		Photo photo = photos.get(0);
		// Builds the wall attachment id; owner_id 12 and pid 34 give "photo12_34".
		return "photo" + photo.owner_id + "_" + photo.pid;
	}

	/**
	 * Sends the file as a multipart POST part named "photo". It returns the response body as a
	 * string for status 200 and null for any other status.
	 */
	final String uploadFile(String serverUrl, String path)
			throws IOException {
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(serverUrl);

		MultipartEntity reqEntity = new MultipartEntity();
		final File file = new File(path);
		FileBody bin = new FileBody(file);
		reqEntity.addPart("photo", bin);
		httppost.setEntity(reqEntity);
		try {
			HttpResponse response = httpclient.execute(httppost);
			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity entity = response.getEntity();

				// this is the JSON received from server
				return convertStreamToString(entity.getContent());
			} else {
				return null;
			}
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
	}

	@Override
	public void auth(RCThirdpartCallback listener) {
		mOauthListener = listener;
		doOauth();
	}

	@Override
	public void deAuthorize(final RCThirdpartCallback listener) {
		// If there is no saved login or no mApi, nothing happens and the listener is not called.
		if (isVlidated()) {
			if (mApi != null) {
				showLoadingDialog(mContext);
				new Thread() {
					public void run() {
						super.run();
						try {
							// Local VK info is cleared only after the unregister call succeeds.
							mApi.unregisterDevice(mToken);
							ThirdpartInfoKeeper.clearVKInfo(mContext);
							showOperationResult(
									mContext,
									mContext.getString(R.string.rc_thirdpart_sdk_deauthorized_success));
							runOnUiThread(mContext, new Runnable() {
								
								@Override
								public void run() {
									listener.onOperationSuccess(THIRDPART_ID, ThirdpartOperation.DEAUTHORIZE);
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
							showOperationResult(
									mContext,
									mContext.getString(R.string.rc_thirdpart_sdk_deauthorize_fail));
							runOnUiThread(mContext, new Runnable() {
								
								@Override
								public void run() {
									listener.onOperactionFail(THIRDPART_ID, ThirdpartOperation.DEAUTHORIZE);
								}
							});
						}
						// Dismisses the dialog after either branch.
						runOnUiThread(mContext, mOperationOverCallback);
					};
				}.start();
			}
		}
	}

	@Override
	protected void doWallPost(final String imagePath,
			final String message) {
		showLoadingDialog(mContext);
		new Thread() {
			public void run() {
				super.run();
				try {
					String msg;
					msg = message;
					// Upload server, file upload, photo save and wall post must run in this order,
					// because each step needs the previous result.
					String postUrl = getUploadServer();
					String strJson = uploadFile(postUrl, imagePath);
					// A non-200 upload returns null, which is reported here as a share failure.
					if (!TextUtils.isEmpty(strJson)) {
						JSONObject uploadResult;
						uploadResult = new JSONObject(strJson);
						String postHash = uploadResult.getString("hash");
						String postServer = uploadResult.getString("server");
						String postPhoto = uploadResult.getString("photo");
						String wallPhotoId = saveWallPhoto(postServer,
								postPhoto, postHash);
						List<String> attachments = new ArrayList<String>();
						attachments.add(wallPhotoId);
						// A null message is sent as an empty string.
						if (msg == null) {
							msg = "";
						}
						mApi.createWallPost(mUid, msg, attachments, null,
								false, false, false, null, null, null, null,
								null);
						showOperationResult(
								mContext,
								mContext.getString(R.string.rc_thirdpart_sdk_shared_success));

					} else {
						showOperationResult(mContext,
								mContext.getString(R.string.rc_thirdpart_sdk_share_fail));
					}
				} catch (Exception e) {
					e.printStackTrace();
					showOperationResult(mContext,
							mContext.getString(R.string.rc_thirdpart_sdk_share_fail));
				}
				runOnUiThread(mContext, mOperationOverCallback);
			};
		}.start();
	}

	@Override
	public String getThirdpartId() {
		return null;
	}

	@Override
	public boolean isVlidated() {
		return ThirdpartInfoKeeper.isVKVlidated(mContext);
	}

	@Override
	public void onOauthResultReceive(int requestCode, int resultCode,
			Intent data) {
		if (requestCode == THIRDPART_ID) {
			if (resultCode == Activity.RESULT_OK) {
				String access_token = data.getStringExtra("token");
				// A missing user_id extra becomes 0.
				mUid = data.getLongExtra("user_id", 0);
				mToken = access_token;
				VKAccessToken accessToken = new VKAccessToken(access_token, mUid);
				ThirdpartInfoKeeper.saveVKinfo(mContext, accessToken);
				mApi = new Api(access_token, appId);
				// mOauthListener comes from auth, which launched the activity.
				mOauthListener.onOperationSuccess(THIRDPART_ID, ThirdpartOperation.OAUTH);
			} else {
				mOauthListener.onOperactionFail(THIRDPART_ID, ThirdpartOperation.OAUTH);
			}
		}
	}

	/**
	 * Shows a short toast for mResId. setText must be called before run, since the id starts as 0.
	 */
	class ShowResultCallback implements Runnable {

		private int mResId;

		@Override
		public void run() {
			Toast.makeText(mContext, mResId, Toast.LENGTH_SHORT).show();
		}

		public void setText(int resId) {
			mResId = resId;
		}
	}

}
