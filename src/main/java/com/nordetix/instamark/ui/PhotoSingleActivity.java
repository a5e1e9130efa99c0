/*
 * Full-screen viewer for the photos of one type, opening at the photo whose id comes in the
 * intent. A ViewPager and a horizontal thumbnail strip show the same list, and currentIndex links
 * them: a page change updates the title and scrolls the strip. The action bar and the strip hide
 * after a 3-second Handler delay, and share, delete and showChrome restart that timer.
 * deleteCurrentPhoto removes the photo from the list and from PhotoManager and sets modified, so
 * leaving returns RESULT_OK; an emptied list finishes the activity.
 */
package com.nordetix.instamark.ui;

import android.app.ActionBar;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.adapter.PhotoPagerAdapter;
import com.nordetix.instamark.adapter.PhotoThumbnailAdapter;
import com.nordetix.instamark.bean.PhotoBean;
import com.nordetix.instamark.manager.PhotoManager;
import com.nordetix.instamark.utils.PhotoNavigator;
import com.nordetix.instamark.widget.ChromeToggleListener;

import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.util.ArrayList;

public class PhotoSingleActivity extends BaseActivity implements OnPageChangeListener,
        MenuItem.OnMenuItemClickListener, ChromeToggleListener
{

    private PhotoPagerAdapter pagerAdapter;
    PhotoThumbnailAdapter thumbnailAdapter;

    private ActionBar actionBar;
    private HListView thumbnailList;

    private ArrayList photos = new ArrayList();
    private int photoType;
    /**
     * If no loaded photo has this id, including the default 0, currentIndex stays 0 and the first
     * photo shows.
     */
    private int photoId;
    private int currentIndex;
    ViewPager viewPager;

    /**
     * Set by deletion; finishWithResult reports RESULT_OK only when it is true.
     */
    private boolean modified;

    /**
     * Distance the thumbnail strip slides down when the chrome hides.
     */
    private float bottomHeight;

    private Handler handler = new Handler();

    /**
     * Milliseconds of no interaction before the chrome hides.
     */
    private long hideDelay = 3000;

    private Runnable hideRunnable = new HideChromeRunnable(this);

    private String formatDate(long timestamp)
    {
        return DateFormat.format("yyyy-MM-dd", timestamp).toString();
    }

    private void readIntentExtras()
    {
        photoType = getIntent().getIntExtra("photo_type", PhotoManager.TYPE_ALL);
        photoId = getIntent()
                .getIntExtra("photo_id", 0);
    }

    private void setupActionBar()
    {
        actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setLogo(R.drawable.ic_launcher);
    }

    private void setupViewPager()
    {
        viewPager = (ViewPager) findViewById(R.id.photo_single_viewpager);
        viewPager.setOnPageChangeListener(this);
        pagerAdapter = new PhotoPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * 配置底部缩略图列表
     */
    private void setupThumbnailList()
    {
        thumbnailList = (HListView) findViewById(R.id.photo_single_listview);
        bottomHeight = getResources().getDimension(R.dimen.photo_single_bottom_height);
        thumbnailList.setOnItemClickListener(new ThumbnailClickListener(this));
        thumbnailAdapter = new PhotoThumbnailAdapter(this);
        thumbnailList.setAdapter(thumbnailAdapter);
        thumbnailList.setDividerWidth((int) getResources().getDimension(
                R.dimen.photo_single_hlist_divider));
    }

    /*
     * 更新标题
     */
    private void updateTitle()
    {
        // With an empty list the app name is shown; otherwise currentIndex must point into the
        // list.
        if (photos.size() > 0)
        {
            PhotoBean photo = (PhotoBean) photos.get(currentIndex);
            actionBar.setTitle(formatDate(photo.getCreateTime()));
        }
        else
        {
            actionBar.setTitle(getString(R.string.app_name));
        }
    }

    private void shareCurrentPhoto()
    {
        if (photos.size() != 0)
        {
            PhotoBean photo = (PhotoBean) photos.get(currentIndex);
            PhotoNavigator.sharePhoto(PhotoSingleActivity.this, Uri.fromFile(new File(photo.getPath())),
                    false);
        }
    }

    /*
     * 刷新当前photo列表
     */
    private void refreshPhotos()
    {
        // An empty list, for example after the last photo is deleted, closes the viewer rather
        // than showing an empty pager.
        if (photos.size() == 0)
        {
            finishWithResult();
        }
        else
        {
            updateTitle();
            pagerAdapter.setPhotos(photos);
            // Setting the adapter again makes the pager rebuild its pages from the changed list
            // before jumping to currentIndex.
            viewPager.setAdapter(pagerAdapter);
            thumbnailAdapter.setPhotos(photos);
            viewPager.setCurrentItem(currentIndex);
            thumbnailList.smoothScrollToPosition(currentIndex);
        }
    }

    private void loadPhotos()
    {
        // The first photo with a matching id sets the start position.
        ArrayList photos = PhotoManager.getInstance().getPhotos(photoType);
        for (int i = 0; i < photos.size(); i++)
        {
            PhotoBean item = (PhotoBean) photos.get(i);
            if (item.getId() == photoId)
            {
                currentIndex = i;
                break;
            }
        }
        if (photos != null)
        {
            this.photos = photos;
            refreshPhotos();
        }
    }

    final void hideChrome()
    {
        // Slides the strip down by bottomHeight over 200 ms and hides the action bar.
        thumbnailList.animate().translationY(bottomHeight).setDuration(200);
        actionBar.hide();
    }

    private void showChrome()
    {
        // Showing the chrome restarts the countdown, so it stays up for a full hideDelay.
        scheduleAutoHide();
        thumbnailList.animate().translationY(0).setDuration(200);
        actionBar.show();
    }

    final void scheduleAutoHide()
    {
        // Removing the old callback first leaves at most one pending hide.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, hideDelay);
    }

    @Override
    public void toggleChrome()
    {

        // The action bar's visibility stands for the whole chrome state.
        if (actionBar.isShowing())
        {
            hideChrome();
        }
        else
        {
            showChrome();
        }
    }

    public int getCurrentIndex()
    {
        return currentIndex;
    }

    @Override
    protected void finishWithResult()
    {
        if (modified)
        {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void deleteCurrentPhoto()
    {
        if (photos.size() != 0)
        {
            // Example: with 3 photos, deleting index 2 moves to index 1, while deleting index 0
            // stays at 0 and shows the new first photo.
            PhotoBean photo = (PhotoBean) photos.remove(currentIndex);
            PhotoManager.getInstance().deletePhotos(new PhotoBean[] { photo });
            currentIndex = (currentIndex <= 0) ? 0 : (currentIndex - 1);
            modified = true;
            refreshPhotos();
        }
    }

    @Override
    public void onBackPressed()
    {

        finishWithResult();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_photo_single);
        readIntentExtras();
        setupActionBar();
        setupViewPager();
        setupThumbnailList();
        // Runs after the pager and strip exist, because refreshPhotos fills both adapters.
        loadPhotos();
        scheduleAutoHide();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_photo, menu);
        // Same menu resource as the main photo screen, with more-apps hidden and share and delete
        // always shown.
        menu.findItem(R.id.action_moreapp).setVisible(false);
        menu.findItem(R.id.action_share).setOnMenuItemClickListener(this).setVisible(true);
        menu.findItem(R.id.action_delete).setOnMenuItemClickListener(this).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Up goes through finishWithResult so that deletions are still reported to the caller.
        if (item.getItemId() == android.R.id.home)
        {
            finishWithResult();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        switch (item.getItemId())
        {
        case R.id.action_share:
            // Each action restarts the hide timer so the chrome stays visible while the user acts.
            scheduleAutoHide();
            shareCurrentPhoto();
            break;
        case R.id.action_delete:
            scheduleAutoHide();
            showConfirmDialog(getString(R.string.photo_delete_single_dialog_message),
                    getString(R.string.photo_delete_dialog_pos),
                    getString(R.string.photo_delete_dialog_neg));
            break;
        default:
            break;
        }
        return true;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // Keeps the index used by the title, sharing and deletion in step with the visible page,
        // and redraws the strip.
        currentIndex = position;
        updateTitle();
        thumbnailList.smoothScrollToPosition(position);
        thumbnailAdapter.notifyDataSetChanged();
    }
}
