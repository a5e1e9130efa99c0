/*
 * create binds one element's attributes to the cover's scale and parent kind. build then reads
 * width, height, gravity, weight, relative rules and four margins, and returns LinearLayout,
 * RelativeLayout or FrameLayout params. Any parent kind other than linear or relative gets
 * FrameLayout params. Margins apply to all three kinds because each is a MarginLayoutParams.
 */
package com.nordetix.instamark.watermark.layout;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nordetix.instamark.watermark.attribute.GravityParser;
import com.nordetix.instamark.watermark.attribute.WatermarkAttributes;
import com.nordetix.instamark.watermark.core.WatermarkConfig;
import com.nordetix.instamark.watermark.core.WatermarkCover;

/**
 * Builds an element's LayoutParams of its parent container's kind from its attributes.
 */
public class LayoutParamsFactory {
    /**
     * Parallel to VERBS: the attribute at each index turns on the RelativeLayout rule at the same
     * index, so both arrays must keep the same length and order.
     */
    private static final String[] RULES = { "alignParentLeft", "alignParentTop", "alignParentRight",
            "alignParentBottom", "centerInParent", "centerHorizontal", "centerVertical", "below", "toRightOf" };
    private static final int[] VERBS = { RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP,
            RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_IN_PARENT,
            RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.CENTER_VERTICAL, RelativeLayout.BELOW,
            RelativeLayout.RIGHT_OF };

    private final WatermarkCover mCover;
    private final WatermarkAttributes mAttrs;

    private LayoutParamsFactory(WatermarkCover cover, WatermarkConfig config) {
        mCover = cover;
        mAttrs = config.getAttributes();
    }

    public static LayoutParamsFactory create(WatermarkCover cover, WatermarkConfig config) {
        return new LayoutParamsFactory(cover, config);
    }

    public ViewGroup.LayoutParams build() {
        int width = size("width");
        int height = size("height");
        ViewGroup.MarginLayoutParams lp;
        int gravity = GravityParser.parse(mAttrs.getString("layoutGravity"));
        if (mCover.getParentType() == WatermarkCover.PARENT_LINEAR) {
            // The weight attribute goes in as it is, unscaled.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width, height, mAttrs.getFloat("weight"));
            // Without a layoutGravity attribute, gravity stays -1, the value these params use for
            // no gravity.
            p.gravity = mAttrs.contains("layoutGravity") ? gravity : -1;
            lp = p;
        } else if (mCover.getParentType() == WatermarkCover.PARENT_RELATIVE) {
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(width, height);
            for (int i = 0; i < RULES.length; i++) {
                String value = mAttrs.getString(RULES[i]);
                // "true" adds a rule with no anchor. Any other value is parsed as the anchor
                // view's id, so below="12" places the element under view 12, and a value that is
                // not a number throws NumberFormatException.
                if ("true".equals(value)) {
                    p.addRule(VERBS[i]);
                } else if (value != null) {
                    p.addRule(VERBS[i], Integer.parseInt(value));
                }
            }
            lp = p;
        } else {
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(width, height);
            p.gravity = mAttrs.contains("layoutGravity") ? gravity : -1;
            lp = p;
        }
        // Margins are always scaled, even when the size is match or wrap.
        lp.setMargins(pixels("marginLeft"), pixels("marginTop"), pixels("marginRight"), pixels("marginBottom"));
        return lp;
    }

    private int size(String key) {
        // Width and height default to wrap when absent. -1 and -2 keep their meaning as match and
        // wrap instead of being scaled, while a value of 120 at scale 2 becomes 240.
        if (!mAttrs.contains(key)) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        float value = mAttrs.getFloat(key);
        if (value == -1) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return value == -2 ? ViewGroup.LayoutParams.WRAP_CONTENT : mCover.toPixels(value);
    }

    private int pixels(String key) {
        return mCover.toPixels(mAttrs.getFloat(key));
    }
}
