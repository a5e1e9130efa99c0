/*
 * Exercises the crop flow under Robolectric with native graphics: a shared or file photo goes
 * through WatermarkImageCropActivity to the editor that receives the cropped WatermarkImage.
 * Before each test setUp writes an 800x600 JPEG to the cache directory; openCrop stores the
 * crop-help flag and starts the crop screen with a mark_mode extra. Saving and filtering are
 * awaited by polling, so save and waitFor drain the main looper until an activity start is queued
 * or a drawable changes. Results are read back from WatermarkImageKeeper, from the saved JPEG on
 * disk and from the filter preferences.
 */
package com.nordetix.instamark.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.edmodo.cropper.CropImageView;
import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.bean.WatermarkImage;
import com.nordetix.instamark.bean.WatermarkImageKeeper;
import com.nordetix.instamark.fragment.ImageCropFragment;
import com.nordetix.instamark.watermark.widget.WMBgImageView;
import com.nordetix.media.util.BitmapLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropTest {

    private Application app;
    private Uri photo;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test gets the photo as a file Uri, so the crop screen opens it straight from disk.
        photo = Uri.fromFile(writePhoto(800, 600));
    }

    /** An 800x600 JPEG, red on the left half and blue on the right. */
    private File writePhoto(int w, int h) throws Exception {
        // The whole bitmap is filled red, then columns from w/2 onward are painted blue; for a
        // width of 800 that is x = 400 to 799.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        for (int x = w / 2; x < w; x++) {
            for (int y = 0; y < h; y++) {
                b.setPixel(x, y, Color.BLUE);
            }
        }
        File file = new File(app.getCacheDir(), "photo.jpg");
        FileOutputStream out = new FileOutputStream(file);
        // JPEG is lossy even at quality 95, so colours in the written file can differ slightly
        // from the bitmap's.
        b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        return file;
    }

    /**
     * The help flag is committed before the activity is built, so it is already stored when the
     * screen starts. Passing false is what makes the help overlay appear.
     */
    private WatermarkImageCropActivity openCrop(Uri uri, int markMode, boolean helpSeen) {
        app.getSharedPreferences("page_help_state", 0).edit().putBoolean("image_crop_help_show_state", helpSeen).commit();
        Intent intent = new Intent(app, WatermarkImageCropActivity.class).setData(uri).putExtra("mark_mode", markMode);
        return Robolectric.buildActivity(WatermarkImageCropActivity.class, intent).setup().get();
    }

    /**
     * The fragment is looked up in the framework fragment manager, not the support one, by its
     * layout id.
     */
    private static ImageCropFragment fragment(WatermarkImageCropActivity activity) {
        return (ImageCropFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_image_crop);
    }

    /**
     * Polls up to 1000 times, sleeping 10 ms and draining the main looper each round so results
     * posted by background work get handled. If the condition still fails after about ten seconds,
     * the final assertTrue fails the test.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /**
     * Peeks while polling so the queued start isn't removed, then takes it with
     * getNextStartedActivity and returns it.
     */
    private static Intent save(final WatermarkImageCropActivity activity) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_save);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aSharedPhotoReachesEachEditor() throws Exception {
        // Index 0 pairs the template share handler with TemplateActivity, and index 1 pairs the
        // custom handler with CustomActivity.
        Class<?>[] handlers = {SystemShareTransitTemplateActivity.class, SystemShareTransitCustomActivity.class};
        Class<?>[] editors = {TemplateActivity.class, CustomActivity.class};
        for (int mode = 0; mode < 2; mode++) {
            // The help flag is set on each round so the crop screen opens without its overlay.
            app.getSharedPreferences("page_help_state", 0).edit().putBoolean("image_crop_help_show_state", true).commit();
            Uri shared = Uri.parse("content://media/external/images/media/7");
            // The shadow content resolver backs the content Uri with the test JPEG, so the crop
            // screen can open it like a media-store image.
            shadowOf(app.getContentResolver()).registerInputStream(shared, new FileInputStream(photo.getPath()));
            Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, shared);
            BaseShareTransitActivity handler = (BaseShareTransitActivity) Robolectric.buildActivity(
                    handlers[mode].asSubclass(BaseShareTransitActivity.class), share).setup().get();
            // The handler is expected to finish at once and pass the shared Uri unchanged as the
            // crop intent's data.
            assertTrue(handler.isFinishing());
            Intent crop = shadowOf(handler).getNextStartedActivity();
            assertEquals(shared, crop.getData());
            WatermarkImageCropActivity cropActivity = Robolectric.buildActivity(WatermarkImageCropActivity.class, crop).setup().get();
            Intent editor = save(cropActivity);
            assertEquals(editors[mode].getName(), editor.getComponent().getClassName());
            WatermarkImage image = WatermarkImageKeeper.getCurrentWatermarkImage();
            Bitmap shown;
            // The template editor's bitmap comes from its WMBgImageView. The custom editor's
            // ImageView is polled until it has a drawable.
            if (mode == 0) {
                TemplateActivity template = Robolectric.buildActivity(TemplateActivity.class, editor).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                shown = ((WMBgImageView) template.findViewById(R.id.template_photo)).getBiamtp();
            } else {
                CustomActivity custom = Robolectric.buildActivity(CustomActivity.class, editor).setup().get();
                final ImageView main = (ImageView) custom.findViewById(R.id.watermark_main_image);
                waitFor(() -> main.getDrawable() != null);
                shown = ((BitmapDrawable) main.getDrawable()).getBitmap();
            }
            // The bitmap either editor shows must have the kept WatermarkImage's width and height.
            assertEquals(image.getWidth(), shown.getWidth());
            assertEquals(image.getHeight(), shown.getHeight());
        }
    }

    @Test
    public void eachRatioGivesAJpegOfItsShapeAndTheResultSizeOfItsRatio() throws Exception {
        // Each row holds the decoded JPEG width and height, then the result-size width and height,
        // for navigation items 0, 1 and 2. From the 800x600 photo, item 0 gives a 600x600 square,
        // item 1 a 3:4 portrait of 450x600 and item 2 the whole 4:3 frame. Each result size has
        // the same shape with 1600 on its long side.
        int[][] expected = {{600, 600, 1600, 1600}, {450, 600, 1200, 1600}, {800, 600, 1600, 1200}};
        for (int i = 0; i < 3; i++) {
            // With mark_mode 1 the save is expected to open CustomActivity.
            WatermarkImageCropActivity activity = openCrop(photo, 1, true);
            fragment(activity).onNavigationItemSelected(i, i);
            Intent editor = save(activity);
            assertEquals(CustomActivity.class.getName(), editor.getComponent().getClassName());
            WatermarkImage image = WatermarkImageKeeper.getCurrentWatermarkImage();
            BitmapFactory.Options o = BitmapLoader.decodeBounds(new BitmapFactory.Options(), new File(image.getPath()));
            assertEquals("image/jpeg", o.outMimeType);
            assertEquals(expected[i][0], o.outWidth);
            assertEquals(expected[i][1], o.outHeight);
            assertEquals(expected[i][2], image.getResultSize().getWidth());
            assertEquals(expected[i][3], image.getResultSize().getHeight());
        }
    }

    @Test
    public void theChosenRatioOutlivesARotation() throws Exception {
        app.getSharedPreferences("page_help_state", 0).edit().putBoolean("image_crop_help_show_state", true).commit();
        ActivityController<WatermarkImageCropActivity> controller = Robolectric.buildActivity(WatermarkImageCropActivity.class,
                new Intent().setData(photo).putExtra("mark_mode", 1)).setup();
        // Item 2 is chosen before recreating the activity. The recreated action bar must show
        // index 2, and a save after recreation must still give that ratio's 1600x1200 result size.
        fragment(controller.get()).onNavigationItemSelected(2, 2);
        WatermarkImageCropActivity recreated = controller.recreate().get();
        assertEquals(2, recreated.getActionBar().getSelectedNavigationIndex());
        save(recreated);
        assertEquals(1600, WatermarkImageKeeper.getCurrentWatermarkImage().getResultSize().getWidth());
        assertEquals(1200, WatermarkImageKeeper.getCurrentWatermarkImage().getResultSize().getHeight());
    }

    @Test
    @Config(qualifiers = "large-land")
    public void onALargeLandscapeScreenTheFilterListPicksTheFilter() throws Exception {
        // Under large-land the filters are expected in the ListView lv_filter, while the default
        // layout uses the HListView hlv_filter.
        WatermarkImageCropActivity activity = openCrop(photo, 1, true);
        final ImageView shown = (ImageView) ((CropImageView) activity.findViewById(R.id.civ_image)).getChildAt(0);
        // The current drawable is kept so the poll can tell when a new image replaces it.
        final Drawable before = shown.getDrawable();
        ((ListView) activity.findViewById(R.id.lv_filter)).performItemClick(null, 5, 5);
        waitFor(() -> shown.getDrawable() != before);
        // Picking item 5 is expected to store 1001 as filter_index.
        assertEquals(1001, app.getSharedPreferences("filter", 0).getInt("filter_index", -1));
    }

    @Test
    public void aFilterRunsAndItsResultShows() throws Exception {
        WatermarkImageCropActivity activity = openCrop(photo, 1, true);
        HListView strip = (HListView) activity.findViewById(R.id.hlv_filter);
        // The strip is expected to hold 15 filters.
        assertEquals(15, strip.getAdapter().getCount());
        CropImageView crop = (CropImageView) activity.findViewById(R.id.civ_image);
        final ImageView shown = (ImageView) crop.getChildAt(0);
        final Bitmap before = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The poll waits for a different Bitmap object, not a changed pixel.
        strip.getChildAt(7).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((BitmapDrawable) shown.getDrawable()).getBitmap() != before;
            }
        });
        Bitmap after = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The filtered bitmap keeps its width, and pixel (10,10) in the red half must equal the
        // original's.
        assertEquals(before.getWidth(), after.getWidth());
        assertEquals(before.getPixel(10, 10), after.getPixel(10, 10));
        // The clicked item must be marked activated, and 2003 must be stored as filter_index.
        assertTrue(strip.getChildAt(7).isActivated());
        assertEquals(2003, app.getSharedPreferences("filter", 0).getInt("filter_index", -1));
    }

    @Test
    public void theHelpShowsOnceAndATapHidesIt() {
        // With the flag false the overlay shows; a tap hides it and is expected to store the flag,
        // so a crop screen opened with the stored value must have no crop_help view at all.
        View help = openCrop(photo, 1, false).findViewById(R.id.crop_help);
        assertEquals(View.VISIBLE, help.getVisibility());
        help.performClick();
        assertEquals(View.GONE, help.getVisibility());
        assertNull(openCrop(photo, 1, app.getSharedPreferences("page_help_state", 0)
                .getBoolean("image_crop_help_show_state", false)).findViewById(R.id.crop_help));
    }

    @Test
    public void aPhotoThatCantBeReadToastsAndCloses() {
        // A file Uri that doesn't exist must raise the image_load_fail toast and finish the
        // activity during setup.
        WatermarkImageCropActivity activity = openCrop(Uri.fromFile(new File(app.getCacheDir(), "missing.jpg")), 1, true);
        assertEquals(app.getString(R.string.image_load_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
