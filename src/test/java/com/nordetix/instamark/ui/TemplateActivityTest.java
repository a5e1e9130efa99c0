/*
 * Exercises the template editor under Robolectric on a 720 by 960 JPEG written to the app's files
 * directory. Setup hands the photo to WatermarkImageKeeper between building and setting up the
 * activity, then waits until the first template's watermark view is attached inside the
 * TemplateWatermarkParent. The tests tap template elements and follow the editor activity each tap
 * starts via startedEditor. They check that edits, picked places and images, clock settings and
 * drag positions reach the element views and survive choosing a template again. The last test
 * checks that sharing stores a JPEG row in DBHelper and opens a chooser.
 */
package com.nordetix.instamark.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.bean.PhotoBean;
import com.nordetix.instamark.bean.WatermarkImage;
import com.nordetix.instamark.bean.WatermarkImageKeeper;
import com.nordetix.instamark.db.DBHelper;
import com.nordetix.instamark.watermark.cache.EditorCache;
import com.nordetix.instamark.watermark.editor.WatermarkImageSelectEditor;
import com.nordetix.instamark.watermark.editor.WatermarkLocationSelect;
import com.nordetix.instamark.watermark.editor.WatermarkTextEditorActivity;
import com.nordetix.instamark.watermark.widget.TemplateWatermarkParent;
import com.nordetix.instamark.watermark.widget.WatermarkImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {
    private ActivityController<TemplateActivity> controller;
    private TemplateActivity activity;
    /**
     * This is the child of template_content at index 1, which holds the current template's
     * watermark; element() looks views up inside it.
     */
    private TemplateWatermarkParent parent;

    @Before
    public void openEditorOnACroppedPhoto() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crop.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(720, 960, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        controller = Robolectric.buildActivity(TemplateActivity.class);
        // The image is handed over after buildActivity but before setup, because setup runs
        // onCreate. The 5000L is the photo time the clock test reads as 5 s past the minute.
        WatermarkImageKeeper.setWatermarkImage(controller.get(), new WatermarkImage(photo.getPath(), 720, 960, 5000L));
        activity = controller.setup().get();
        parent = (TemplateWatermarkParent) ((ViewGroup) activity.findViewById(R.id.template_content)).getChildAt(1);
        waitForWatermark();
    }

    @After
    public void leave() {
        activity.finish();
        // The activity is finished and then taken through the remaining lifecycle steps. DBHelper,
        // a singleton reached through getInstance, is stopped only after the activity is gone.
        controller.pause().stop().destroy();
        DBHelper.getInstance().stop();
    }

    private void waitForWatermark() throws InterruptedException {
        // The loop runs at most 500 rounds of 10 ms and waits both for a watermark and for its
        // view to have a parent. The assert below checks only the first, so a view that is never
        // attached still passes.
        for (int i = 0; i < 500 && (parent.getWatermark() == null || parent.getWatermark().getView().getParent() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(parent.getWatermark());
        // One more idle runs the layout posted after the attach, so element sizes and positions
        // are ready when the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void chooseTemplate(int position) throws InterruptedException {
        ListView list = (ListView) activity.findViewById(R.id.template_list);
        list.performItemClick(null, position, position);
        waitForWatermark();
    }

    private View element(int id) {
        return parent.getWatermark().getView().findViewById(id);
    }

    private <T extends android.app.Activity> T startedEditor(Class<T> type) {
        // The click only records the started intent. The editor is then built from that same
        // intent, so it receives the extras the element put there.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theFirstTemplateShowsOverThePhotoWithItsDefaultTexts() {
        assertEquals(2, DBHelper.getInstance().getWatermarks(true).size());
        assertTrue(parent.getWatermark().getView().isAttachedToWindow());
        assertEquals("Instamark", ((TextView) element(1)).getText().toString());
        assertEquals("Central Station", ((TextView) element(3)).getText().toString());
        assertEquals("Berlin", ((TextView) element(4)).getText().toString());
    }

    @Test
    public void editingATextChangesItAndTheEditIsKept() throws Exception {
        element(1).performClick();
        WatermarkTextEditorActivity editor = startedEditor(WatermarkTextEditorActivity.class);
        EditText input = (EditText) editor.findViewById(R.id.edit_text_user_edit);
        assertEquals("Instamark", input.getText().toString());
        input.setText("Holiday");
        editor.findViewById(R.id.button_user_edit_text_ok).performClick();
        assertTrue(editor.isFinishing());
        assertEquals("Holiday", ((TextView) element(1)).getText().toString());

        // Position 0 is the template already shown, so rebuilding it and still reading "Holiday"
        // shows that the edit is kept across rebuilds.
        chooseTemplate(0);
        assertEquals("Holiday", ((TextView) element(1)).getText().toString());
        // The system brings the editor back after the app's process was ended in the background.
        assertTrue(Robolectric.buildActivity(WatermarkTextEditorActivity.class).setup(new Bundle()).get().isFinishing());
    }

    @Test
    public void anAngledTextWithoutATextShowsAndTakesAnEdit() throws Exception {
        FileWriter template = new FileWriter(new File(parent.getWatermarkBean().getFilePath(), "watermark.xml"));
        // This overwrites the current template's XML, so chooseTemplate(0) below rebuilds the
        // watermark from it. A width and height of -2 mean wrap_content, and the AngleTextView has
        // no text attribute.
        template.write("<watermark designWidth=\"720\" width=\"420\" height=\"200\" gravity=\"left|bottom\" marginX=\"24\""
                + " marginY=\"24\" moveMode=\"XY\"><WatermarkLinearLayout width=\"420\" height=\"200\"><AngleTextView id=\"5\""
                + " width=\"-2\" height=\"-2\" angel=\"30\" textSize=\"30\" textColor=\"#FFFFFF\" clickable=\"true\""
                + " clickOperation=\"text\" /></WatermarkLinearLayout></watermark>");
        template.close();
        chooseTemplate(0);
        View angled = element(5);
        int width = angled.getWidth();
        angled.performClick();
        WatermarkTextEditorActivity editor = startedEditor(WatermarkTextEditorActivity.class);
        EditText input = (EditText) editor.findViewById(R.id.edit_text_user_edit);
        assertEquals("", input.getText().toString());
        input.setText("Holiday");
        editor.findViewById(R.id.button_user_edit_text_ok).performClick();
        // The idle lets the relayout run. A wrap_content view that now holds "Holiday" must then
        // be wider than it was when empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(angled.getWidth() > width);
    }

    @Test
    public void pickingAPlaceFillsItsNameAndCity() {
        element(3).performClick();
        WatermarkLocationSelect select = startedEditor(WatermarkLocationSelect.class);
        EditText search = (EditText) select.findViewById(R.id.edit_text_location_edit);
        search.setText("museum");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        ListView venues = (ListView) select.findViewById(R.id.list_venue);
        assertEquals(2, venues.getAdapter().getCount());
        // Picking row 1 sets element 3 to that place's name, "City Museum", while element 4 keeps
        // "Berlin".
        venues.performItemClick(null, 1, 1);
        assertTrue(select.isFinishing());
        assertEquals("City Museum", ((TextView) element(3)).getText().toString());
        assertEquals("Berlin", ((TextView) element(4)).getText().toString());
    }

    @Test
    public void pickingAnImageReplacesTheTemplateImage() throws Exception {
        chooseTemplate(1);
        WatermarkImageView image = (WatermarkImageView) element(12);
        assertTrue(image.getImagePath().endsWith("logo/logo_red.png"));
        image.performClick();
        WatermarkImageSelectEditor editor = startedEditor(WatermarkImageSelectEditor.class);
        GridView grid = (GridView) editor.findViewById(R.id.gridView_image_selet);
        assertEquals(2, grid.getAdapter().getCount());
        // The test does not fix the grid's order of the two logos, so the index of the blue one is
        // looked up by file name.
        int blue = ((String) grid.getAdapter().getItem(0)).endsWith("logo_blue.png") ? 0 : 1;
        grid.performItemClick(null, blue, blue);
        assertTrue(editor.isFinishing());
        assertTrue(image.getImagePath().endsWith("logo/logo_blue.png"));
        assertNotNull(image.getDrawable());
    }

    @Test
    public void theClockSwitchesToTheSystemTime() throws Exception {
        chooseTemplate(1);
        element(11).performClick();
        ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the clock dialog stores "systemTime" as clockMode in the EditorCache bundle
        // for element 11.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("systemTime", EditorCache.getInstance().get(2).getBundle(11).getString("clockMode"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theClockHandsKeepTheirLengthAtAnAngle() throws Exception {
        chooseTemplate(1);
        View clock = element(11);
        Bitmap drawn = Bitmap.createBitmap(clock.getWidth(), clock.getHeight(), Bitmap.Config.ARGB_8888);
        clock.draw(new Canvas(drawn));
        // The photo was taken 5 s past a minute: the red second hand, 42 of the 48 px radius long, points at 30 degrees.
        float r = clock.getWidth() / 2f;
        double reach = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                int pixel = drawn.getPixel(x, y);
                if (Color.red(pixel) > 150 && Color.green(pixel) < 100) {
                    reach = Math.max(reach, Math.hypot(x - r, y - r));
                }
            }
        }
        // With r = 48 the bound is 38.4 px. A 42 px hand at 30 degrees ends near (r + 21, r -
        // 36.4), 42 px from the centre, so a hand drawn shorter at an angle would fail.
        assertTrue(reach > 0.8 * r);
    }

    @Test
    public void aLongPressDragsTheWatermarkAndItsPlaceIsKept() throws Exception {
        Rect start = parent.getWatermarkLayoutToPicture();
        // The margin of 24 in the 720-wide design is scaled to the parent's width with integer
        // division, and left is positive exactly when that scaled margin is. For example, a 360 px
        // wide parent gives 12.
        assertEquals(24 * parent.getWidth() / 720 > 0, start.left > 0);
        parent.getWatermark().getView().performLongClick();
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 100, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 110, 80, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 110, 80, 0));
        Rect moved = parent.getWatermarkLayoutToPicture();
        // The first move sets the reference point at (100, 100). The second is 10 px right and 20
        // px up from it, so left grows by 10 and top shrinks by 20.
        assertEquals(start.left + 10, moved.left);
        assertEquals(start.top - 20, moved.top);

        chooseTemplate(0);
        assertEquals(moved, parent.getWatermarkLayoutToPicture());
    }

    @Test
    public void sharingSavesTheWatermarkedPhotoAsAJpeg() {
        activity.findViewById(R.id.template_share).performClick();
        List photos = DBHelper.getInstance().getAllPhotoOrderTime();
        assertEquals(1, photos.size());
        PhotoBean saved = (PhotoBean) photos.get(0);
        assertEquals(3, saved.getTypeId());
        assertTrue(saved.getPath().endsWith(".jpg") && new File(saved.getPath()).length() > 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
