/*
 * Parses a "|"-separated gravity string part by part, OR-ing the matching Gravity flags.
 */
package com.nordetix.instamark.watermark.attribute;

import android.view.Gravity;

/**
 * Turns a template gravity such as "left|bottom" into Gravity flags.
 */
public class GravityParser {
    public static int parse(String value) {
        // A null value gives NO_GRAVITY.
        int gravity = Gravity.NO_GRAVITY;
        if (value == null) {
            return gravity;
        }
        // Each part is trimmed and unknown parts are ignored. For example, "right | bottom" gives
        // RIGHT|BOTTOM, and "left|foo" gives just LEFT.
        for (String part : value.split("\\|")) {
            part = part.trim();
            if ("left".equals(part)) {
                gravity |= Gravity.LEFT;
            } else if ("right".equals(part)) {
                gravity |= Gravity.RIGHT;
            } else if ("top".equals(part)) {
                gravity |= Gravity.TOP;
            } else if ("bottom".equals(part)) {
                gravity |= Gravity.BOTTOM;
            } else if ("center_horizontal".equals(part)) {
                gravity |= Gravity.CENTER_HORIZONTAL;
            } else if ("center_vertical".equals(part)) {
                gravity |= Gravity.CENTER_VERTICAL;
            } else if ("center".equals(part)) {
                // "center" sets both centre flags, the same as
                // "center_horizontal|center_vertical".
                gravity |= Gravity.CENTER;
            }
        }
        return gravity;
    }
}
