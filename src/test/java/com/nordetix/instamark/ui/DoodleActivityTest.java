/*
 * Drives DoodleActivity under Robolectric with native graphics, using synthetic swipes, button
 * clicks and menu items, then checks the result by rendering the drawing view into a bitmap and
 * sampling pixels. Each test calls start first, which fills the shared controller, activity and
 * view fields that swipe, drawn, pixel and click all read. Pixel checks treat white as an empty
 * spot and GraffitiViewExt.DEFAULT_PAINT_COLOR as a default brush stroke. The restore test closes
 * the activity fully and starts a new one, so brush settings must outlive the instance that set
 * them.
 */
package com.nordetix.instamark.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.brush.BrushEffect;
import com.nordetix.instamark.prefs.BrushPrefs;
import com.nordetix.instamark.utils.CountService;
import com.nordetix.instamark.widget.GraffitiViewExt;
import com.nordetix.instamark.widget.ScalableCircle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoodleActivityTest {
    private ActivityController<DoodleActivity> controller;
    private DoodleActivity activity;
    private GraffitiViewExt view;

    /**
     * setup() takes the activity through create, start and resume. Idling the main looper
     * afterwards runs work posted during startup before the graffiti view is looked up and
     * touched.
     */
    private void start(Intent intent) {
        controller = Robolectric.buildActivity(DoodleActivity.class, intent).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        view = activity.findViewById(R.id.graffiti_view);
    }

    /**
     * Sends one drag as a DOWN, ten evenly spaced MOVEs and an UP, with event times 0 to 11 in
     * order. For example, from (20,100) to (200,100) each step adds 18, so the moves land at x =
     * 38, 56, … 200.
     */
    private void swipe(float x1, float y1, float x2, float y2) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 11, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /**
     * Paints the whole view into a new ARGB_8888 bitmap of the view's size, so assertions see
     * exactly what draw() produces, brush effects included.
     */
    private Bitmap drawn() {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Re-renders the view on every call, so each sample reflects the latest state.
     */
    private int pixel(int x, int y) {
        return drawn().getPixel(x, y);
    }

    /**
     * Idles the main looper after the click so any work the click posts has run before the next
     * step.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawsAStrokeThenUndoesAndRedoesIt() {
        start(new Intent());
        swipe(20, 100, 200, 100);
        // The sample point (100,100) lies in the middle of the swipe from x=20 to x=200 along
        // y=100.
        assertNotEquals(Color.WHITE, pixel(100, 100));
        assertTrue(view.canUndo());

        // a stroke keeps its look after a style change and an undo of a later stroke
        Bitmap stroke = drawn();
        // The test expects the first child of bottom_menu to hold one button per BrushEffect in
        // ordinal order, so NEON is picked by its ordinal.
        click(R.id.graffiti_style_iv);
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.bottom_menu)).getChildAt(0))
                .getChildAt(BrushEffect.NEON.ordinal()).performClick();
        swipe(20, 200, 200, 200);
        // Undoing the NEON stroke must give back exactly the earlier bitmap, which shows the style
        // change didn't alter the first stroke.
        shadowOf(activity).clickMenuItem(R.id.action_undo);
        assertTrue(stroke.sameAs(drawn()));

        // The second undo removes the first stroke, leaving white, and redo brings it back.
        shadowOf(activity).clickMenuItem(R.id.action_undo);
        assertEquals(Color.WHITE, pixel(100, 100));
        shadowOf(activity).clickMenuItem(R.id.action_redo);
        assertNotEquals(Color.WHITE, pixel(100, 100));
    }

    @Test
    public void eraserClearsTheDrawingAndTheBrushDrawsAgain() {
        start(new Intent());
        swipe(20, 100, 200, 100);
        // Retracing the same line with the eraser must leave white, and the colour button is
        // expected to be disabled while erasing.
        click(R.id.graffiti_eraser_rb);
        swipe(20, 100, 200, 100);
        assertEquals(Color.WHITE, pixel(100, 100));
        assertTrue(!activity.findViewById(R.id.graffiti_color_iv).isEnabled());

        // After switching back to the brush, a new line at y=150 must be in the default paint
        // colour, while the erased line at y=100 stays white.
        click(R.id.graffiti_brush_rb);
        swipe(20, 150, 200, 150);
        assertEquals(GraffitiViewExt.DEFAULT_PAINT_COLOR, pixel(100, 150));
        assertEquals(Color.WHITE, pixel(100, 100));
    }

    @Test
    public void brushStrokesKeepThePaintWidthWhenTheEraserWidthDiffers() {
        // Both widths are saved before start so the activity already has them when it is created.
        // The sample at y=112 is 12 units from the line's centre: inside half of 40 but well
        // outside half of 4, so it stays white if the brush takes the eraser width.
        BrushPrefs.getInstance().savePaintWidth(40);
        BrushPrefs.getInstance().saveEraserWidth(4);
        start(new Intent());
        swipe(20, 100, 200, 100);
        assertNotEquals(Color.WHITE, pixel(100, 112));
    }

    @Test
    public void colourStyleAndWidthAreRestoredOnTheNextStart() {
        start(new Intent());
        click(R.id.graffiti_color_iv);
        ViewGroup grid = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bottom_menu)).getChildAt(0);
        // Swatch 13 is hit with a single ACTION_UP at its centre, given in the grid's own
        // coordinates. After the restart the paint colour is expected to be blue.
        View swatch = grid.getChildAt(13);
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                swatch.getLeft() + swatch.getWidth() / 2, swatch.getTop() + swatch.getHeight() / 2, 0));
        click(R.id.graffiti_style_iv);
        ViewGroup styles = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bottom_menu)).getChildAt(0);
        styles.getChildAt(BrushEffect.NEON.ordinal()).performClick();

        SeekBar seekBar = activity.findViewById(R.id.brush_size_seekbar);
        ScalableCircle circle = activity.findViewById(R.id.graffiti_brush_size_view);
        // The seek bar callbacks are called directly: the size circle must show while tracking and
        // hide afterwards, with progress set to the maximum in between.
        activity.onStartTrackingTouch(seekBar);
        assertEquals(View.VISIBLE, circle.getVisibility());
        seekBar.setProgress(seekBar.getMax());
        activity.onStopTrackingTouch(seekBar);
        assertEquals(View.INVISIBLE, circle.getVisibility());
        // The old instance is destroyed before the new start, so colour, effect and width must
        // come back on the next creation rather than from the old activity.
        controller.pause().stop().destroy();

        start(new Intent());
        assertEquals(Color.BLUE, view.getPaintColor());
        assertEquals(BrushEffect.NEON, view.getBrushEffect());
        assertEquals(GraffitiViewExt.getMaxStrokeWidth(), view.getPaintWidth(), 0.01f);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void saveReturnsTheDrawingFittedIn500PixelsWithTheId() {
        // The id extra has to come back unchanged in the result intent.
        start(new Intent().putExtra("id", 7));
        swipe(20, 20, view.getWidth() - 20, view.getHeight() - 20);
        shadowOf(activity).clickMenuItem(R.id.action_save);

        // savedBitmap is read statically from the class. Whatever the size of the xxhdpi view, its
        // longer side must be exactly 500 pixels.
        Bitmap saved = DoodleActivity.savedBitmap;
        assertEquals(500, Math.max(saved.getWidth(), saved.getHeight()));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra("id", -1));
        assertTrue(activity.isFinishing());
        // Saving must also start CountService with a watermark_page_id extra of 4.
        Intent count = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(CountService.class.getName(), count.getComponent().getClassName());
        assertEquals(4, count.getIntExtra("watermark_page_id", 0));
    }

    @Test
    public void clearAndExitAskFirst() {
        start(new Intent());
        swipe(20, 100, 200, 100);
        // Clear asks first, and confirming it empties the undo history.
        shadowOf(activity).clickMenuItem(R.id.action_clear);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!view.canUndo());

        swipe(20, 100, 200, 100);
        // With a drawing present, back doesn't finish the activity at once; it finishes only after
        // the dialog's positive button.
        activity.onBackPressed();
        assertTrue(!activity.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStylePickedOnTheStyleScreenReachesTheBrush() {
        // The picker is recreated once to check that its content view is rebuilt with exactly one
        // child, whose children are the style buttons in BrushEffect order.
        Activity picker = Robolectric.buildActivity(DoodleStyleActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = picker.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        ViewGroup styles = (ViewGroup) content.getChildAt(0);
        styles.getChildAt(BrushEffect.BEAM.ordinal()).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertNotNull(result);

        // The picker's result intent is delivered through onActivityResult with request code 100
        // and RESULT_OK, which is how the chosen effect reaches the brush here.
        start(new Intent());
        activity.onActivityResult(100, Activity.RESULT_OK, result);
        assertEquals(BrushEffect.BEAM, view.getBrushEffect());
    }
}
