/*
 * Checks the watermark template rules without an activity. WatermarkFactory turns a template
 * directory into a WatermarkDrawable whose view tree and WatermarkInfo are sized for a given
 * picture width. An element name with no matching class makes the build fail, and GravityParser
 * combines gravity names.
 */
package com.nordetix.instamark.watermark;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordetix.instamark.bean.CropMode;
import com.nordetix.instamark.watermark.attribute.GravityParser;
import com.nordetix.instamark.watermark.builder.WatermarkDrawable;
import com.nordetix.instamark.watermark.builder.WatermarkFactory;
import com.nordetix.instamark.watermark.core.WatermarkInfo;
import com.nordetix.instamark.watermark.widget.WatermarkLinearLayout;
import com.nordetix.instamark.watermark.widget.WatermarkTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class WatermarkTemplateRulesTest {

    @Test
    public void theFactoryBuildsTheElementTreeInPixelsOfThePicture() throws Exception {
        // Template 7 from templates/classic is built for a picture 1440 px wide in the ONE_ONE
        // crop mode.
        WatermarkDrawable drawable = WatermarkFactory.createWatermark(RuntimeEnvironment.getApplication(), 7,
                "templates/classic", true, 1440, CropMode.ONE_ONE, true);
        WatermarkLinearLayout root = (WatermarkLinearLayout) drawable.getView();
        assertEquals(LinearLayout.VERTICAL, root.getOrientation());
        assertEquals(4, root.getChildCount());
        WatermarkTextView title = (WatermarkTextView) root.getChildAt(0);
        assertEquals(1, title.getId());
        assertEquals("Instamark", title.getText().toString());
        assertEquals(88f, title.getTextSize(), 0.01f);
        // Sizes, margins and text size come back in pixels of that 1440-wide picture, for example
        // 840 for the root width and 48 for the horizontal margin.
        assertEquals(840, root.getLayoutParams().width);
        assertEquals(24, ((LinearLayout.LayoutParams) title.getLayoutParams()).leftMargin);

        WatermarkInfo info = drawable.getInfo();
        assertEquals(840, info.getWidth());
        assertEquals(400, info.getHeight());
        assertEquals(48, info.getMarginX());
        assertEquals(Gravity.LEFT, info.getGravityHorizontal());
        assertEquals(Gravity.BOTTOM, info.getGravityVertical());
        assertEquals(WatermarkInfo.MoveMode.XY, info.getMoveMode());
        // The key joins the template id and the crop mode name with a slash.
        assertEquals("7/ONE_ONE", drawable.getKey());
    }

    @Test(expected = ClassNotFoundException.class)
    public void aTemplateNamingAnUnknownElementFails() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bad");
        dir.mkdirs();
        FileWriter writer = new FileWriter(new File(dir, WatermarkFactory.TEMPLATE_FILE));
        // NoSuchView has no matching element class, so the factory throws ClassNotFoundException
        // instead of skipping the element.
        writer.write("<watermark designWidth=\"100\" width=\"10\" height=\"10\"><NoSuchView width=\"10\"/></watermark>");
        writer.close();
        WatermarkFactory.createWatermark(RuntimeEnvironment.getApplication(), 8, dir.getPath(), false, 100,
                CropMode.DEFAULT, true);
    }

    @Test
    public void gravityNamesCombine() {
        // Names are joined with a bar, and each one adds its Gravity flags, so "left|bottom" gives
        // LEFT | BOTTOM.
        assertEquals(Gravity.LEFT | Gravity.BOTTOM, GravityParser.parse("left|bottom"));
        assertEquals(Gravity.CENTER, GravityParser.parse("center"));
        // Spaces around the bar are accepted, and null gives NO_GRAVITY.
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, GravityParser.parse("right | center_vertical"));
        assertEquals(Gravity.NO_GRAVITY, GravityParser.parse(null));
    }
}
