package com.nordetix.eojzr.wthywinstamark.ad.util;

/**
 * Keys of the app's stored settings.
 */
public class Constants {

    /** True once the user has agreed to the user agreement and privacy statement. */
    public static final String IS_FIRST_START = "is_first_start";
}
