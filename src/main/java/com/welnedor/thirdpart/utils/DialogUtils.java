/*
 * Builds a spinner progress dialog that cannot be cancelled. It is returned without being shown,
 * so callers must call show() and later dismiss it.
 */
package com.welnedor.thirdpart.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtils {
	public static Dialog showLoadingDialog(Context context) {
		ProgressDialog pDialog = new ProgressDialog(context);
		pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pDialog.setCancelable(false);
		return pDialog;
	}
}
