/*
 * Signs a user in to Twitter through twitter4j and posts a status with an attached image. auth
 * fetches a request token on a background thread and opens TwitterAuthorizeActivity, and
 * onOauthResultReceive later trades the returned verifier for an access token. So auth must run on
 * this same instance first, because it stores mRequestToken. mTwitter is rebuilt by init after
 * each login change, and UI work is posted through mTwitterHandler.
 */
package com.welnedor.thirdpart.client;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.welnedor.thirdpart.R;
import com.welnedor.thirdpart.ThirdpartInfoKeeper;
import com.welnedor.thirdpart.activity.TwitterAuthorizeActivity;
import com.welnedor.thirdpart.client.callback.RCThirdpartCallback;
import com.welnedor.thirdpart.client.callback.ThirdpartOperation;
import com.welnedor.thirdpart.utils.MetaDataGetter;

import java.io.File;
import java.io.FileInputStream;

import twitter4j.Status;
import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

public class TwitterClient extends ThirdpartClient {
	
	private static final int THIRDPART_ID = ThirdpartId.TWITTER;
	Twitter mTwitter;
	/**
	 * One shared instance, so runOnUiThread can drop a pending copy before posting it again.
	 */
	Runnable dismissDialogRunnable = new Runnable() {

		@Override
		public void run() {
			dismissLoadingDialog();
		}
	};
	RCThirdpartCallback mOauthCallback;
	RequestToken mRequestToken;
	
	/**
	 * Used only to post runnables. A no-argument Handler binds to the looper of the thread that
	 * builds this client.
	 */
	private Handler mTwitterHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
		}
	};
	private Runnable showDialogRunnable = new Runnable() {
		
		@Override
		public void run() {
			showLoadingDialog(mContext);
		}
	};
	
	public TwitterClient(Activity context) {
		super(context);
		init();
	}

	/**
	 * Leaves mTwitter null, so init must follow before any other call.
	 */
	private void clearLoginInfo() {
		mTwitter.shutdown();
		mTwitter = null;
		mRequestToken = null;
	}

	/**
	 * Builds a fresh Twitter instance with the consumer key and secret from elements 0 and 1 of
	 * the metadata array. It restores the saved access token only when isVlidated reports one.
	 */
	final void init() {
		mTwitter = new TwitterFactory().getInstance();
		MetaDataGetter getter = new MetaDataGetter();
		String[] twitterInfo = getter.getTwitterInfo(mContext);
		mTwitter.setOAuthConsumer(twitterInfo[0], twitterInfo[1]);
		if (isVlidated()) {
			AccessToken accessToken = ThirdpartInfoKeeper.getTwitterAccessToken(mContext);
			mTwitter.setOAuthAccessToken(accessToken);
		} 
	}
	
	final void onOauthFail() {
		// Queued before the callback on the same handler, so the dialog is dismissed first.
		runOnUiThread(mContext, dismissDialogRunnable);
		if (mOauthCallback != null) {
			runOnUiThread(mContext, new Runnable() {
				
				@Override
				public void run() {
					mOauthCallback.onOperactionFail(THIRDPART_ID, ThirdpartOperation.OAUTH);
				}
			});
		}
	}
	
	final void onOauthSuccess() {
		if (mOauthCallback != null) {
			runOnUiThread(mContext, new Runnable() {
				
				@Override
				public void run() {
					mOauthCallback.onOperationSuccess(THIRDPART_ID, ThirdpartOperation.OAUTH);
				}
			});
		}
	}
	
	final void startAuthorizeActivity(String url) {
		Intent intent = new Intent(mContext,
				TwitterAuthorizeActivity.class);
		Uri uri = Uri.parse(url);
		intent.setData(uri);
		// THIRDPART_ID is the request code that onOauthResultReceive checks for.
		mContext.startActivityForResult(intent,
				THIRDPART_ID);
	}
	
	@Override
	public void auth(RCThirdpartCallback listener) {
		mOauthCallback = listener;
		showLoadingDialog(mContext);
		new Thread() {
			public void run() {
				String authorizationUrl;
				try {
					// This is a network call, kept off the calling thread; the token is kept for
					// the verifier exchange.
					mRequestToken = mTwitter.getOAuthRequestToken();
					authorizationUrl = mRequestToken
							.getAuthorizationURL() + "&force_login=true";
					startAuthorizeActivity(authorizationUrl);
					runOnUiThread(mContext, dismissDialogRunnable);
				} catch (Exception e) {
					e.printStackTrace();
					onOauthFail();
				}
			};
		}.start();
	}

	@Override
	public void deAuthorize(RCThirdpartCallback listener) {
		mTwitter.shutdown();
		ThirdpartInfoKeeper.clearTwitterInfo(mContext);
		listener.onOperationSuccess(THIRDPART_ID, ThirdpartOperation.DEAUTHORIZE);
		init();
	}

	@Override
	protected void doWallPost(final String imagePath,
			final String message) {
		// Cancels a dismiss still queued from an earlier operation, so it cannot close the dialog
		// shown next.
		removeUIThreadRunnable(dismissDialogRunnable);
		runOnUiThread(mContext, showDialogRunnable);
		new Thread() {
			@SuppressWarnings("resource")
			public void run() {
				super.run();
				String result;
				try {
					StatusUpdate status = new StatusUpdate(message);
					status.setMedia("pic", new FileInputStream(
							new File(imagePath)));
					Status updateStatus = mTwitter.updateStatus(status);
					String text = updateStatus.getText();
					if (text.startsWith("http")
							|| (!TextUtils.isEmpty(message) && text
									.startsWith(message))) {
						result = mContext.getString(R.string.rc_thirdpart_sdk_shared_success);
					} else {
						result = mContext
								.getString(R.string.rc_thirdpart_sdk_share_fail);
					}
				} catch (Exception e) {
					e.printStackTrace();
					result = mContext
							.getString(R.string.rc_thirdpart_sdk_share_fail);
				}
				runOnUiThread(mContext, dismissDialogRunnable);
				showOperationResult(mContext, result);
			};
		}.start();
	}

	@Override
	public String getThirdpartId() {
		return null;
	}

	@Override
	public boolean isVlidated() {
		return ThirdpartInfoKeeper.isTwitterVlidate(mContext);
	}

	@Override
	public void onOauthResultReceive(int requestCode, int resultCode,
			Intent data) {
		// Any other request code is ignored.
		if (requestCode == THIRDPART_ID) {
			if (resultCode == Activity.RESULT_OK) {
				showLoadingDialog(mContext);
				final String verifier = data
						.getStringExtra("verifier");
				new Thread() {
					public void run() {
						AccessToken accessToken;
						try {
							// Uses the request token stored by auth together with the verifier
							// returned by the authorize activity.
							accessToken = mTwitter.getOAuthAccessToken(
									mRequestToken, verifier);
							ThirdpartInfoKeeper.saveTwitterInfo(mContext, accessToken);
							// Shuts down and rebuilds the client so init loads the token just
							// saved, if isVlidated now reports it.
							mTwitter.shutdown();
							init();
							onOauthSuccess();
						} catch (Exception e) {
							e.printStackTrace();
							onOauthFail();
						}
						// Runs after both success and failure; on failure it replaces the pending
						// dismiss posted by onOauthFail.
						runOnUiThread(mContext, dismissDialogRunnable);
					};
				}.start();
			} else {
				// A cancelled or failed activity result resets the client to the consumer-only
				// state before reporting failure.
				clearLoginInfo();
				init();
				onOauthFail();
			}
		}
	}

	public void removeUIThreadRunnable(Runnable r) {
		mTwitterHandler.removeCallbacks(r);
	}
	
	@Override
	public void runOnUiThread(Activity context, Runnable r) {
		// Removing first means at most one pending copy of r is queued.
		removeUIThreadRunnable(r);
		mTwitterHandler.post(r);
	}

}
