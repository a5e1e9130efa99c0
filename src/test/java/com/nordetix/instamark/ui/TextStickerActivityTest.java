/*
 * Checks that the text sticker editor opens with the text and gravity from its intent and that
 * checking a gravity button aligns the EditText at once. It also checks that the menu item with id
 * 0 finishes with RESULT_OK and returns the edited text, the chosen gravity and the unchanged id.
 */
package com.nordetix.instamark.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.nordetix.app.instamark.R;
import com.nordetix.instamark.decor.TextGravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class TextStickerActivityTest {

    @Test
    public void editsTheTextAndReturnsTextGravityAndId() {
        Intent intent = new Intent().putExtra("text", "Hi").putExtra("gravity", Gravity.RIGHT).putExtra("id", 5);
        TextStickerActivity activity = Robolectric.buildActivity(TextStickerActivity.class, intent).setup().get();
        EditText edit = (EditText) activity.findViewById(R.id.main_edit_text);
        RadioGroup group = (RadioGroup) activity.findViewById(R.id.bottom_tools_layout);
        assertEquals("Hi", edit.getText().toString());
        // Gravity.RIGHT from the intent selects the gravity_right radio button.
        assertEquals(R.id.gravity_right, group.getCheckedRadioButtonId());

        group.check(R.id.gravity_center);
        // The mask keeps only the horizontal bits, so any vertical gravity on the EditText does
        // not affect the check.
        assertEquals(Gravity.CENTER_HORIZONTAL, edit.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        edit.setText("Hi there");
        activity.onOptionsItemSelected(new RoboMenuItem(0));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Hi there", result.getStringExtra("text"));
        // The gravity comes back as an int that TextGravity.fromValue maps to CENTER; -1 is the
        // default if the extra is missing.
        assertEquals(TextGravity.CENTER, TextGravity.fromValue(result.getIntExtra("gravity", -1)));
        assertEquals(5, result.getIntExtra("id", -1));
        assertTrue(activity.isFinishing());
    }
}
