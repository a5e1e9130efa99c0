/*
 * Feeds push messages through the app's receiver the way the system delivers them, runs the
 * service the receiver starts and reads the notification it posts. The tests check how display
 * type picks the notification style and how push type picks the tap target. They also check three
 * cases that show nothing: notifications turned off, an update that is not newer, and a store push
 * with no watermark newer than the stored ones.
 */
package com.nordetix.instamark.gcm.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.nordetix.eojzr.wthywinstamark.ui.Main2Activity;
import com.nordetix.instamark.bean.WatermarkBean;
import com.nordetix.instamark.db.DBHelper;
import com.nordetix.instamark.preference.PushSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class InAppGcmServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeStore() {
        DBHelper.getInstance().stop();
    }

    /** Sends the push message to the receiver as the system does, runs the service it starts and returns the notification. */
    private Notification push(int displayType, int pushType, String more) {
        // The body is JSON with the push type and any extra fields spliced in at the end, so a
        // non-empty more must begin with a comma.
        String json = "{displayType:" + displayType + ",iconUrl:'',title:'New',desc:'Look',pictureUrl:'',pushType:"
                + pushType + more + "}";
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("extra", json));
        // Running the main looper delivers the broadcast, so the receiver has run before a started
        // service is looked for.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        // The receiver may start no service; the lookup below still runs and returns null when
        // nothing was posted.
        if (started != null) {
            // Built through Robolectric, so the intent is handled synchronously on this thread
            // before the notification is read.
            InAppGcmService service = Robolectric.buildIntentService(InAppGcmService.class, started).create().handleIntent().get();
            // the service's queue stops it once no push waits; stopping here would drop a queued push
            assertFalse(Shadows.shadowOf(service).isStoppedBySelf());
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        // Notifications are read back by the push type as their id, so the three pushes in one
        // test land under separate ids and are each checked on their own.
        return Shadows.shadowOf(nm).getNotification(pushType);
    }

    /**
     * Returns the intent that the notification's content pending intent would fire when tapped.
     */
    private static Intent tapIntent(Notification n) {
        return Shadows.shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void eachDisplayTypeAndPushTypeGivesItsNotificationAndTap() {
        Notification main = push(1, 3, "");
        assertEquals("New", main.extras.getString(Notification.EXTRA_TITLE));
        // Display type 1 gives a notification with no style template, while display type 2 below
        // gives the big picture style.
        assertNull(main.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals(Main2Activity.class.getName(), tapIntent(main).getComponent().getClassName());
        assertEquals("main", tapIntent(main).getStringExtra("auto_jump"));

        Notification store = push(2, 2, ",maxList:[{categoryId:3,maxId:1001}]");
        assertEquals(Notification.BigPictureStyle.class.getName(), store.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("store", tapIntent(store).getStringExtra("auto_jump"));

        // An update push opens the given store URL with a view intent instead of one of the app's
        // own screens.
        Notification update = push(1, 1, ",versionCode:2,googleplayUrl:'market://details?id=x'");
        assertEquals(Intent.ACTION_VIEW, tapIntent(update).getAction());
        assertEquals("market://details?id=x", tapIntent(update).getDataString());
    }

    @Test
    public void disabledNotificationsGiveNone() {
        PushSettings.setNotificationEnabled(app, false);
        assertNull(push(1, 3, ""));
    }

    @Test
    public void updateIsShownOnlyForANewerVersion() {
        // The test expects versionCode 1 not to count as newer than the app, so no notification is
        // posted.
        assertNull(push(1, 1, ",versionCode:1,googleplayUrl:'market://details?id=x'"));
    }

    @Test
    public void storePushIsShownOnlyForAWatermarkNewerThanTheKnownOnes() {
        WatermarkBean known = new WatermarkBean();
        known.setId(1001);
        known.setTypeId(3);
        DBHelper.getInstance().store(known);
        // With watermark 1001 already stored in category 3, a maxId of 1001 brings nothing new and
        // nothing is shown. With an empty store, as in the first test, the same list is shown.
        assertNull(push(1, 2, ",maxList:[{categoryId:3,maxId:1001}]"));
    }
}
