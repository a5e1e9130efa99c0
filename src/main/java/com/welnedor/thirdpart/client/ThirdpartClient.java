package com.welnedor.thirdpart.client;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.welnedor.thirdpart.R;
import com.welnedor.thirdpart.SyncOperationUiOperation;
import com.welnedor.thirdpart.client.callback.RCThirdpartCallback;
import com.welnedor.thirdpart.client.callback.ThirdpartOperation;
import com.welnedor.thirdpart.utils.DialogUtils;

public abstract class ThirdpartClient implements SyncOperationUiOperation {

	protected Activity mContext;

	private Dialog mLoadingDialog;

	public ThirdpartClient(Activity context) {
		this.mContext = context;
		mLoadingDialog = DialogUtils.showLoadingDialog(mContext);
	}

	/**
	 * Authorize this {@link ThirdpartClient}.
	 */
	public abstract void auth(RCThirdpartCallback listener);

	/**
	 * Revoke the authorization of this {@link ThirdpartClient}.
	 */
	public abstract void deAuthorize(RCThirdpartCallback listener);

	/**
	 * Do something before destroyed.
	 */
	public void destroy() {
		mContext = null;
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
	}

	/**
	 * Dismiss the loading dialog.
	 */
	@Override
	public void dismissLoadingDialog() {
		try {
			if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
				mLoadingDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Post something to the wall specify by {@link ThirdpartClient}.
	 * 
	 * @param picPath
	 *            : the result picture path.
	 * @param msg
	 *            : the result message.
	 */
	protected abstract void doWallPost(String picPath, String msg);

	/**
	 * Get the {@link ThirdpartId} of this {@link ThirdpartClient}.
	 * 
	 * @return the {@link ThirdpartId} of this {@link ThirdpartClient}.
	 */
	public abstract String getThirdpartId();

	/**
	 * Judge whether the pass in activity is still active or not.
	 * 
	 * @return true if the activity is still active, false otherwise.
	 */
	@Override
	public boolean isPageActive(Activity context) {
		return context != null && !context.isFinishing();
	}

	/**
	 * Caller can invoke this method to check whether current
	 * {@link ThirdpartId} is authorized or not, if return is false, the caller
	 * should invoke to {@link #auth(RCThirdpartCallback)} method for
	 * authorization.
	 * 
	 * @return Whether current {@link ThirdpartId} is authorized or not.
	 * @see {@link #auth(RCThirdpartCallback)}
	 */
	public abstract boolean isVlidated();

	/**
	 * This method should be invoked in the
	 * {@link Activity#onActivityResult(int, int, Intent)}.
	 * 
	 * @param requestCode
	 *            The request code.
	 * @param resultCode
	 *            The result code.
	 * @param data
	 *            The result data.
	 */
	public abstract void onOauthResultReceive(int requestCode, int resultCode, Intent data);

	/**
	 * Post to current {@link ThirdpartClient}'s wall.
	 * 
	 * @param picPath
	 *            The result picture path.
	 * @param msg
	 *            The result text.
	 * @see {@link {@link #isVlidated()}}
	 */
	public void postWall(final String picPath, final String msg) {
		if (!isVlidated()) {
			auth(new RCThirdpartCallback() {
				@Override
				public void onOperactionFail(int thridpartId, ThirdpartOperation operation) {
					Toast.makeText(mContext, R.string.rc_thirdpart_sdk_oauth_fail, Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onOperationSuccess(int thridpartId, ThirdpartOperation operation) {
					doWallPost(picPath, msg);
				}
			});
		} else {
			doWallPost(picPath, msg);
		}
	}

	/**
	 * Run the <code>runnable</code> object on the main thread. If the View
	 * attached context is not active, this method will do nothing.
	 * 
	 * @param context
	 *            The View attached context.
	 * @param runnable
	 *            The result runnable.
	 */
	@Override
	public void runOnUiThread(Activity context, Runnable runnable) {
		if (isPageActive(context)) {
			mContext.runOnUiThread(runnable);
		}
	}

	/**
	 * Show the loading dialog for some time consuming operations.
	 * 
	 * @param context
	 *            The attach Context of the loading dialog.
	 */
	@Override
	public void showLoadingDialog(Context context) {
		try {
			mLoadingDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Show the operation result.
	 * 
	 * @param context
	 *            The attach Context of the result toast.
	 * @param result
	 *            The result.
	 */
	@Override
	public void showOperationResult(final Activity context, final String result) {
		runOnUiThread(context, new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
			}
		});
	}

}
