/*
 * Callback contract for code that runs a blocking task and must show or hide a loading dialog,
 * post work to the UI thread, report a result message and check whether a page is still active.
 */
package com.welnedor.thirdpart;

import android.app.Activity;
import android.content.Context;

public interface SyncOperationUiOperation {
	public void showLoadingDialog(Context context);
	public void dismissLoadingDialog();
	public void runOnUiThread(Activity activity, Runnable runnable);
	public void showOperationResult(Activity activity, String message);
	public boolean isPageActive(Activity activity);
}
