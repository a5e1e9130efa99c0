package com.nordetix.instamark.prefs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.nordetix.instamark.decor.TextGravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrushPrefsTest {
    @Test
    public void loadsTheDefaultsUntilSavedThenWhatWasSaved() {
        BrushPrefs prefs = BrushPrefs.getInstance();
        assertArrayEquals(new int[] { 5, 5, 5, 5 }, prefs.loadBrushColor(5));
        assertEquals(0, prefs.loadBrushStyle()[0]);
        assertEquals(12f, prefs.loadPaintWidth(12f), 0);
        assertEquals(9f, prefs.loadEraserWidth(9f), 0);
        assertEquals(TextGravity.LEFT, prefs.getTextGravity());

        prefs.saveBrushColor(1, 2, 3, 4);
        prefs.saveBrushStyle(2, 99);
        prefs.savePaintWidth(30f);
        prefs.saveEraserWidth(8f);
        prefs.setTextGravity(TextGravity.RIGHT);
        assertArrayEquals(new int[] { 1, 2, 3, 4 }, prefs.loadBrushColor(5));
        assertArrayEquals(new int[] { 2, 99 }, prefs.loadBrushStyle());
        assertEquals(30f, prefs.loadPaintWidth(12f), 0);
        assertEquals(8f, prefs.loadEraserWidth(9f), 0);
        assertEquals(TextGravity.RIGHT, prefs.getTextGravity());
    }
}
