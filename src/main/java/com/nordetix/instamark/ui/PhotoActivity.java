/*
 * Main photo screen: it builds one pager page for "all" photos, one for custom photos, and one per
 * watermark category, and it tracks a multi-selection of photos that the pages share. Registered
 * SelectionListeners add and remove photos through addSelectedPhoto and removeSelectedPhoto, and
 * each change redraws the action bar title, logo and menu items. Sharing a single selected photo
 * goes straight to PhotoNavigator, while sharing several opens a sliding panel that lists share
 * apps. Back first closes that panel, then leaves selection mode, and only then exits. Mode and
 * selection are kept across recreation through the saved-instance bundle.
 */
package com.nordetix.instamark.ui;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;

import com.nordetix.apps.RCAppsKeeper;
import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.common.CategoryManager;
import com.nordetix.instamark.bean.FragmentInfo;
import com.nordetix.instamark.bean.PhotoBean;
import com.nordetix.instamark.bean.WatermarkCatagoryBean;
import com.nordetix.instamark.listener.SelectionListener;
import com.nordetix.instamark.fragment.PhotoFragmentFactory;
import com.nordetix.instamark.manager.PhotoManager;
import com.nordetix.instamark.utils.AppExitHelper;
import com.nordetix.instamark.utils.PhotoNavigator;
import com.nordetix.instamark.widget.SlidingUpPanelLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 应用主界面，显示所有水印图片或用户所选图片
 */
public class PhotoActivity extends BaseFragmentActivity
{

    /**
     * These are assigned only in onCreateOptionsMenu, so updateActionBar, showShareAppList and
     * handleBack need the menu to exist first.
     */
    private MenuItem deleteItem, shareItem, moreAppItem;

    /**
     * Receivers of clearSelection and refresh broadcasts; being a set, registering the same
     * listener twice keeps one entry.
     */
    private HashSet<SelectionListener> listeners = new HashSet<SelectionListener>();
    /**
     * Its size drives both the action bar (0 versus more) and how sharing works (1 versus more);
     * adding a photo twice counts once.
     */
    private HashSet<PhotoBean> selectedPhotos = new HashSet<PhotoBean>();

    SlidingUpPanelLayout slidingLayout;

    private GridView gridView;
    private View bgLayout;
    PhotoGridAdapter gridAdapter;

    private List shareApps = null;

    /**
     * In SELECT, back clears the selection instead of leaving the activity; INTENT is the normal
     * browsing state.
     */
    public PhotoMode mode = PhotoMode.INTENT;
    private int screenHeight;
    /**
     * Slide offset used for the share panel; the panel takes (1 - 0.5) = half of the height below
     * the action bar.
     */
    private float panelOffset = 0.5f;

    /**
     * 初始化标签页信息
     */
    private void initFragmentInfos()
    {

        // List order fixes pager positions: 0 is all photos, 1 is custom photos, and later
        // positions follow CategoryManager's category order; getItem maps a position back through
        // this list.
        fragmentInfos = new ArrayList<FragmentInfo>();
        fragmentInfos.add(new FragmentInfo(PhotoManager.TYPE_ALL, getString(R.string.photo_type_all)));
        fragmentInfos.add(new FragmentInfo(ShareThread.PHOTO_TYPE_CUSTOM, getString(R.string.photo_type_custom)));
        ArrayList<WatermarkCatagoryBean> categories = CategoryManager.getInstance().getCategories();
        for (WatermarkCatagoryBean bean : categories)
        {
            fragmentInfos.add(new FragmentInfo(bean.getId(), bean.getName()));
        }
    }

    /**
     * 初始化滑动面板、分享应用列表及背景
     */
    private void initViews()
    {
        slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        slidingLayout.setShadowDrawable(getResources().getDrawable(R.drawable.above_shadow));
        slidingLayout.setEnableDragViewTouchEvents(true);
        // An alpha of 25 of 255 gives a faint white tint, roughly 10% opaque.
        findViewById(R.id.photo_multi_share_title).setBackgroundColor(Color.argb(25,
                255, 255, 255));

        bgLayout = findViewById(R.id.bg_layout);
        gridView = (GridView) findViewById(R.id.gv_system_apps);
    }

    /**
     * 初始化主屏高度
     */
    private void initScreenHeight()
    {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Full display height in pixels, later used to size the share panel.
        screenHeight = outMetrics.heightPixels;
    }

    /**
     * 根据选中数量，直接分享单张图片或展开分享应用列表
     */
    final void shareSelection()
    {
        // An empty selection does nothing; exactly one photo is shared directly, and two or more
        // open the app chooser panel.
        if (selectedPhotos.size() != 0)
        {
            if (1 == selectedPhotos.size())
                shareSelectedPhoto();
            if (1 < selectedPhotos.size())
                showShareAppList();
        }

    }

    /**
     * 分享选中的单张图片
     */
    private void shareSelectedPhoto()
    {

        // Reached only when the set holds exactly one photo, so the first element is the only one.
        PhotoBean photo = selectedPhotos.iterator().next();
        PhotoNavigator.sharePhoto(PhotoActivity.this, Uri.fromFile(new File(photo.getPath())),
                false);

    }

    /**
     * 得到用户选中的所有图片
     */
    final ArrayList getSelectedUris()
    {
        // File Uris come out in HashSet iteration order, which is not the order in which photos
        // were selected.
        ArrayList selects = new ArrayList();
        for (PhotoBean photo : selectedPhotos)
        {

            selects.add(Uri.fromFile(new File(photo.getPath())));

        }
        return selects;
    }

    @Override
    public Fragment getItem(int pos)
    {

        // The position indexes fragmentInfos, so it must be below its size.
        return PhotoFragmentFactory.newInstance(fragmentInfos.get(pos).id);

    }

    @Override
    protected void handleBack()
    {

        // A positive panel height means the share panel is open; closing it also makes the
        // background non-clickable and re-enables the items that showShareAppList disabled.
        if (slidingLayout.getPanelHeight() > 0)// 滑动面板展开状态
        {
            slidingLayout.setSlideOffset(2.0f);
            slidingLayout.setPanelHeight(0);
            bgLayout.setClickable(false);
            deleteItem.setEnabled(true);
            shareItem.setEnabled(true);

        }
        else if (mode == PhotoMode.SELECT)// 选择图片 状态
        {

            // Leaving selection mode empties the set before updateActionBar, so the normal bar
            // shows, and deselectAll then clears each listener's visible marks.
            selectedPhotos.clear();
            mode = PhotoMode.INTENT;
            updateActionBar();
            deselectAll();
        }
        else
        {

            // Exiting releases the shared PhotoManager before the activity finishes.
            AppExitHelper.onExit();
            PhotoManager.getInstance().release();

            finish();

        }
    }

    public void addSelectedPhoto(PhotoBean photo)
    {

        selectedPhotos.add(photo);
        updateActionBar();

    }

    /**
     * 注册选择监听器
     * 
     * @param l
     */
    public void registerListener(SelectionListener l)
    {

        listeners.add(l);

    }

    public void unregisterListener(SelectionListener l)
    {

        listeners.remove(l);

    }

    /**
     * Returns true when this removal left the selection empty, so the caller can tell that
     * selecting has ended.
     */
    public boolean removeSelectedPhoto(PhotoBean photo)
    {

        selectedPhotos.remove(photo);
        updateActionBar();
        return selectedPhotos.size() == 0;
    }

    /**
     * Every listener except l, compared with equals, clears its marks, so only one listener's
     * selection remains shown.
     */
    public void deselectOthers(SelectionListener l)
    {

        for (SelectionListener selectionListener : listeners)
        {
            if (!selectionListener.equals(l))
            {
                selectionListener.clearSelection();
            }
        }
    }

    public boolean isSelected(PhotoBean photo)
    {

        return selectedPhotos.contains(photo);
    }

    /**
     * 根据用户选择图片的数量,来更新actionbar（1.主标题 2.icon 3.选择菜单的状态）
     */
    public void updateActionBar()
    {

        // With 0 selected the bar shows the normal title, up arrow, launcher logo and only the
        // more-apps item; with, say, 3 selected the title reads "3", the accept logo shows, and
        // delete and share replace more-apps.
        int num = selectedPhotos.size();
        ActionBar ab = getActionBar();
        if (num == 0)
        {
            ab.setTitle(getString(R.string.photo_title_left));
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setLogo(R.drawable.ic_launcher);
            moreAppItem.setVisible(true);
            deleteItem.setVisible(false);
            shareItem.setVisible(false);
        }
        else
        {
            ab.setTitle(String.valueOf(num));
            ab.setDisplayHomeAsUpEnabled(false);
            ab.setLogo(R.drawable.photo_button_accept);
            moreAppItem.setVisible(false);
            deleteItem.setVisible(true);
            shareItem.setVisible(true);
        }
    }

    /**
     * 1.初始化gridview的适配器，item点击监听器，scroll监听器 2.设置下拉列表高度，最大高度为主界面高度的50%
     */
    public void showShareAppList()
    {

        shareApps = PhotoNavigator.queryShareApps(this, null);
        gridAdapter = new PhotoGridAdapter(this, shareApps);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new GridItemClickListener(this));
        gridView.setOnScrollListener(new GridScrollListener(this));
        slidingLayout.setSlideOffset(panelOffset);

        // Example: a screenHeight of 1920 and a 96-pixel action bar give (1 - 0.5) * (1920 - 96) =
        // 912 pixels of panel height.
        int height = (int) ((1.0f - panelOffset) * (screenHeight - getActionBar().getHeight()));
        slidingLayout.setPanelHeight(height);
        // While the panel is open the background takes clicks, and delete and share stay disabled
        // until handleBack closes the panel.
        bgLayout.setClickable(true);
        deleteItem.setEnabled(false);
        shareItem.setEnabled(false);
    }

    public void clearSelection()
    {

        selectedPhotos.clear();
        mode = PhotoMode.INTENT;
        updateActionBar();
    }

    public HashSet getSelectedPhotos()
    {

        // The live set itself is returned, so changes made by the caller alter the selection
        // without updating the action bar.
        return selectedPhotos;
    }

    public void deselectAll()
    {

        for (SelectionListener listener : listeners)
        {
            listener.clearSelection();
        }
    }

    public void refreshAll()
    {
        for (SelectionListener listener : listeners)
        {
            listener.refresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK refreshes the listeners; any other code or result is
        // ignored.
        switch (requestCode)
        {
        case 0:

            if (RESULT_OK == resultCode)
            {
                refreshAll(); // 刷新图片列表
            }
            break;

        default:
            break;
        }
    }

    @Override
    public void onBackPressed()
    {

        // Back always goes through handleBack's order: close panel, then leave selection, then
        // exit.
        handleBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        // The keys "status" and "selects" must match those written in onSaveInstanceState.
        if (savedInstanceState != null)
        {
            mode = (PhotoMode) savedInstanceState.getSerializable("status");
            selectedPhotos = (HashSet<PhotoBean>) savedInstanceState.getSerializable("selects");
        }
        // initFragmentInfos runs before setupPager so getItem has its page list.
        initScreenHeight();
        initFragmentInfos();
        setupPager();
        initViews();
    }

    /**
     * 初始化actionbar的icon，menu状态
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {

        getMenuInflater().inflate(R.menu.menu_photo, menu);
        moreAppItem = menu.findItem(R.id.action_moreapp);
        moreAppItem.setOnMenuItemClickListener(new MoreAppClickListener(this));
        // The "new" icon shows when the local max id is greater than the max id already shown.
        if (RCAppsKeeper.getLocalMaxId(getApplicationContext()) > RCAppsKeeper.getShowdMaxId(getApplicationContext()))
        {
            moreAppItem.setIcon(R.drawable.more_app_icon_has_new);
        }
        deleteItem = menu.findItem(R.id.action_delete);
        shareItem = menu.findItem(R.id.action_share);
        shareItem.setOnMenuItemClickListener(new ShareClickListener(this));
        // Called here because it needs the menu items just found; it also reflects a selection
        // restored in onCreate.
        updateActionBar();
        return true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The menu may not exist yet on the first resume; otherwise the icon is reset in both
        // directions, since the shown id may have caught up.
        if (moreAppItem != null)
        {
            if (RCAppsKeeper.getLocalMaxId(getApplicationContext()) > RCAppsKeeper
                    .getShowdMaxId(getApplicationContext()))
            {
                moreAppItem.setIcon(R.drawable.more_app_icon_has_new);
            }
            else
            {
                moreAppItem.setIcon(R.drawable.main_button_right);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putSerializable("status", mode);
        outState.putSerializable("selects", selectedPhotos);
    }

}
