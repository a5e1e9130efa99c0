package com.nordetix.instamark.decor;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;

import org.junit.Test;

public class TextGravityTest {

    @Test
    public void valuesAreTheTextViewGravitiesAndUnknownIsLeft() {
        for (TextGravity gravity : TextGravity.values()) {
            assertEquals(gravity, TextGravity.fromValue(gravity.getValue()));
        }
        assertEquals(Gravity.CENTER_HORIZONTAL, TextGravity.CENTER.getValue());
        assertEquals(Gravity.RIGHT, TextGravity.RIGHT.getValue());
        assertEquals(TextGravity.LEFT, TextGravity.fromValue(Gravity.TOP));
    }
}
