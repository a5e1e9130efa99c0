/*
 * Runs the more-apps screen against a local MoreAppsServer that each test starts and stops. The
 * single test checks, in order, that the page is saved to a local file and loaded, that the
 * fetched ids are stored, that a remote link goes to the browser, that the JavaScript bridge
 * downloads an icon and hands its path back to the page, and how an app is started.
 */
package com.nordetix.apps.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.nordetix.apps.R;
import com.nordetix.apps.RCAppsKeeper;
import com.nordetix.apps.server.MoreAppsServer;
import com.nordetix.instamark.common.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MoreApplicationsHtmlActivityTest {
	private MoreAppsServer server;

	@Before
	public void setUp() throws Exception {
		server = new MoreAppsServer();
		// SERVER_URL is static, so it must point at this server before the activity is built.
		AppConfig.SERVER_URL = server.getUrl();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Runs the main looper until the web view's last loaded url starts with prefix. */
	private static String waitForUrl(WebView web, String prefix) throws InterruptedException {
		// At most 200 rounds of idling the main looper and sleeping 25 ms, about five seconds, so
		// that work finished on other threads can post its load.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			String url = shadowOf(web).getLastLoadedUrl();
			if (url != null && url.startsWith(prefix)) {
				return url;
			}
			Thread.sleep(25);
		}
		throw new AssertionError("no url " + prefix + "; last " + shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void loadsTheServersPageAndOpensAnInstalledApp() throws Exception {
		Activity activity = Robolectric.buildActivity(MoreApplicationsHtmlActivity.class).setup().get();
		WebView web = (WebView) activity.findViewById(R.id.wb_moreapp);

		String url = waitForUrl(web, "file://");
		String page = new String(Files.readAllBytes(new File(url.substring(7, url.indexOf('?'))).toPath()));
		assertTrue(page.contains("Puzzle"));
		assertEquals(3, RCAppsKeeper.getLocalMaxId(activity));
		assertEquals(3, RCAppsKeeper.getShowdMaxId(activity));
		// a link off the local page opens in the browser, not in the web view that holds the bridge
		String remote = server.getUrl() + "/pbweb/moreapps/page.html";
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, remote);
		// The unchanged last url shows that the web view itself did not navigate.
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		assertEquals(remote, shadowOf(activity).getNextStartedActivity().getDataString());

		MoreAppsJSInterface js = (MoreAppsJSInterface) shadowOf(web).getJavascriptInterface("more_js_inf");
		js.getImagePath(server.getUrl() + "/pbweb/moreapps/icon/2.png", "app2");
		String shown = waitForUrl(web, "javascript:showImage('app2','");
		// Splitting on quotes gives javascript:showImage(, app2, the comma, the path and the
		// closing bracket, so index 3 is the downloaded file.
		assertTrue(new File(shown.split("'")[3]).length() > 0);

		ComponentName app = new ComponentName("com.example.puzzle", "com.example.puzzle.Main");
		ShadowPackageManager pm = shadowOf(activity.getPackageManager());
		pm.addActivityIfNotPresent(app);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		// The launcher filter lets the package manager resolve a launch intent for the package.
		pm.addIntentFilterForActivity(app, launcher);
		js.startApplication("com.example.puzzle", "2");
		assertEquals(app, shadowOf(activity).getNextStartedActivity().getComponent());

		// an installed app without a launcher screen opens at the market instead
		PackageInfo service = new PackageInfo();
		service.packageName = "com.example.service";
		service.applicationInfo = new ApplicationInfo();
		service.applicationInfo.packageName = service.packageName;
		pm.installPackage(service);
		js.startApplication("com.example.service", "1");
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("id=com.example.service"));
	}
}
