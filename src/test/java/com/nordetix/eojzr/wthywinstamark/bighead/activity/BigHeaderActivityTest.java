/*
 * Drives the big-head screen end to end: it writes a blue 300x200 PNG into the cache, clicks the
 * pick entry, checks that a GET_CONTENT request was started, and answers it with the file's Uri.
 * It then checks that the shown head is square, blue in its top-left area and amber near its
 * bottom-right corner, and that saving writes one .jpg and toasts its path.
 */
package com.nordetix.eojzr.wthywinstamark.bighead.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.nordetix.eojzr.wthywinstamark.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BigHeaderActivityTest {

    @Test
    public void pickedPhotoBecomesASquareHeadWithTheBadgeAndIsSaved() throws Exception {
        BigHeaderActivity activity = Robolectric.buildActivity(BigHeaderActivity.class).setup().get();
        File photo = new File(activity.getCacheDir(), "photo.png");
        // A wide source makes the square check meaningful.
        Bitmap source = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.findViewById(R.id.tv_pick).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // receiveResult hands the answer to the activity as if the picker had returned.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Bitmap head = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_head)).getDrawable()).getBitmap();
        assertEquals(head.getWidth(), head.getHeight());
        assertEquals(Color.BLUE, head.getPixel(10, 10));
        // The badge point lies 7/8 across and 7/8 down; for a 400-pixel head that is (350, 350).
        assertEquals(Color.rgb(255, 179, 0), head.getPixel(head.getWidth() - head.getWidth() / 8, head.getHeight() - head.getHeight() / 8));

        activity.findViewById(R.id.tv_save).performClick();
        // Exactly one file is expected in the external pictures folder after one save.
        File[] saved = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(saved[0].getPath()));
    }
}
