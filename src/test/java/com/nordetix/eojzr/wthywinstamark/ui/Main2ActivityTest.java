/*
 * Tests the home screen, each on a new Main2Activity built by Robolectric. The open helper clicks
 * an entry, takes the intent the click started, and builds the activity it names with that intent,
 * so a test can inspect the screen it reaches. The tests cover the policy dialog on first start,
 * the double-back exit, the picture grid, the camera permission path and the other entries.
 */
package com.nordetix.eojzr.wthywinstamark.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.camera.sticker.camera.ui.AlbumActivity;
import com.martin.ads.omoshiroilib.ui.CameraPreviewActivity;
import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.eojzr.wthywinstamark.ad.activity.TuiaActivity;
import com.nordetix.eojzr.wthywinstamark.ad.dialog.ExitDialog;
import com.nordetix.eojzr.wthywinstamark.ad.dialog.UserPolicyDialog;
import com.nordetix.eojzr.wthywinstamark.bighead.activity.BigHeaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    private Main2Activity home() {
        // setup runs the create, start and resume steps, so the views exist and any first-start
        // dialog is showing.
        return Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    /** Clicks the entry and starts the screen it asked for. */
    private Activity open(Activity from, int entry) {
        from.findViewById(entry).performClick();
        // Takes the oldest started intent off the queue; it is null when the click started
        // nothing, which then fails on the next line.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            // A class named in the intent but absent from the classpath fails the test.
            throw new AssertionError(e);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void policyDialogShowsOnFirstStartAndNotAfterAgreeing() {
        home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserPolicyDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // A second home screen after agreeing opens no dialog, so the latest one is still the
        // first.
        home();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeingAsksAgainLater() {
        home();
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.tv_disagree).performClick();
        // Lets posted work due within two seconds run, after which a new policy dialog is
        // expected.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second instanceof UserPolicyDialog && second != first && second.isShowing());
    }

    @Test
    public void gridShowsSixPictures() {
        RecyclerView grid = home().findViewById(R.id.recycler);
        assertEquals(6, grid.getAdapter().getItemCount());
        // getCreatedFromResId tells which drawable the first cell was made from.
        assertEquals(R.drawable.filter_1, shadowOf(((ImageView) grid.getChildAt(0)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void secondBackWithinTwoSecondsAsksAndConfirmFinishes() {
        Main2Activity home = home();
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        home.onKeyUp(KeyEvent.KEYCODE_BACK, up);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExitDialog);

        // The looper clock has not moved, so this press falls within two seconds of the first.
        home.onKeyUp(KeyEvent.KEYCODE_BACK, up);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog);
        exit.findViewById(R.id.tv_confirm).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void cameraOpensOnceThePermissionsAreGranted() {
        Main2Activity home = home();
        home.findViewById(R.id.ll_take_photo).performClick();
        Intent request = shadowOf(home).getNextStartedActivity();
        // requestPermissions shows up as a started activity with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        // denied for good (the system gives no rationale): a toast, and no request again
        shadowOf(home).receiveResult(request, Activity.RESULT_OK,
                new Intent(request).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {-1, -1}));
        // -1 is PERMISSION_DENIED for each of the two requested permissions, which yields the
        // failure toast.
        assertEquals("权限获取失败，可能会导致程序运行异常！", ShadowToast.getTextOfLatestToast());
        // Null means the denial started neither a new request nor the camera.
        assertNull(shadowOf(home).getNextStartedActivity());

        // With both permissions granted, the click goes straight to the camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        assertTrue(open(home, R.id.ll_take_photo) instanceof CameraPreviewActivity);
    }

    @Test
    public void albumBigHeadAndAdEntriesOpenTheirScreens() {
        Main2Activity home = home();
        assertTrue(open(home, R.id.ll_paster) instanceof AlbumActivity);
        Activity bigHead = open(home, R.id.ll_add_v);
        assertTrue(bigHead instanceof BigHeaderActivity);
        // The pick label shows that the screen inflated its layout.
        assertEquals("选择照片", text(bigHead, R.id.tv_pick));
        Activity tuia = open(home, R.id.iv_xuanfu);
        assertTrue(tuia instanceof TuiaActivity);
    }
}
