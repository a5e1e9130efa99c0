/*
 * Stand-in for the Facebook SDK 3.x token cache: reads the cached token and its expiry from the
 * preferences "com.facebook.TokenCache"; null when no token is cached (no sign-in stores one here).
 */
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

public class SharedPreferencesTokenCachingStrategy {
	private static final String TOKEN = "com.facebook.TokenCachingStrategy.Token";
	private static final String EXPIRATION = "com.facebook.TokenCachingStrategy.ExpirationDate";
	private final SharedPreferences cache;

	public SharedPreferencesTokenCachingStrategy(Context context) {
		cache = context.getSharedPreferences("com.facebook.TokenCache", Context.MODE_PRIVATE);
	}

	public Bundle load() {
		if (!cache.contains(TOKEN)) {
			return null;
		}
		Bundle bundle = new Bundle();
		bundle.putString(TOKEN, cache.getString(TOKEN, null));
		bundle.putLong(EXPIRATION, cache.getLong(EXPIRATION, 0));
		return bundle;
	}
}
