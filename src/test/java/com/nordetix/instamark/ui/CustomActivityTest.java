/*
 * Drives the watermark editor under Robolectric on a 300 by 400 photo planted as the current
 * cropped image. The tests add every kind of watermark through the same result and menu paths the
 * editor uses. They then check the six-watermark limit, the undo and redo history, dragging,
 * rotating, selecting and deleting by touch, back presses closing one layer at a time, saving and
 * sharing, surviving a recreate, and reopening editors from the edit handle. Editor state lives in
 * the WatermarkManager singleton, which the assertions read; most actions post work to the main
 * looper, so helpers run idle before checking.
 */
package com.nordetix.instamark.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.bean.PhotoBean;
import com.nordetix.instamark.bean.Size;
import com.nordetix.instamark.bean.TemperatureUnit;
import com.nordetix.instamark.bean.WatermarkImage;
import com.nordetix.instamark.bean.WatermarkImageKeeper;
import com.nordetix.instamark.common.AppConfig;
import com.nordetix.instamark.db.DBHelper;
import com.nordetix.instamark.decor.TextGravity;
import com.nordetix.instamark.decor.TextWatermarkDecor;
import com.nordetix.instamark.decor.WatermarkCategory;
import com.nordetix.instamark.decor.WatermarkDecor;
import com.nordetix.instamark.decor.WatermarkManager;
import com.nordetix.instamark.fragment.MenuFragment;
import com.nordetix.instamark.preference.PushSettings;
import com.nordetix.instamark.server.WeatherServer;
import com.nordetix.instamark.widget.TouchParentLayout;

import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomActivityTest {

    /**
     * Kept so close can drive the full teardown and the rotation test can recreate the same
     * activity.
     */
    private ActivityController<CustomActivity> controller;
    private CustomActivity activity;
    /**
     * The singleton holding the watermarks, the selection and the undo history that the assertions
     * read.
     */
    private WatermarkManager manager;
    /**
     * Set only by the test that needs a weather reply, so close stops it only when it exists.
     */
    private WeatherServer weatherServer;

    /**
     * Writes a solid opaque image of the given size and format at quality 90 and returns the same
     * file. Its colour has red 0x33 and blue 0x99, which the save test looks for in the output.
     */
    private static File writeImage(File file, int width, int height, Bitmap.CompressFormat format) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(format, 90, out);
        out.close();
        return file;
    }

    @Before
    public void openEditorWithACroppedPhoto() throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        File photo = writeImage(new File(context.getCacheDir(), "crop.jpg"), 300, 400, Bitmap.CompressFormat.JPEG);
        WatermarkImage image = new WatermarkImage(photo.getAbsolutePath(), 300, 400, 0);
        image.setResultSize(new Size(300, 400));
        // The keeper holds the image in a static field, so it is set by reflection with a null
        // target, before the activity is built.
        Field keeper = WatermarkImageKeeper.class.getDeclaredField("mImage");
        keeper.setAccessible(true);
        keeper.set(null, image);

        controller = Robolectric.buildActivity(CustomActivity.class).setup();
        activity = controller.get();
        manager = WatermarkManager.getInstance();
        // Runs the work the editor posted while starting before any test acts on it.
        idle();
    }

    @After
    public void close() {
        // Takes the activity through its normal teardown, then stops the store and any weather
        // server so neither carries into the next test.
        controller.pause().stop().destroy();
        DBHelper.getInstance().stop();
        if (weatherServer != null) {
            weatherServer.stop();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TouchParentLayout layer() {
        return (TouchParentLayout) activity.findViewById(R.id.watermark_grand);
    }

    private void addText(String text) {
        // This mimics the result the text editor returns, centred and with id -1. Each call adds a
        // new text watermark rather than editing one, as the count tests show.
        Intent data = new Intent().putExtra("text", text).putExtra("gravity", TextGravity.CENTER.getValue()).putExtra("id", -1);
        activity.onActivityResult(WatermarkCategory.TEXT.getRequestCode(), Activity.RESULT_OK, data);
        idle();
    }

    private void clickCategory(WatermarkCategory category) {
        HListView list = (HListView) activity.findViewById(R.id.watermark_category_list);
        // The enum's ordinal is used as the list position, so the category list must show the
        // categories in enum declaration order.
        int position = category.ordinal();
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    private Fragment bottomMenu() {
        return activity.getFragmentManager().findFragmentById(R.id.bottom_menu);
    }

    /** Waits until the bottom menu shows a button with this text, then presses it. */
    private void choose(String text) throws InterruptedException {
        // Polls up to 500 times with a 20 ms sleep, about ten seconds, because the buttons can
        // appear only after background work. On giving up it fails with the texts of the shown
        // children, using ? for any that is not a button.
        for (int i = 0; i < 500; i++) {
            // The menu's buttons sit in the first child of the fragment's root view.
            ViewGroup row = (ViewGroup) ((ViewGroup) bottomMenu().getView()).getChildAt(0);
            for (int j = 0; j < row.getChildCount(); j++) {
                View child = row.getChildAt(j);
                if (child instanceof Button && ((Button) child).getText().toString().contains(text)) {
                    child.performClick();
                    idle();
                    return;
                }
            }
            Thread.sleep(20);
            idle();
        }
        ViewGroup row = (ViewGroup) ((ViewGroup) bottomMenu().getView()).getChildAt(0);
        StringBuilder shown = new StringBuilder();
        for (int j = 0; j < row.getChildCount(); j++) {
            shown.append(row.getChildAt(j) instanceof Button ? ((Button) row.getChildAt(j)).getText() : "?").append('|');
        }
        throw new AssertionError("no choice " + text + " in " + shown);
    }

    private String lastText() {
        // Reads the text of the selected watermark, so it only works when that watermark's view is
        // a text view.
        WatermarkDecor decor = manager.getSelected();
        return ((TextView) decor.getWatermarkView()).getText().toString();
    }

    @Test
    public void addsEachKindOfWatermark() throws Exception {
        addText("Hello");
        assertTrue(manager.getSelected() instanceof TextWatermarkDecor);
        assertEquals("Hello", lastText());
        assertEquals(TextGravity.CENTER, ((TextWatermarkDecor) manager.getSelected()).getTextGravity());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edit_text_tool).getVisibility());

        // The doodle editor hands its bitmap over through a static field, which the editor takes
        // and clears when the result arrives, as the next asserts show.
        DoodleActivity.savedBitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        activity.onActivityResult(WatermarkCategory.DOODLE.getRequestCode(), Activity.RESULT_OK, new Intent());
        assertEquals(WatermarkCategory.DOODLE, manager.getSelected().getCategoryId());
        assertNull(DoodleActivity.savedBitmap);

        File sticker = writeImage(new File(activity.getCacheDir(), "sticker.png"), 30, 30, Bitmap.CompressFormat.PNG);
        // The sticker result carries a plain file path as its data, the same form the sticker
        // picker returns.
        activity.onActivityResult(WatermarkCategory.STICKER.getRequestCode(), Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse(sticker.getAbsolutePath())));
        assertEquals(WatermarkCategory.STICKER, manager.getSelected().getCategoryId());

        clickCategory(WatermarkCategory.LOCATION);
        assertTrue(bottomMenu() instanceof com.nordetix.instamark.fragment.LocationFragment);
        // The first venue name in the bundled list, the part before the first |, is expected to
        // appear as a button in the location menu.
        String place = readFirstVenue();
        choose(place);
        assertEquals(WatermarkCategory.LOCATION, manager.getSelected().getCategoryId());
        assertEquals(place, lastText());

        // The editor's server URL is pointed at a local weather server and the unit set to
        // Fahrenheit before the weather menu asks for data.
        weatherServer = new WeatherServer(20, 15, 25);
        AppConfig.SERVER_URL = weatherServer.url();
        PushSettings.setTemperatureUnit(activity, TemperatureUnit.TEMPLATE_UNIT_F);
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.85);
        here.setLongitude(2.35);
        // A last known GPS fix is planted so the weather request can carry its position.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        clickCategory(WatermarkCategory.WEATHER);
        choose("68°F");
        assertEquals(WatermarkCategory.WEATHER, manager.getSelected().getCategoryId());
        assertEquals("68°F", lastText());
        // The server keeps the last request, a protobuf message, so its lat field is found by name
        // through the descriptor and compared as the string "48.85".
        assertEquals("48.85", weatherServer.lastRequest.getField(weatherServer.lastRequest.getDescriptorForType().findFieldByName("lat")));

        clickCategory(WatermarkCategory.PRICE);
        ((EditText) ((ViewGroup) ((ViewGroup) bottomMenu().getView()).getChildAt(0)).getChildAt(0)).setText("9.99");
        choose("€");
        assertEquals("€9.99", lastText());
        // Text, doodle, sticker, location, weather and price make six watermarks, which is the
        // limit.
        assertFalse(activity.canAddWatermark());

        // Undoing the price frees a slot, so a time watermark can still be added.
        shadowOf(activity).clickMenuItem(R.id.action_undo);
        clickCategory(WatermarkCategory.TIME);
        // The time button is found by the current date and hour in the default locale.
        choose(new java.text.SimpleDateFormat("yyyy-MM-dd HH", java.util.Locale.getDefault()).format(new java.util.Date()));
        assertEquals(WatermarkCategory.TIME, manager.getSelected().getCategoryId());

        // The price is gone and the time watermark took its place, so the layer again holds six
        // views.
        assertEquals(6, layer().getChildCount());
    }

    private String readFirstVenue() throws Exception {
        java.io.BufferedReader reader = new java.io.BufferedReader(
                new java.io.InputStreamReader(activity.getAssets().open("venues.txt"), "UTF-8"));
        String first = reader.readLine().split("\\|")[0];
        reader.close();
        return first;
    }

    @Test
    public void refusesASeventhWatermark() {
        // Fills the editor to its limit of six before trying once more.
        for (int i = 0; i < 6; i++) {
            addText("t" + i);
        }
        assertEquals(6, manager.getWatermarkCount());
        assertFalse(activity.canAddWatermark());
        // The seventh text result is ignored: neither the manager's count nor the layer's children
        // grow.
        addText("seventh");
        assertEquals(6, manager.getWatermarkCount());
        assertEquals(6, layer().getChildCount());
    }

    @Test
    public void undoRedoAndClearFollowTheHistory() {
        addText("a");
        addText("b");
        // Undo drops the second watermark but keeps it for redo, which puts it back in the layer
        // as well as in the count.
        shadowOf(activity).clickMenuItem(R.id.action_undo);
        assertEquals(1, manager.getWatermarkCount());
        assertTrue(manager.canRedo());
        shadowOf(activity).clickMenuItem(R.id.action_redo);
        assertEquals(2, manager.getWatermarkCount());
        assertEquals(2, layer().getChildCount());
        shadowOf(activity).clickMenuItem(R.id.action_undo);
        // Adding after an undo drops the redo branch, so redo is no longer possible.
        addText("c");
        assertFalse(manager.canRedo());

        // Clear first asks for confirmation. Pressing the positive button empties the manager and
        // the layer, and leaves nothing to undo.
        shadowOf(activity).clickMenuItem(R.id.action_clear);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, manager.getWatermarkCount());
        assertEquals(0, layer().getChildCount());
        assertFalse(manager.canUndo());
    }

    @Test
    public void selectsByTouchMovesTurnsAndDeletesThroughTheHandles() {
        addText("first");
        WatermarkDecor first = manager.getSelected();
        android.graphics.Rect bound = first.getLineBound();
        TouchParentLayout layer = layer();
        // The start point is the centre of the watermark's line bound, moved into layer
        // coordinates by adding its left and top.
        float x = first.getLeft() + bound.centerX(), y = first.getTop() + bound.centerY();
        // Two drags of 100 by 60; each starts where the last one ended, so the translation adds up
        // to 200 by 120.
        for (int drag = 1; drag <= 2; drag++) {
            layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            layer.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + 50, y + 30, 0));
            layer.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x + 100, y + 60, 0));
            layer.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x + 100, y + 60, 0));
            x += 100;
            y += 60;
        }
        assertEquals(200, first.getTranslationX(), 0.5);
        assertEquals(120, first.getTranslationY(), 0.5);

        View rotate = first.getRotateView();
        // Centres of the watermark and of its rotate handle, both in layer coordinates.
        float cx = first.getX() + first.getWidth() / 2f, cy = first.getY() + first.getHeight() / 2f;
        float hx = first.getX() + rotate.getLeft() + rotate.getWidth() / 2f, hy = first.getY() + rotate.getTop() + rotate.getHeight() / 2f;
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, hx, hy, 0));
        // a quarter turn clockwise about the centre, at the same distance
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, cx - (hy - cy), cy + (hx - cx), 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, cx - (hy - cy), cy + (hx - cx), 0));
        // Moving the handle from offset (dx, dy) to (−dy, dx) about the centre, for example from
        // (40, 0) to (0, 40), is a 90 degree turn with y pointing down.
        assertEquals(90, first.getRotation(), 1);

        addText("second");
        // Adding a new watermark selects it, so the first one's handles are hidden.
        assertFalse(first.isDecorViewVisible());
        // The event goes straight to the first watermark, so its coordinates are the line bound's
        // centre in that view's own space, not the layer's.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bound.centerX(), bound.centerY(), 0);
        first.dispatchTouchEvent(down);
        assertSame(first, manager.getSelected());
        assertTrue(first.isDecorViewVisible());
        assertEquals(View.VISIBLE, first.getDeleteView().getVisibility());

        // Deleting through the handle removes the view from its parent and leaves nothing
        // selected.
        first.getDeleteView().performClick();
        idle();
        assertEquals(1, manager.getWatermarkCount());
        assertNull(first.getParent());
        assertNull(manager.getSelected());
        // Undo puts the same view object back into the current layer.
        manager.undo();
        assertSame(layer(), first.getParent());
    }

    @Test
    public void backClosesOneLayerAtATime() {
        addText("styled");
        // Opens the font menu for the selected text watermark.
        activity.findViewById(R.id.btn_edit_font).performClick();
        idle();
        assertTrue(bottomMenu() instanceof com.nordetix.instamark.fragment.TextFontFragment);

        // Each back press closes one layer: first the font menu, then the text tool bar, and later
        // an open category menu.
        activity.onBackPressed();
        idle();
        assertNull(bottomMenu());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edit_text_tool).getVisibility());

        activity.onBackPressed();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.edit_text_tool).getVisibility());

        clickCategory(WatermarkCategory.TIME);
        assertTrue(bottomMenu() instanceof MenuFragment);
        activity.onBackPressed();
        idle();
        assertNull(bottomMenu());

        // With nothing left open, back asks whether to leave. Confirming finishes the activity and
        // empties the manager.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(0, manager.getWatermarkCount());
    }

    @Test
    public void saveWritesTheJpegAndAPhotoThenShares() throws Exception {
        android.widget.ImageView photo = (android.widget.ImageView) activity.findViewById(R.id.watermark_main_image);
        // Waits up to about ten seconds for the photo to be decoded into its view before anything
        // is saved.
        for (int i = 0; i < 500 && photo.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(photo.getDrawable());
        addText("saved");
        // Share saves the picture and then starts a chooser; the loop waits up to about ten
        // seconds for that start request.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = null;
        for (int i = 0; i < 500 && chooser == null; i++) {
            Thread.sleep(20);
            idle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(chooser);
        // After saving, no watermark is left selected.
        assertFalse(manager.getSelected() != null);

        List<PhotoBean> photos = DBHelper.getInstance().getAllPhotoOrderTime();
        assertEquals(1, photos.size());
        // The saved picture is recorded as one photo with type id 2.
        assertEquals(2, photos.get(0).getTypeId());
        File saved = new File(photos.get(0).getPath());
        FileInputStream in = new FileInputStream(saved);
        // A JPEG file begins with the bytes 0xFF 0xD8.
        assertEquals(0xFF, in.read());
        assertEquals(0xD8, in.read());
        in.close();
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(saved.getAbsolutePath(), options);
        // The output is 1200 by 1600, four times the 300 by 400 result size. The height may be off
        // by up to 4 pixels.
        assertEquals(1200, options.outWidth);
        assertEquals(1600, options.outHeight, 4);
        Bitmap result = android.graphics.BitmapFactory.decodeFile(saved.getAbsolutePath());
        // The pixel at (20, 20) must keep the source colour, red 0x33 and blue 0x99, within 8 per
        // channel to allow for JPEG loss.
        int pixel = result.getPixel(20, 20);
        assertEquals(0x33, android.graphics.Color.red(pixel), 8);
        assertEquals(0x99, android.graphics.Color.blue(pixel), 8);
    }

    @Test
    public void keepsTheWatermarksAcrossARotation() {
        addText("kept");
        // Recreate builds a new activity instance, so the reference is fetched again. The
        // watermark count survives, and the selected watermark is attached to the new layer.
        controller.recreate();
        activity = controller.get();
        idle();
        assertEquals(1, manager.getWatermarkCount());
        assertSame(layer(), manager.getSelected().getParent());
    }

    @Test
    public void editHandleReopensTheTextAndDoodleEditors() {
        addText("again");
        WatermarkDecor text = manager.getSelected();
        // The text's edit handle starts the text editor with the current text and the watermark's
        // id, so its result edits that watermark.
        text.getEditView().performClick();
        Intent textEditor = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextStickerActivity.class.getName(), textEditor.getComponent().getClassName());
        assertEquals("again", textEditor.getStringExtra("text"));
        assertEquals(text.getWatermarkId(), textEditor.getIntExtra("id", -1));

        DoodleActivity.savedBitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        activity.onActivityResult(WatermarkCategory.DOODLE.getRequestCode(), Activity.RESULT_OK, new Intent());
        WatermarkDecor doodle = manager.getSelected();
        final boolean[] clicked = { false };
        // Records any click on the doodle's own view, so an edit-handle tap that reached it would
        // show up.
        doodle.getWatermarkView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked[0] = true;
            }
        });
        doodle.getEditView().performClick();
        Intent doodleEditor = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoodleActivity.class.getName(), doodleEditor.getComponent().getClassName());
        assertEquals(doodle.getWatermarkId(), doodleEditor.getIntExtra("id", -1));
        // The edit-handle click opened the doodle editor without passing through to the
        // watermark's own view.
        assertFalse(clicked[0]);
    }
}
