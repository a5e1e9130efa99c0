/*
 * Checks the saved-photo screens, PhotoActivity with one grid per photo type and
 * PhotoSingleActivity for paging through single photos, against photos seeded straight into
 * storage. Before each test the PhotoManager singleton is released and three small JPEGs are
 * stored with PhotoBeans whose ids are 100 to 102 and times 0, 1000 and 2000. Grids are found
 * through each tab fragment's photo_type argument. Options menus are built by calling
 * onCreateOptionsMenu on a bare Menu, so menu actions can be fired without an action bar.
 */
package com.nordetix.instamark.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.Window;
import android.widget.GridView;
import android.widget.PopupMenu;

import com.nordetix.apps.RCAppsKeeper;
import com.nordetix.apps.bean.MoreAppHtml;
import com.nordetix.apps.html.MoreApplicationsHtmlActivity;
import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.bean.PhotoBean;
import com.nordetix.instamark.db.DBHelper;
import com.nordetix.instamark.manager.PhotoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryTest {
	/**
	 * JUnit builds a new instance for each test, so this list starts empty every time; index i
	 * holds the file of photo id 100+i.
	 */
	private final ArrayList<File> files = new ArrayList<File>();

	/** Saves photos as the editors do: a file and its PhotoBean; typeIds 2 (custom) and 3 (a category). */
	@Before
	public void savePhotos() throws Exception {
		PhotoManager.getInstance().release();
		int[] types = { 2, 3, 2 };
		for (int i = 0; i < types.length; i++) {
			File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + i + ".jpg");
			FileOutputStream out = new FileOutputStream(file);
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.close();
			files.add(file);
			// With ids 100+i and times 1000*i, photo2 (id 102) is the newest, and the custom tab
			// is expected to list it first.
			DBHelper.getInstance().store(new PhotoBean(100 + i, types[i], file.getPath(), 1000L * i));
		}
	}

	/**
	 * Returns the view of the first fragment whose photo_type matches. A missing tab fails with an
	 * AssertionError instead of returning null.
	 */
	private static GridView grid(PhotoActivity activity, int type) {
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (f.getArguments().getInt("photo_type") == type) {
				return (GridView) f.getView();
			}
		}
		throw new AssertionError("no tab " + type);
	}

	/**
	 * The grid's long-click listener is called directly with a null view; in these tests this is
	 * how selection starts.
	 */
	private static void longPress(GridView grid, int position) {
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, position, 0);
	}

	/** The activity's options menu, created by its onCreateOptionsMenu. */
	private static Menu menu(android.app.Activity activity) {
		// A PopupMenu with a null anchor serves only as a source of an empty Menu.
		Menu menu = new PopupMenu(activity, null).getMenu();
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	@Test
	public void savedPhotosAppearInAllAndInTheirTab() {
		PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
		// Type 1 is the all-photos tab with all three photos; the custom tab (type 2) holds ids
		// 102 and 100, newest first.
		assertEquals(3, grid(activity, 1).getAdapter().getCount());
		GridView custom = grid(activity, 2);
		assertEquals(2, custom.getAdapter().getCount());
		assertEquals(102, ((PhotoBean) custom.getAdapter().getItem(0)).getId());
		((android.support.v4.view.ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2, false);
		GridView category = grid(activity, 3);
		assertEquals(1, category.getAdapter().getCount());
		assertEquals(101, ((PhotoBean) category.getAdapter().getItem(0)).getId());
	}

	@Test
	public void selectsTwoAndSharesThemThroughThePanel() throws Exception {
		ComponentName target = new ComponentName("com.example.gallery", "com.example.gallery.Send");
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		pm.addActivityIfNotPresent(target);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND_MULTIPLE);
		filter.addDataType("image/*");
		pm.addIntentFilterForActivity(target, filter);
		PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
		GridView all = grid(activity, 1);
		// The long press selects item 0 and the tap adds item 2; the action bar title then shows
		// the count, "2".
		longPress(all, 0);
		all.performItemClick(null, 2, 0);
		assertEquals("2", activity.getActionBar().getTitle());

		// Share opens the sliding panel with a non-zero height. Picking the one app sends both
		// photos as content Uris and collapses the panel to zero.
		menu(activity).performIdentifierAction(R.id.action_share, 0);
		assertTrue(activity.slidingLayout.getPanelHeight() > 0);
		GridView apps = (GridView) activity.findViewById(R.id.gv_system_apps);
		assertEquals(1, apps.getAdapter().getCount());
		apps.performItemClick(null, 0, 0);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(target, sent.getComponent());
		ArrayList<Uri> uris = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		assertEquals(2, uris.size());
		assertEquals("content", uris.get(0).getScheme());
		assertEquals(0, activity.slidingLayout.getPanelHeight());

		// The first back leaves selection for PhotoMode.INTENT and clears the selection; only the
		// second back finishes.
		activity.onBackPressed();
		assertEquals(PhotoMode.INTENT, activity.mode);
		assertTrue(activity.getSelectedPhotos().isEmpty());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void deletesTheSelectedPhoto() {
		PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
		// Item 0 of the custom tab is id 102, whose file is files.get(2). Deleting it removes the
		// file and the database row, and drops one entry from both the all and custom grids.
		longPress(grid(activity, 2), 0);
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu(activity).findItem(R.id.action_delete));
		assertFalse(files.get(2).exists());
		assertEquals(2, grid(activity, 1).getAdapter().getCount());
		assertEquals(1, grid(activity, 2).getAdapter().getCount());
		assertEquals(2, DBHelper.getInstance().getAllPhotoOrderTime().size());
	}

	@Test
	public void menuOpensTheMoreAppsPageAndShowsNewApps() {
		// After html with id 3 is stored, the more-apps item shows the has-new icon. Once the
		// shown maximum id is set to 3, a pause and resume must restore the plain icon on the same
		// Menu object, so the activity updates the item it got in onCreateOptionsMenu.
		RCAppsKeeper.setHtml(RuntimeEnvironment.getApplication(), new MoreAppHtml("http://127.0.0.1/page.html", 3));
		ActivityController<PhotoActivity> controller = Robolectric.buildActivity(PhotoActivity.class).setup();
		PhotoActivity activity = controller.get();
		Menu menu = menu(activity);
		assertEquals(R.drawable.more_app_icon_has_new,
				shadowOf(menu.findItem(R.id.action_moreapp).getIcon()).getCreatedFromResId());
		menu.performIdentifierAction(R.id.action_moreapp, 0);
		assertEquals(new ComponentName(activity, MoreApplicationsHtmlActivity.class),
				shadowOf(activity).getNextStartedActivity().getComponent());
		RCAppsKeeper.setShowedMaxId(activity, 3);
		controller.pause().resume();
		assertEquals(R.drawable.main_button_right,
				shadowOf(menu.findItem(R.id.action_moreapp).getIcon()).getCreatedFromResId());
	}

	@Test
	public void singleViewPagesThroughPhotosAndDeletesWithConfirmation() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoSingleActivity.class)
				.putExtra("photo_type", 1).putExtra("photo_id", 101);
		PhotoSingleActivity activity = Robolectric.buildActivity(PhotoSingleActivity.class, intent).setup().get();
		assertEquals(3, activity.viewPager.getAdapter().getCount());
		assertEquals(1, activity.viewPager.getCurrentItem());
		activity.viewPager.setCurrentItem(2);
		assertEquals(2, activity.getCurrentIndex());

		// After three idle seconds the action bar is expected to be hidden; toggleChrome brings it
		// back within one second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertFalse(activity.getActionBar().isShowing());
		activity.toggleChrome();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(activity.getActionBar().isShowing());

		// Deletion waits for confirmation. With index 2 current, the removed file is files.get(0),
		// id 100, so this list runs newest first.
		activity.onMenuItemClick(menu(activity).findItem(R.id.action_delete));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(files.get(0).exists());
		assertEquals(2, activity.viewPager.getAdapter().getCount());

		// Home must finish the activity with RESULT_OK.
		activity.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
		assertTrue(activity.isFinishing());
		assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}
}
