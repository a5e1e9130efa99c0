/*
 * Connects the shared ThirdpartClient flow to the Facebook SDK session for sign-in, sign-out and
 * posting an image with text to the feed. Sign-in and posting record a pending FacebookAction and
 * then open the active session. The session status callback runs performAction once the state
 * reaches OPENED, and performAction consumes the pending action. Wall posts upload the image on a
 * background thread and then show a feed dialog on the UI thread using the returned URL. The host
 * activity must forward its lifecycle calls and activity results so that UiLifecycleHelper can
 * track the session.
 */
package com.welnedor.thirdpart.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.FacebookException;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.WebDialog;
import com.welnedor.thirdpart.R;
import com.welnedor.thirdpart.ThirdpartInfoKeeper;
import com.welnedor.thirdpart.client.callback.RCThirdpartCallback;
import com.welnedor.thirdpart.client.callback.ThirdpartOperation;
import com.welnedor.thirdpart.utils.HttpUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FacebookClient extends ThirdpartClient {

	/**
	 * The pending request that runs when the session next reaches OPENED; with NONE, a state
	 * change does nothing.
	 */
	enum FacebookAction {
		NONE, AUTHORIZE, GET_INFO, WALL_POST, DE_AUTHORIZE
	}

	private static final int THIRDPART_ID = ThirdpartId.FACEBOOK;

	/**
	 * Endpoint that receives the share image and replies with JSON holding its "url".
	 */
	private static final String URL_UPLOAD_IMAGE = "https://images.example/web/file/uploadImg.do";
	private static final String PARAM_KEY_FILE = "file";

	/**
	 * Set by doWallPost(String, String) and read later on the upload thread, after the session
	 * opens.
	 */
	String mShareImagePath;
	String mShareText;

	/**
	 * Reset to NONE by performAction before it dispatches, so each request runs once per opening.
	 */
	private FacebookAction mAction = FacebookAction.NONE;

	/**
	 * Listener from auth; it is notified on OAUTH success and then cleared.
	 */
	private RCThirdpartCallback mOauthListener;

	private UiLifecycleHelper mUiLifecycleHelper;

	/**
	 * This one callback is given to UiLifecycleHelper and to every session open, so all
	 * transitions reach onSessionStateChange.
	 */
	private Session.StatusCallback mSessionStatusCallback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state, Exception exception) {
			onSessionStateChange(session, state, exception);
		}
	};

	/**
	 * Queued on the UI thread to hide the loading dialog when an operation ends.
	 */
	Runnable mOperationOverRunnable = new Runnable() {
		@Override
		public void run() {
			dismissLoadingDialog();
		}
	};

	/**
	 * When stored info already says the user is authorized, the session is reopened here; no
	 * action is pending, so that opening triggers nothing.
	 */
	public FacebookClient(Activity context) {
		super(context);
		this.mUiLifecycleHelper = new UiLifecycleHelper(mContext, mSessionStatusCallback);
		if (isVlidated()) {
			openSession();
		}
	}

	/**
	 * Uploads mShareImagePath off the UI thread and parses the JSON reply. A non-empty url is
	 * handed to FeedRunnable on the UI thread; an empty url or any exception shows the
	 * share-failure toast.
	 */
	private void doWallPost() {
		try {
			showLoadingDialog(mContext);
			new Thread() {
				public void run() {
					try {
						String result = HttpUtils.uploadFile(URL_UPLOAD_IMAGE, mShareImagePath, PARAM_KEY_FILE);
						JSONObject jsonObj = new JSONObject(result);
						// getString throws when "url" is absent, which the catch below reports as
						// a share failure.
						String imgUrl = jsonObj.getString("url");
						if (!TextUtils.isEmpty(imgUrl)) {
							runOnUiThread(mContext, new FeedRunnable(imgUrl, mShareText));
						} else {
							showOperationResult(mContext, mContext.getString(R.string.rc_thirdpart_sdk_share_fail));
						}
					} catch (Exception e) {
						e.printStackTrace();
						showOperationResult(mContext, mContext.getString(R.string.rc_thirdpart_sdk_share_fail));
					}
					// Placed after the try/catch so the dialog closes after both success and
					// failure; runOnUiThread skips it if the activity is finishing.
					runOnUiThread(mContext, mOperationOverRunnable);
				}
			}.start();

		} catch (Exception e) {
			e.printStackTrace();
			dismissLoadingDialog();
			showOperationResult(mContext, mContext.getString(R.string.rc_thirdpart_sdk_share_fail));
		}
	}

	/**
	 * Reads the whole file into memory in 1024-byte chunks until read returns -1.
	 */
	private byte[] fileToByteArray(String filepath) throws IOException {
		InputStream inputStream = new FileInputStream(new File(filepath));
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		while (true) {
			int read = inputStream.read(buffer);
			if (read == -1) {
				break;
			}
			outputStream.write(buffer, 0, read);
		}

		outputStream.flush();
		byte[] bytes = outputStream.toByteArray();
		outputStream.close();
		inputStream.close();
		return bytes;
	}

	/**
	 * A missing, opened or closed session is replaced through openActiveSession with login UI
	 * allowed; any other session is opened for read with the same callback.
	 */
	private void openSession() {
		Session session = Session.getActiveSession();
		if (session == null || session.isOpened() || session.isClosed()) {
			Session.openActiveSession(mContext, true, mSessionStatusCallback);
		} else {
			session.openForRead(new Session.OpenRequest(mContext).setCallback(mSessionStatusCallback));
		}
	}

	/**
	 * For AUTHORIZE, reports OAUTH success to the stored listener. For WALL_POST, starts the
	 * upload and then falls through to the default break.
	 */
	private void performAction() {
		FacebookAction action = mAction;
		mAction = FacebookAction.NONE;
		switch (action) {
		case AUTHORIZE:
			if (mOauthListener != null) {
				mOauthListener.onOperationSuccess(THIRDPART_ID, ThirdpartOperation.OAUTH);
				mOauthListener = null;
			}
			break;
		case WALL_POST:
			doWallPost();
		default:
			break;
		}
	}

	@Override
	public void auth(RCThirdpartCallback listener) {
		this.mOauthListener = listener;
		mAction = FacebookAction.AUTHORIZE;
		openSession();
	}

	/**
	 * Sends DELETE to me/permissions on the active session asynchronously. Success needs HTTP 200
	 * and no SDK error, and then the stored Facebook info is cleared. In every case a toast is
	 * shown, the dialog is queued to close, and the listener gets DEAUTHORIZE success or failure.
	 */
	@Override
	public void deAuthorize(final RCThirdpartCallback listener) {
		showLoadingDialog(mContext);

		Session session = Session.getActiveSession();
		Request request = new Request(session, "me/permissions");
		request.setHttpMethod(HttpMethod.DELETE);

		Request.Callback callback = new Request.Callback() {
			@Override
			public void onCompleted(Response response) {
				String result = null;
				boolean sucess = false;
				try {
					// Any exception while reading the status counts as a failure through the catch
					// below.
					if (response.getConnection().getResponseCode() == 200 && response.getError() == null) {
						result = mContext.getString(R.string.rc_thirdpart_sdk_deauthorized_success);
						sucess = true;
						ThirdpartInfoKeeper.clearFacebookInfo(mContext);
					} else {
						result = mContext.getString(R.string.rc_thirdpart_sdk_deauthorize_fail);
					}
				} catch (Exception e) {
					e.printStackTrace();
					result = mContext.getString(R.string.rc_thirdpart_sdk_deauthorize_fail);
				}
				showOperationResult(mContext, result);
				runOnUiThread(mContext, mOperationOverRunnable);
				if (listener != null) {
					if (sucess) {
						listener.onOperationSuccess(THIRDPART_ID, ThirdpartOperation.DEAUTHORIZE);
					} else {
						listener.onOperactionFail(THIRDPART_ID, ThirdpartOperation.DEAUTHORIZE);
					}
				}
			}
		};
		request.setCallback(callback);
		request.executeAsync();
	}

	/**
	 * The base class clears mContext first; onDestroy uses only the helper and the active session.
	 */
	@Override
	public void destroy() {
		super.destroy();
		onDestroy();
	}

	/**
	 * Stores the payload and waits for the session to open; the upload itself starts in
	 * performAction.
	 */
	@Override
	protected void doWallPost(String picPath, String msg) {
		mShareText = msg;
		mShareImagePath = picPath;
		mAction = FacebookAction.WALL_POST;
		openSession();
	}

	@Override
	public String getThirdpartId() {
		return null;
	}

	/**
	 * Authorization is judged from info stored by ThirdpartInfoKeeper, not from the live session.
	 */
	@Override
	public boolean isVlidated() {
		return ThirdpartInfoKeeper.isFacebookVlidate(mContext);
	}

	/**
	 * This method and onPause, onResume and onDestroy must be called from the host activity's
	 * matching callbacks.
	 */
	public void onCreate(Bundle savedInstanceState) {
		this.mUiLifecycleHelper.onCreate(savedInstanceState);
	}

	/**
	 * Removing the status callback stops later session changes from reaching this client.
	 */
	public void onDestroy() {
		mUiLifecycleHelper.onDestroy();
		Session activeSession = Session.getActiveSession();
		activeSession.removeCallback(mSessionStatusCallback);
	}

	/**
	 * The helper passes login results to the session, which may then fire the status callback.
	 */
	@Override
	public void onOauthResultReceive(int requestCode, int resultCode, Intent data) {
		mUiLifecycleHelper.onActivityResult(requestCode, resultCode, data);
	}

	public void onPause() {
		mUiLifecycleHelper.onPause();
	}

	public void onResume() {
		mUiLifecycleHelper.onResume();
	}

	/**
	 * Only an error-free transition to OPENED runs the action; other states and errors leave
	 * mAction set for a later opening.
	 */
	protected void onSessionStateChange(Session session, SessionState state, Exception exception) {
		if (exception == null) {
			if (state == SessionState.OPENED) {
				performAction();
			}
		}
	}

	/**
	 * Opens the feed dialog with the uploaded image URL as picture, the message as description and
	 * the app name as name. It shows the success toast only when the dialog returns a post id.
	 */
	class FeedRunnable implements Runnable {
		private String mPicUrl;
		private String mMsg;

		public FeedRunnable(String picUrl, String msg) {
			this.mPicUrl = picUrl;
			this.mMsg = msg;
		}

		@Override
		public void run() {
			Bundle params = new Bundle();
			params.putString("description", mMsg);
			params.putString("name", mContext.getString(R.string.app_name));
			params.putString("picture", mPicUrl);
			WebDialog.FeedDialogBuilder feedDialog = new WebDialog.FeedDialogBuilder(mContext, Session.getActiveSession(), params);
			feedDialog.setOnCompleteListener(new WebDialog.OnCompleteListener() {
				@Override
				public void onComplete(Bundle values, FacebookException error) {
					String result = null;
					if (error == null) {
						// A post id means the story was posted.
						final String postId = values.getString("post_id");
						if (postId != null) {
							result = mContext.getString(R.string.rc_thirdpart_sdk_shared_success);
						} else {
							result = mContext.getString(R.string.rc_thirdpart_sdk_share_fail);
						}
					} else {
						result = mContext.getString(R.string.rc_thirdpart_sdk_share_fail);
					}
					showOperationResult(mContext, result);
				}
			});
			feedDialog.build().show();
		}

	}

}
