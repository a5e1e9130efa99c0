/*
 * Maps an integer platform code to a new client bound to the given Activity. Codes 1, 2, 3, 5 and
 * 6 give Facebook, Twitter, VK, Google Plus and WeChat clients. Code 4 and any other value give
 * null, so callers must check for null.
 */
package com.welnedor.thirdpart.utils;

import android.app.Activity;

import com.welnedor.thirdpart.client.FacebookClient;
import com.welnedor.thirdpart.client.GooglePlusClient;
import com.welnedor.thirdpart.client.ThirdpartClient;
import com.welnedor.thirdpart.client.ThirdpartId;
import com.welnedor.thirdpart.client.TwitterClient;
import com.welnedor.thirdpart.client.VKClient;
import com.welnedor.thirdpart.client.WeChatClient;

public class ThirdpartClientFactory {

	public static ThirdpartClient createThirdpartClient(Activity act, int type) {
		ThirdpartClient client = null;
		switch (type) {
		case ThirdpartId.FACEBOOK:
			client = new FacebookClient(act);
			break;
		case ThirdpartId.TWITTER:
			client = new TwitterClient(act);
			break;
		case ThirdpartId.VK:
			client = new VKClient(act);
			break;
		case ThirdpartId.GOOGLE_PLUS:
			client = new GooglePlusClient(act);
			break;
		case ThirdpartId.WECHAT:
			client = new WeChatClient(act);
			break;
		default:
			break;
		}
		return client;
	}
}
