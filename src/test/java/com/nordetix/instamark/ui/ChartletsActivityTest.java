/*
 * Opens the sticker picker, taps a sticker and checks that the picker returns the sticker's file
 * path as result data and finishes. It then reopens the picker and checks that the chosen sticker
 * now comes first while the list keeps its four entries.
 */
package com.nordetix.instamark.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import com.nordetix.instamark.bean.StickerBean;
import com.nordetix.instamark.db.DBHelper;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ChartletsActivityTest {

    @After
    public void closeStore() {
        DBHelper.getInstance().stop();
    }

    private static GridView open() {
        Activity activity = Robolectric.buildActivity(ChartletsActivity.class).setup().get();
        // The grid is the first child of the content frame; its context is the activity itself,
        // which the test relies on below.
        return (GridView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void picksAStickerAndListsItFirstNextTime() {
        GridView grid = open();
        assertEquals(4, grid.getAdapter().getCount());
        StickerBean chosen = (StickerBean) grid.getAdapter().getItem(2);
        ChartletsActivity activity = (ChartletsActivity) grid.getContext();
        grid.performItemClick(null, 2, chosen.getId());

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String path = shadow.getResultIntent().getDataString();
        // The result data string is a plain file path, not a URI with a scheme, since the next
        // check opens it as a file.
        assertEquals(chosen.getPath(), path);
        assertTrue(new File(path).isFile());
        assertTrue(activity.isFinishing());

        GridView again = open();
        assertEquals(4, again.getAdapter().getCount());
        // Reopening builds a fresh activity, yet the chosen sticker is listed at position 0, so
        // the pick outlives the first activity.
        assertEquals(chosen.getId(), ((StickerBean) again.getAdapter().getItem(0)).getId());
    }
}
