/*
 * Drives the watermark store screens under Robolectric against a local StoreServer that serves a
 * temporary copy of the test store data. Each test gets a fresh copy and server, and teardown
 * stops the server and empties StoreCache and WatermarkCache. The tests check listing, preview,
 * download, removal and a refused download through the fragments' store_list views, the DBHelper
 * rows and the unpacked files, with waitFor pumping the main looper while background work
 * finishes. The download test also opens the template editor to confirm that the downloaded
 * template can be applied.
 */
package com.nordetix.instamark.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.bean.WatermarkBean;
import com.nordetix.instamark.bean.WatermarkImage;
import com.nordetix.instamark.bean.WatermarkImageKeeper;
import com.nordetix.instamark.common.AppConfig;
import com.nordetix.instamark.core.StoreCache;
import com.nordetix.instamark.core.WatermarkCache;
import com.nordetix.instamark.db.DBHelper;
import com.nordetix.instamark.fragment.WatermarkListFragment;
import com.nordetix.instamark.fragment.WatermarkStoreFragment;
import com.nordetix.instamark.server.StoreServer;
import com.nordetix.instamark.watermark.widget.TemplateWatermarkParent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private StoreServer server;

	@Before
	public void startServer() throws Exception {
		// The data is served from a copy, not in place, because corruptDownloadIsRefused edits a
		// served file and must leave the checked-in data unchanged.
		Path from = new File("src/test/data/store").toPath();
		try (Stream<Path> paths = Files.walk(from)) {
			// Files.walk yields each directory before its contents, so copying a directory path
			// first creates it empty and its files then land inside it.
			for (Path p : (Iterable<Path>) paths::iterator) {
				Path to = tmp.getRoot().toPath().resolve(from.relativize(p).toString());
				if (!Files.exists(to)) {
					Files.copy(p, to, StandardCopyOption.COPY_ATTRIBUTES);
				}
			}
		}
		server = new StoreServer(tmp.getRoot(), 0);
		server.start();
		// This is set before any activity is built, so store screens created later in the test see
		// this server's address.
		AppConfig.SERVER_URL = server.getUrl();
	}

	@After
	public void stopServer() {
		server.stop();
		StoreCache.getInstance().clear();
		WatermarkCache.getInstance().clear();
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		// The loop runs at most 300 rounds of idling the main looper and sleeping 10 ms, which is
		// about 3 s plus the time the idles take. It stops early once the condition holds, and the
		// final assert fails the test if it never did.
		for (int i = 0; i < 300 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(condition.call());
	}

	private static ListView list(FragmentActivity activity, Class<? extends Fragment> type) {
		// The fragment is found by type rather than by index, since WatermarkActivity holds both a
		// store fragment and a downloaded fragment. If none matches, the test fails with the
		// type's simple name.
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return (ListView) f.getView().findViewById(R.id.store_list);
			}
		}
		throw new AssertionError(type.getSimpleName() + " not shown");
	}

	/** The template editor lists the downloaded watermarks. */
	private static WatermarkBean downloaded(int id) {
		// This reads the same DBHelper list the template editor uses and returns null when no row
		// has the id, which the removal and refused-download checks rely on.
		for (Object o : DBHelper.getInstance().getWatermarks(true)) {
			if (((WatermarkBean) o).getId() == id) {
				return (WatermarkBean) o;
			}
		}
		return null;
	}

	private TemplateActivity startTemplateEditor() throws Exception {
		File photo = tmp.newFile("photo.jpg");
		Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(photo)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// mImage is a static field, hence set(null, ...). It is set before the activity is set up,
		// as TemplateActivityTest also does through setWatermarkImage.
		Field keeper = WatermarkImageKeeper.class.getDeclaredField("mImage");
		keeper.setAccessible(true);
		keeper.set(null, new WatermarkImage(photo.getAbsolutePath(), 300, 400, 0));
		TemplateActivity editor = Robolectric.setupActivity(TemplateActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		return editor;
	}

	private static WatermarkActivity startCategory(int id) {
		// The category id uses the same extra key that a click in the store list puts on its
		// intent, as the first test checks.
		Intent intent = new Intent().putExtra("watermark_catagory_id", id);
		return Robolectric.buildActivity(WatermarkActivity.class, intent).setup().get();
	}

	@Test
	public void storeListsTheServersCategoriesAndOpensOne() throws Exception {
		StoreManagerActivity activity = Robolectric.setupActivity(StoreManagerActivity.class);
		// Fragment 0 lists the server's categories and fragment 1 the custom ones. Each label is a
		// name followed by its count in brackets, as in "Classic (1)".
		final ListView list = (ListView) activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.store_list);
		final ListView custom = (ListView) activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.store_list);
		waitFor(() -> list.getCount() == 2 && custom.getCount() == 1);
		assertEquals("Simple (1)", custom.getItemAtPosition(0));
		assertEquals("Classic (1)", list.getItemAtPosition(0));
		assertEquals("Time (1)", list.getItemAtPosition(1));

		// Position 1 is the "Time" row, which opens WatermarkActivity for category 4 of the served
		// data.
		shadowOf(list).performItemClick(1);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(WatermarkActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(4, next.getIntExtra("watermark_catagory_id", 0));
	}

	@Test
	public void downloadMovesTheWatermarkToTheDownloadedTabAndTheTemplateEditor() throws Exception {
		WatermarkActivity activity = startCategory(4);
		final ListView store = list(activity, WatermarkStoreFragment.class);
		final ListView downloaded = list(activity, WatermarkListFragment.class);
		waitFor(() -> store.getCount() == 1);
		assertEquals(0, downloaded.getCount());

		// a tap shows the preview; back closes it first
		shadowOf(store).performItemClick(0);
		final View preview = activity.findViewById(R.id.store_preview);
		waitFor(() -> preview.getVisibility() == View.VISIBLE);
		activity.onBackPressed();
		assertEquals(View.GONE, preview.getVisibility());
		assertFalse(activity.isFinishing());

		// two quick taps give one row
		View download = store.getAdapter().getView(0, null, store).findViewById(R.id.item_watermark_action);
		// Both clicks go to the same button of one row view, built with a null convertView, with
		// no looper idle between them.
		download.performClick();
		download.performClick();
		waitFor(() -> downloaded.getCount() == 1);
		assertEquals(0, store.getCount());
		WatermarkBean bean = downloaded(1002);
		// After the clear, the cache has nothing for (1, 4), so the file checks below rest only on
		// the database row read above.
		StoreCache.getInstance().clear();
		assertTrue(StoreCache.getInstance().getWatermarks(1, 4).isEmpty());
		assertTrue(new File(bean.getFilePath(), "watermark.xml").isFile());
		assertTrue(new File(bean.getFilePath(), "logo/logo_red.png").isFile());
		assertEquals(4, bean.getTypeId());

		// the template editor offers it, and choosing it puts the downloaded template over the photo
		TemplateActivity editor = startTemplateEditor();
		ListView templates = (ListView) editor.findViewById(R.id.template_list);
		int position = 0;
		while (!"Clock".equals(templates.getItemAtPosition(position))) {
			position++;
		}
		shadowOf(templates).performItemClick(position);
		ViewGroup content = (ViewGroup) editor.findViewById(R.id.template_content);
		// The watermark parent is the last child of template_content. Its key starts with the
		// watermark id and a slash, like the "7/ONE_ONE" key checked in
		// WatermarkTemplateRulesTest.
		final TemplateWatermarkParent parent = (TemplateWatermarkParent) content.getChildAt(content.getChildCount() - 1);
		waitFor(() -> parent.getWatermark() != null && parent.getWatermark().getKey().startsWith("1002/"));

		// removing it from the downloaded tab puts it back in the store
		downloaded.getAdapter().getView(0, null, downloaded).findViewById(R.id.item_watermark_action).performClick();
		assertEquals(0, downloaded.getCount());
		assertEquals(1, store.getCount());
		assertNull(downloaded(1002));
		assertFalse(new File(bean.getFilePath()).exists());

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void corruptDownloadIsRefused() throws Exception {
		WatermarkActivity activity = startCategory(3);
		final ListView store = list(activity, WatermarkStoreFragment.class);
		waitFor(() -> store.getCount() == 1);
		// the template changes on the server after it was listed: the zip no longer matches its md5
		try (FileWriter w = new FileWriter(new File(tmp.getRoot(), "1/3/1001_Classic/watermark.xml"), true)) {
			w.write(" ");
		}
		store.getAdapter().getView(0, null, store).findViewById(R.id.item_watermark_action).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(activity.getString(R.string.store_download_failed), ShadowToast.getTextOfLatestToast());
		assertEquals(1, store.getCount());
		assertEquals(0, list(activity, WatermarkListFragment.class).getCount());
		assertNull(downloaded(1001));
	}
}
