/*
 * Grid adapter for the share panel: each cell shows one ShareApp's icon and name from the list
 * PhotoActivity passes in, and PhotoActivity's inflater builds the cells.
 */
package com.nordetix.instamark.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.bean.ShareApp;

import java.util.List;

/**
 * 分享面板中可接收图片的应用
 */
class PhotoGridAdapter extends BaseAdapter
{
    private final PhotoActivity activity;
    /**
     * Raw list, so every element must be a ShareApp because getView casts it.
     */
    private final List apps;

    PhotoGridAdapter(PhotoActivity activity, List apps)
    {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public int getCount()
    {
        return apps.size();
    }

    @Override
    public Object getItem(int position)
    {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are plain positions, so they change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled cell is reused as it is, and only a missing one is inflated. attachToRoot is
        // false because the grid adds the cell itself.
        if (convertView == null)
        {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_share_app, parent, false);
        }
        ShareApp app = (ShareApp) apps.get(position);
        ((ImageView) convertView.findViewById(R.id.share_app_icon)).setImageDrawable(app.getIcon());
        ((TextView) convertView.findViewById(R.id.share_app_name)).setText(app.getAppName());
        return convertView;
    }
}
