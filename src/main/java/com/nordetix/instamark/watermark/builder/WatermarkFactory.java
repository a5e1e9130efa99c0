package com.nordetix.instamark.watermark.builder;

import android.content.Context;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nordetix.instamark.bean.CropMode;
import com.nordetix.instamark.watermark.attribute.WatermarkAttributes;
import com.nordetix.instamark.watermark.core.WatermarkConfig;
import com.nordetix.instamark.watermark.core.WatermarkCover;
import com.nordetix.instamark.watermark.core.WatermarkInfo;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Builds a template watermark from its folder. The folder holds TEMPLATE_FILE and its images. The
 * file's root element &lt;watermark&gt; gives the design width of the picture (designWidth), the
 * watermark's size (width, height), its place on the picture (gravity, marginX, marginY) and how
 * it may be dragged (moveMode: NONE, X, Y or XY). It holds one element tree whose element names are
 * the widget classes of watermark.widget and whose attributes are the ones the widgets read.
 * Template units become pixels by widthBase / designWidth.
 */
public class WatermarkFactory {
    public static final String TEMPLATE_FILE = "watermark.xml";
    private static final String WIDGET_PACKAGE = "com.nordetix.instamark.watermark.widget.";

    /**
     * @param builtIn  true for a template folder in the assets, false for one in files
     * @param scalable whether images larger than their element are scaled down
     */
    public static WatermarkDrawable createWatermark(Context context, int id, String dir, boolean builtIn, int widthBase,
            CropMode mode, boolean scalable) throws Exception {
        InputStream in = builtIn ? context.getAssets().open(dir + "/" + TEMPLATE_FILE)
                : new FileInputStream(new File(dir, TEMPLATE_FILE));
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            parser.nextTag();
            WatermarkAttributes attributes = readAttributes(parser);
            WatermarkCover cover = new WatermarkCover(widthBase / attributes.getFloat("designWidth"), WatermarkCover.PARENT_FRAME);
            WatermarkConfig root = new WatermarkConfig(id, dir, builtIn, scalable, attributes);
            parser.nextTag();
            View view = createView(context, parser, root, cover);
            return new WatermarkDrawable(new WatermarkInfo(root, cover), view, id + "/" + mode);
        } finally {
            in.close();
        }
    }

    private static View createView(Context context, XmlPullParser parser, WatermarkConfig root, WatermarkCover cover)
            throws Exception {
        WatermarkConfig config = new WatermarkConfig(root.getWatermarkId(), root.getDir(), root.isBuiltIn(),
                root.isScalable(), readAttributes(parser));
        View view = (View) Class.forName(WIDGET_PACKAGE + parser.getName())
                .getConstructor(Context.class, WatermarkConfig.class, WatermarkCover.class)
                .newInstance(context, config, cover);
        int parentType = view instanceof LinearLayout ? WatermarkCover.PARENT_LINEAR
                : view instanceof RelativeLayout ? WatermarkCover.PARENT_RELATIVE : WatermarkCover.PARENT_FRAME;
        WatermarkCover childCover = new WatermarkCover(cover.getScale(), parentType);
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            ((ViewGroup) view).addView(createView(context, parser, root, childCover));
        }
        return view;
    }

    private static WatermarkAttributes readAttributes(XmlPullParser parser) {
        WatermarkAttributes attributes = new WatermarkAttributes();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        return attributes;
    }
}
