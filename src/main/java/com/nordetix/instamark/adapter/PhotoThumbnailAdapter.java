/*
 * Feeds the thumbnail strip with one ImageView per photo. Each bind decodes the PhotoBean's file
 * as a square of the photo_single_thumbnail_size dimension and paints a white background on the
 * row whose position matches PhotoSingleActivity's current index. The highlight is computed only
 * in getView, so after the current index changes the host must call notifyDataSetChanged for the
 * white background to move. The context must be a PhotoSingleActivity.
 */
package com.nordetix.instamark.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.bean.PhotoBean;
import com.nordetix.instamark.ui.PhotoSingleActivity;
import com.nordetix.media.util.BitmapLoader;

import java.util.ArrayList;

/**
 * 单张浏览底部的缩略图，当前照片高亮
 */
public class PhotoThumbnailAdapter extends BaseAdapter
{
    private final Context context;
    /**
     * Raw list of PhotoBean elements; each is cast to PhotoBean as it is drawn.
     */
    private ArrayList photos = new ArrayList();

    public PhotoThumbnailAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and triggers a redraw.
     */
    public void setPhotos(ArrayList photos)
    {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return photos.size();
    }

    @Override
    public Object getItem(int position)
    {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row is rebound in full below, so its old bitmap and background are both
        // replaced.
        ImageView view = (ImageView) convertView;
        if (view == null)
        {
            // The cast requires item_photo_thumbnail's root view to be an ImageView.
            view = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_photo_thumbnail,
                    parent, false);
        }
        // The same dimension serves as both width and height, giving square bounds for the decode.
        int size = context.getResources().getDimensionPixelSize(R.dimen.photo_single_thumbnail_size);
        // The thumbnail is decoded from the file on every bind.
        view.setImageBitmap(BitmapLoader.decodeScaledBitmap(
                ((PhotoBean) photos.get(position)).getPath(), size, size, 0));
        // Casting the context means this adapter works only inside PhotoSingleActivity and throws
        // ClassCastException anywhere else.
        boolean current = position == ((PhotoSingleActivity) context).getCurrentIndex();
        // Only the current row is white; every other row is transparent.
        view.setBackgroundColor(current ? Color.WHITE : Color.TRANSPARENT);
        return view;
    }
}
