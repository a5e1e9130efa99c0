/*
 * Looks up the tapped ShareApp in the activity's grid adapter, collects the activity's selected
 * Uris and addresses an explicit multi-send intent to that app's package and activity name, so no
 * chooser appears. handleBack runs right after startActivity.
 */
package com.nordetix.instamark.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.nordetix.instamark.bean.ShareApp;
import com.nordetix.instamark.utils.PhotoNavigator;

import java.util.ArrayList;

/**
 * 把选中的照片发送给所选应用，然后收起分享面板
 */
class GridItemClickListener implements AdapterView.OnItemClickListener
{
    private final PhotoActivity activity;

    GridItemClickListener(PhotoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ShareApp app = (ShareApp) activity.gridAdapter.getItem(position);
        ArrayList<Uri> uris = new ArrayList<Uri>();
        for (Object uri : activity.getSelectedUris())
        {
            // Each selected Uri is turned into a content Uri before sending.
            uris.add(PhotoNavigator.toContentUri(activity, (Uri) uri));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.setComponent(new ComponentName(app.getPackageName(), app.getActivityName()));
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Grants the receiving app read access to those content Uris; without it the app could not
        // open them.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
        activity.handleBack();
    }
}
