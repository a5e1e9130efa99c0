/*
 * Stores and queries the sign-in state for each supported social network, as static helpers over
 * one private SharedPreferences file. Twitter and VK keep their token data in that file, while
 * Google+ and WeChat keep only a boolean flag set on save and removed on clear. Facebook is
 * handled apart from the file: its state is read from the Facebook SDK's own token cache, and it
 * is cleared through the active Session. isThirdpartVlidated routes a numeric network id to the
 * matching check, so callers such as the settings screen can ask about any network in one call.
 */
package com.welnedor.thirdpart;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.Session;
import com.facebook.SharedPreferencesTokenCachingStrategy;
import com.welnedor.thirdpart.been.VKAccessToken;
import com.welnedor.thirdpart.client.ThirdpartId;

import twitter4j.auth.AccessToken;

public class ThirdpartInfoKeeper {

    private final static String PREF_NAME = "thirdpart_setting";

    /**
     * Only the currently active Facebook session is closed and its cached token cleared; with no
     * active session nothing happens.
     */
    public static void clearFacebookInfo(Context context) {
        Session session = Session.getActiveSession();
        if (session != null) session.closeAndClearTokenInformation();
    }

    public static void clearGooglePlusInfo(Context context) {
        getPreference(context).edit().remove(PREF_KEY_GOOGLE_PLUS_AUTHORIZED).commit();
    }

    public static void clearTwitterInfo(Context context) {
        getPreference(context).edit().remove(PREF_KEY_TWITTER_SECRET).remove(PREF_KEY_TWITTER_TOKEN).commit();

    }

    public static void clearVKInfo(Context context) {
        getPreference(context).edit().remove(PREF_KEY_VK_ID).remove(PREF_KEY_VK_TOKEN).commit();
    }

    public static void clearWechatInfo(Context context) {
        getPreference(context).edit().remove(PREF_KEY_WECHAT_AUTHORIZED).commit();
    }

    /**
     * Every read, save and clear here goes through this one private preferences file, so the key
     * constants at the bottom must stay unique within it.
     */
    private static SharedPreferences getPreference(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static AccessToken getTwitterAccessToken(Context context) {
        SharedPreferences preference = getPreference(context);
        String token = preference.getString(PREF_KEY_TWITTER_TOKEN, null);
        String secret = preference.getString(PREF_KEY_TWITTER_SECRET, null);
        // A token object is built when at least one of the two strings was stored, and null is
        // returned when both are missing; isTwitterVlidate depends on this null.
        return token != null || secret != null ? new AccessToken(token, secret) : null;
    }

    public static VKAccessToken getVKAccessToken(Context context) {
        SharedPreferences preference = getPreference(context);

        String token = preference.getString(PREF_KEY_VK_TOKEN, null);
        // 0 is the default when no id is stored, so a stored id of 0 is treated the same as no VK
        // login.
        long userId = preference.getLong(PREF_KEY_VK_ID, 0);

        return token != null && userId != 0 ? new VKAccessToken(token, userId) : null;
    }

    public static boolean isFacebookVlidate(Context context) {
        boolean result = false;
        // Reads the Facebook SDK's cached token bundle instead of this class's preferences, using
        // the SDK's own key names.
        SharedPreferencesTokenCachingStrategy cachingStrategy = new SharedPreferencesTokenCachingStrategy(context);
        Bundle bundle = cachingStrategy.load();
        if (bundle != null) {
            String token = bundle
                    .getString("com.facebook.TokenCachingStrategy.Token");
            long expires = bundle
                    .getLong("com.facebook.TokenCachingStrategy.ExpirationDate");
            // Bundle.getLong returns 0 for a missing expiration date, and any current time is
            // later than 0, so a token with no expiry counts as expired.
            result = token != null && !isTokenExpiration(expires);
        }
        return result;
    }

    public static boolean isGooglePlusVlidated(Context context) {
        return getPreference(context).getBoolean(PREF_KEY_GOOGLE_PLUS_AUTHORIZED, false);
    }

    public static boolean isSinaWeiboVlidated(Context context) {
        return false;
    }

    /**
     * Ids that match no case, including any id not listed here, fall through to false.
     */
    public static boolean isThirdpartVlidated(Context context, int thirdpartId) {
        boolean result = false;
        switch (thirdpartId) {
            case ThirdpartId.FACEBOOK:
                result = isFacebookVlidate(context);
                break;
            case ThirdpartId.TWITTER:
                result = isTwitterVlidate(context);
                break;
            case ThirdpartId.VK:
                result = isVKVlidated(context);
                break;
            case ThirdpartId.GOOGLE_PLUS:
                result = isGooglePlusVlidated(context);
                break;
            case ThirdpartId.WECHAT:
                result = isWechatVlidated(context);
                break;

            default:
                break;
        }
        return result;
    }

    /**
     * Compares milliseconds since the epoch, so an expires value of 1000 is already in the past
     * and yields true.
     */
    private static boolean isTokenExpiration(long expires) {
        return System.currentTimeMillis() > expires;
    }

    public static boolean isTwitterVlidate(Context context) {
        return getTwitterAccessToken(context) != null;
    }

    public static boolean isVKVlidated(Context context) {
        return getVKAccessToken(context) != null;
    }

    public static boolean isWechatVlidated(Context context) {
        return getPreference(context).getBoolean(PREF_KEY_WECHAT_AUTHORIZED, false);
    }

    public static void saveGoogleInfo(Context context) {
        getPreference(context).edit().putBoolean(PREF_KEY_GOOGLE_PLUS_AUTHORIZED, true).commit();
    }

    public static void saveTwitterInfo(Context context, AccessToken accessToken) {
        // Overwrites any earlier Twitter token pair; commit writes synchronously before returning.
        getPreference(context).edit()
                .putString(PREF_KEY_TWITTER_TOKEN, accessToken.getToken())
                .putString(PREF_KEY_TWITTER_SECRET, accessToken.getTokenSecret()).commit();
    }

    public static void saveVKinfo(Context context, VKAccessToken token) {
        // The user id is stored as a long under its own key, so getVKAccessToken can read it back
        // with getLong.
        getPreference(context).edit().putString(PREF_KEY_VK_TOKEN, token.getToken())
                .putLong(PREF_KEY_VK_ID, token.getUserId()).commit();
    }

    public static void saveWechatInfo(Context context) {
        getPreference(context).edit().putBoolean(PREF_KEY_WECHAT_AUTHORIZED, true).commit();
    }

    private static final String PREF_KEY_TWITTER_TOKEN = "twitter_token";
    private static final String PREF_KEY_TWITTER_SECRET = "twitter_secret";

    private static final String PREF_KEY_VK_TOKEN = "vk_token";
    private static final String PREF_KEY_VK_ID = "vk_id";

    private static final String PREF_KEY_GOOGLE_PLUS_AUTHORIZED = "google_plus_authorized";

    private static final String PREF_KEY_WECHAT_AUTHORIZED = "wechat_authorized";
}
