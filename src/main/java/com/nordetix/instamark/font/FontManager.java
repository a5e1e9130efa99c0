package com.nordetix.instamark.font;

import com.nordetix.instamark.bean.FontBean;
import com.nordetix.instamark.db.DBHelper;

/**
 * Finds the fonts that templates name.
 */
public class FontManager {
    private static final FontManager sInstance = new FontManager();

    public static FontManager getInstance() {
        return sInstance;
    }

    /** The font of that name, or null when none is stored. */
    public FontBean getFont(String name) {
        return DBHelper.getInstance().getFontByName(name);
    }

    public FontBean getFontBean(String name) {
        return getFont(name);
    }
}
