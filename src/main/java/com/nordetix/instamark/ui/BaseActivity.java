/*
 * Gives subclasses a loading dialog built on first use, a delete confirmation wired to an
 * overridable hook, and checks on screen size and orientation. The ad hooks only hide the view
 * they are given. The loading dialog is owned here and dismissed in onDestroy so it does not
 * outlive the activity.
 */
package com.nordetix.instamark.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.View;

/**
 * Base of the app's platform activities: loading dialog, confirm dialog, ad view and screen checks.
 * No ad SDK is part of the app, so the ad view stays hidden.
 */
public class BaseActivity extends Activity
{
    private ProgressDialog loadingDialog;

    protected void setAdEnabled(boolean enabled)
    {
        // no ad SDK: nothing to switch
    }

    protected void setAdView(View adView)
    {
        if (adView != null)
        {
            adView.setVisibility(View.GONE);
        }
    }

    protected void initCommon()
    {
    }

    public void prepareLoadingDialog()
    {
        if (loadingDialog == null)
        {
            loadingDialog = new ProgressDialog(this);
            // Not cancelable, so only dismissLoadingDialog closes it.
            loadingDialog.setCancelable(false);
        }
    }

    public void showLoadingDialog()
    {
        prepareLoadingDialog();
        // Showing a dialog on a finishing activity can fail, and the isShowing check keeps
        // repeated calls harmless.
        if (!isFinishing() && !loadingDialog.isShowing())
        {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog()
    {
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
    }

    protected void showConfirmDialog(String message, String positive, String negative)
    {
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(positive, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Runs the subclass's override; the base version does nothing, and the
                        // negative button only closes the dialog.
                        deleteCurrentPhoto();
                    }
                }).setNegativeButton(negative, null).show();
    }

    protected void deleteCurrentPhoto()
    {
    }

    protected void finishWithResult()
    {
        finish();
    }

    protected boolean isTablet()
    {
        int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // LARGE and XLARGE layouts both count, since the size constants grow with screen size.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    protected boolean isLandscape()
    {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected void onDestroy()
    {
        dismissLoadingDialog();
        super.onDestroy();
    }
}
