/*
 * Walks from the home screen into settings, and from there into the privacy, user agreement and
 * help screens, checking what each one shows. It then checks that the back arrow finishes
 * settings.
 */
package com.nordetix.eojzr.wthywinstamark.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.eojzr.wthywinstamark.ad.activity.IssueHelpActivity;
import com.nordetix.eojzr.wthywinstamark.ad.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Clicks the view with the given id and asserts that the recorded start request names the
     * expected activity class. It then builds that activity from the same intent so the extras
     * reach it. A click that starts some other screen therefore fails here, not at a later cast.
     */
    private static <T extends Activity> T open(Activity from, int entry, Class<T> expected) {
        from.findViewById(entry).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void settingsOpenFromHomeAndShowTheVersionAndPages() {
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        SettingActivity settings = open(home, R.id.iv_setting, SettingActivity.class);
        assertEquals("V1", ((TextView) settings.findViewById(R.id.tv_version_code)).getText().toString());

        // Both legal rows open the same web screen class, and each is told apart by the asset URL
        // its web view last loaded.
        WebActivity privacy = open(settings, R.id.rl_yinsi, WebActivity.class);
        assertEquals("隐私声明", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
        WebActivity agreement = open(settings, R.id.rl_user, WebActivity.class);
        assertEquals("file:///android_asset/user_agreement.html", shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());

        IssueHelpActivity help = open(settings, R.id.ll_issue, IssueHelpActivity.class);
        // The help text is only required to be non-empty, not to match a given string.
        assertTrue(((TextView) help.findViewById(R.id.tv_help)).getText().length() > 0);

        // Settings is still the activity under test after its children were built, so its own back
        // arrow is clicked directly.
        settings.findViewById(R.id.iv_onBack).performClick();
        assertTrue(settings.isFinishing());
    }
}
