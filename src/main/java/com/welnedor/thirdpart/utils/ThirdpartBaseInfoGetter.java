/*
 * Supplies per-platform credentials. Twitter returns a pair, and the other platforms return one
 * id.
 */
package com.welnedor.thirdpart.utils;

import android.content.Context;

public interface ThirdpartBaseInfoGetter {
	String getSinaWeiboInfo(Context context);

	String[] getTwitterInfo(Context context);

	String getVKInfo(Context context);

	String getWeChatInfo(Context context);
}
