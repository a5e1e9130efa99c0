/*
 * A deprecated Google+ client whose auth, deAuthorize, doWallPost and onOauthResultReceive do
 * nothing. getThirdpartId returns null and isVlidated is always false, so postWall in the base
 * class ends in an empty auth call.
 */
package com.welnedor.thirdpart.client;

import android.app.Activity;
import android.content.Intent;

import com.welnedor.thirdpart.client.callback.RCThirdpartCallback;

@Deprecated
public class GooglePlusClient extends ThirdpartClient {

	public GooglePlusClient(Activity context) {
		super(context);
	}

	@Override
	public void auth(RCThirdpartCallback listener) {
	}

	@Override
	public void deAuthorize(RCThirdpartCallback listener) {
	}
	@Override
	protected void doWallPost(String picPath, String msg) {
	}
	@Override
	public String getThirdpartId() {
		return null;
	}
	@Override
	public boolean isVlidated() {
		return false;
	}
	@Override
	public void onOauthResultReceive(int requestCde, int resultCode, Intent data) {
	}
}
