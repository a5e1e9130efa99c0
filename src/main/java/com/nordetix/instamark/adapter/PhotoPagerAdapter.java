/*
 * Pages through photos one screen at a time. instantiateItem builds a new ImageView for each page,
 * decodes the PhotoBean's file bounded by the display's pixel size, adds the view to the pager and
 * returns it as the page key. destroyItem removes that view again. A tap on any page is forwarded
 * to the context, which must implement ChromeToggleListener.
 */
package com.nordetix.instamark.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nordetix.instamark.bean.PhotoBean;
import com.nordetix.instamark.widget.ChromeToggleListener;
import com.nordetix.media.util.BitmapLoader;

import java.util.ArrayList;

/**
 * 单张浏览的照片页，点击照片切换标题栏
 */
public class PhotoPagerAdapter extends PagerAdapter implements View.OnClickListener
{
    private final Context context;
    /**
     * The list is raw; every element is cast to PhotoBean when its page is built.
     */
    private ArrayList photos = new ArrayList();

    public PhotoPagerAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * Holds the caller's list reference and asks the pager to refresh its count.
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
    public boolean isViewFromObject(View view, Object object)
    {
        // A page's key object is the ImageView itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // The screen's width and height in pixels bound the decoded bitmap, so a page never
        // decodes larger than the display.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        ImageView view = new ImageView(context);
        view.setImageBitmap(BitmapLoader.decodeScaledBitmap(
                ((PhotoBean) photos.get(position)).getPath(), dm.widthPixels, dm.heightPixels, 0));
        // One listener, the adapter itself, serves every page.
        view.setOnClickListener(this);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // Removes exactly the view that instantiateItem added for this page.
        container.removeView((View) object);
    }

    /**
     * Casts the context on each tap, so a host that doesn't implement ChromeToggleListener throws
     * ClassCastException on the first tap.
     */
    @Override
    public void onClick(View v)
    {
        ((ChromeToggleListener) context).toggleChrome();
    }
}
