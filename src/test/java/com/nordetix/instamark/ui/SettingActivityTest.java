/*
 * Checks the settings screen: a row click flips its checkbox and stores the value through
 * PushSettings, and a second SettingActivity reads it back. The activity is built in a field
 * initialiser, so JUnit's new instance for each test gives every test a fresh screen.
 */
package com.nordetix.instamark.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.CheckBox;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.preference.PushSettings;
import com.welnedor.thirdpart.activity.ThirdpartSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
    private final Context context = activity.getApplicationContext();

    private boolean checked(int id) {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    @Test
    public void eachSwitchTogglesAndIsKept() {
        // Notifications are expected on at first; one click turns both the box and the stored push
        // flag off.
        assertTrue(checked(R.id.cb_show_notification));
        activity.findViewById(R.id.setting_item_notification).performClick();
        assertFalse(checked(R.id.cb_show_notification));
        assertFalse(PushSettings.isPushEnabled(context));

        // The starting temperature unit isn't fixed, so it is recorded first. After the click the
        // stored unit must be 1 if the box was checked before and 0 if it wasn't.
        boolean fahrenheit = checked(R.id.cb_temperature_unit);
        activity.findViewById(R.id.setting_item_temperature_unit).performClick();
        assertEquals(!fahrenheit, checked(R.id.cb_temperature_unit));
        assertEquals(fahrenheit ? 1 : 0, PushSettings.getTemperatureUnit(context));

        // A fresh activity must show both stored values.
        SettingActivity reopened = Robolectric.setupActivity(SettingActivity.class);
        assertFalse(((CheckBox) reopened.findViewById(R.id.cb_show_notification)).isChecked());
        assertEquals(!fahrenheit, ((CheckBox) reopened.findViewById(R.id.cb_temperature_unit)).isChecked());
    }

    @Test
    public void turningTheMarkOffShowsTheDialogAndKeepsItOn() {
        // The watermark row opens a dialog. After the dialog is dismissed, unchecking the box
        // directly must be undone: the box stays checked, the stored flag stays on and the same
        // dialog shows again.
        activity.findViewById(R.id.setting_item_watermark).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        ((CheckBox) activity.findViewById(R.id.cb_show_watermark)).setChecked(false);
        assertTrue(checked(R.id.cb_show_watermark));
        assertTrue(PushSettings.isWatermarkShown(context));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void linkedAccountsRowOpensTheAccountsScreen() {
        // The linked-accounts row must start ThirdpartSettingActivity.
        activity.findViewById(R.id.setting_item_socical_info).performClick();
        assertEquals(ThirdpartSettingActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
