/*
 * Drives the account settings screen under Robolectric. Buttons show the validated text for
 * services with a saved login and an empty text otherwise; a tap on an unlinked button starts
 * sign-in and a tap on a linked one unlinks. Twitter sign-in runs against a local TwitterServer
 * whose OAuth addresses are fixed for the whole class in a static block. VK sign-in is completed
 * by feeding result intents and a redirect to its sign-in page, and WeChat is offered once its
 * package is installed. The last test maps client codes to client classes.
 */
package com.welnedor.thirdpart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.welnedor.thirdpart.R;
import com.welnedor.thirdpart.ThirdpartInfoKeeper;
import com.welnedor.thirdpart.been.VKAccessToken;
import com.welnedor.thirdpart.client.FacebookClient;
import com.welnedor.thirdpart.client.GooglePlusClient;
import com.welnedor.thirdpart.client.TwitterClient;
import com.welnedor.thirdpart.client.VKClient;
import com.welnedor.thirdpart.client.WeChatClient;
import com.welnedor.thirdpart.server.TwitterServer;
import com.welnedor.thirdpart.utils.ThirdpartClientFactory;

import java.net.ServerSocket;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import twitter4j.auth.AccessToken;

@RunWith(RobolectricTestRunner.class)
public class ThirdpartSettingActivityTest {
    /** twitter4j reads its sign-in addresses once, so the Twitter stand-in always takes this port. */
    private static final int TWITTER_PORT = freePort();

    static {
        // Static initializers run in source order, so TWITTER_PORT is already set when these
        // addresses are built.
        String base = "http://127.0.0.1:" + TWITTER_PORT + "/oauth/";
        // The properties have to be set before twitter4j first reads its configuration, which is
        // why they are set in a static block rather than inside a test.
        System.setProperty("twitter4j.oauth.requestTokenURL", base + "request_token");
        System.setProperty("twitter4j.oauth.authorizationURL", base + "authorize");
        System.setProperty("twitter4j.oauth.accessTokenURL", base + "access_token");
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private TwitterServer twitter;

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @After
    public void stopTwitter() {
        // Only the Twitter sign-in test starts a server, so the field is null in the other tests.
        if (twitter != null) {
            twitter.stop();
        }
    }

    private static String text(Activity activity, int id) {
        return ((Button) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (the clients work on their own threads). */
    private static void await(Callable<Boolean> condition) throws Exception {
        // The loop runs at most 2000 rounds of 25 ms, about 50 s. Unlike StoreTest's waitFor it
        // does not assert, so each caller checks the condition again afterwards.
        for (int i = 0; i < 2000 && !condition.call(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsEachClientsState() {
        ThirdpartInfoKeeper.saveTwitterInfo(context, new AccessToken("1-t", "s"));
        ThirdpartInfoKeeper.saveVKinfo(context, new VKAccessToken("vk", 5));
        Activity activity = Robolectric.setupActivity(ThirdpartSettingActivity.class);
        String linked = context.getString(R.string.rc_thirdpart_sdk_validated);
        assertEquals(linked, text(activity, R.id.rc_thirdpart_button_setting_twitter));
        assertEquals(linked, text(activity, R.id.rc_thirdpart_button_setting_vk));
        assertEquals("", text(activity, R.id.rc_thirdpart_button_setting_facebook));
        assertEquals("", text(activity, R.id.rc_thirdpart_button_setting_wechat));
    }

    @Test
    public void twitterSignInLinksItAndUnlinkingClearsIt() throws Exception {
        // The server has to listen on TWITTER_PORT, the port twitter4j was pointed at.
        twitter = new TwitterServer(TWITTER_PORT);
        final Activity activity = Robolectric.setupActivity(ThirdpartSettingActivity.class);
        final ShadowActivity shadow = Shadows.shadowOf(activity);
        activity.findViewById(R.id.rc_thirdpart_button_setting_twitter).performClick();
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Sign-in runs off the main thread, so the test waits until the authorize page has been
        // started for a result. The one-element array lets the lambda hand back the intent it
        // polled.
        await(() -> (started[0] = shadow.getNextStartedActivityForResult()) != null);
        assertEquals(TwitterAuthorizeActivity.class.getName(), started[0].intent.getComponent().getClassName());

        // This returns the verifier "v1" as the authorize page's result. The label turns to
        // validated only after the client has finished with the server, hence the await.
        shadow.receiveResult(started[0].intent, Activity.RESULT_OK, new Intent().putExtra("verifier", "v1"));
        final String linked = context.getString(R.string.rc_thirdpart_sdk_validated);
        await(() -> linked.equals(text(activity, R.id.rc_thirdpart_button_setting_twitter)));
        assertTrue(ThirdpartInfoKeeper.isTwitterVlidate(context));
        assertEquals(linked, text(activity, R.id.rc_thirdpart_button_setting_twitter));

        // A tap on a linked button unlinks at once, so the state and the label are checked right
        // after the click.
        activity.findViewById(R.id.rc_thirdpart_button_setting_twitter).performClick();
        assertFalse(ThirdpartInfoKeeper.isTwitterVlidate(context));
        assertEquals("", text(activity, R.id.rc_thirdpart_button_setting_twitter));
    }

    @Test
    public void failedSignInShowsTheFailureText() throws Exception {
        // No TwitterServer is started in this test, so sign-in against TWITTER_PORT fails and the
        // failure toast appears.
        Activity activity = Robolectric.setupActivity(ThirdpartSettingActivity.class);
        activity.findViewById(R.id.rc_thirdpart_button_setting_twitter).performClick();
        final String failure = context.getString(R.string.rc_thirdpart_sdk_oauth_fail);
        await(() -> failure.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(failure, ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.rc_thirdpart_button_setting_twitter));
    }

    @Test
    public void weChatLinksOnTheFirstTapAndUnlinksOnTheSecond() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The version code is set along with the package name. With the package installed, the
        // WeChat row is visible.
        weChat.versionCode = 0x21020002;
        Shadows.shadowOf(context.getPackageManager()).installPackage(weChat);
        Activity activity = Robolectric.setupActivity(ThirdpartSettingActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wechat).getVisibility());
        activity.findViewById(R.id.rc_thirdpart_button_setting_wechat).performClick();
        assertTrue(ThirdpartInfoKeeper.isWechatVlidated(context));
        activity.findViewById(R.id.rc_thirdpart_button_setting_wechat).performClick();
        assertFalse(ThirdpartInfoKeeper.isWechatVlidated(context));
    }

    @Test
    public void vkSignInKeepsTheTokenForUnlinking() throws Exception {
        Activity activity = Robolectric.setupActivity(ThirdpartSettingActivity.class);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        activity.findViewById(R.id.rc_thirdpart_button_setting_vk).performClick();
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(VKAuthorizeActivity.class.getName(), started.intent.getComponent().getClassName());
        shadow.receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("token", "vk1").putExtra("user_id", 7L));
        assertEquals(7, ThirdpartInfoKeeper.getVKAccessToken(context).getUserId());

        // Unlinking VK completes on another thread, so the test waits for the success toast before
        // checking that the login is gone.
        activity.findViewById(R.id.rc_thirdpart_button_setting_vk).performClick();
        final String unlinked = context.getString(R.string.rc_thirdpart_sdk_deauthorized_success);
        await(() -> unlinked.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ThirdpartInfoKeeper.isVKVlidated(context));
        assertEquals("", text(activity, R.id.rc_thirdpart_button_setting_vk));
    }

    @Test
    public void vkSignInPageReturnsTheTokenAndUserOfVksAnswer() {
        VKAuthorizeActivity page = Robolectric.setupActivity(VKAuthorizeActivity.class);
        // The page's WebView is the first child of the content view.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // Starting a page whose fragment holds access_token, expires_in and user_id makes the page
        // finish with RESULT_OK. It returns the token as a string and user_id as a long.
        Shadows.shadowOf(web).getWebViewClient().onPageStarted(web,
                "https://oauth.vk.com/blank.html#access_token=abc&expires_in=86400&user_id=42", null);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        assertEquals("abc", Shadows.shadowOf(page).getResultIntent().getStringExtra("token"));
        assertEquals(42L, Shadows.shadowOf(page).getResultIntent().getLongExtra("user_id", 0));
    }

    @Test
    public void factoryGivesTheClientOfEachCode() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        assertTrue(ThirdpartClientFactory.createThirdpartClient(activity, 1) instanceof FacebookClient);
        assertTrue(ThirdpartClientFactory.createThirdpartClient(activity, 2) instanceof TwitterClient);
        assertTrue(ThirdpartClientFactory.createThirdpartClient(activity, 3) instanceof VKClient);
        assertTrue(ThirdpartClientFactory.createThirdpartClient(activity, 5) instanceof GooglePlusClient);
        assertTrue(ThirdpartClientFactory.createThirdpartClient(activity, 6) instanceof WeChatClient);
        // Codes with no client, here 4 and 0, give null rather than throwing.
        assertNull(ThirdpartClientFactory.createThirdpartClient(activity, 4));
        assertNull(ThirdpartClientFactory.createThirdpartClient(activity, 0));
    }
}
