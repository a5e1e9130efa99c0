/* Stand-in for the WeChat share SDK (a share service that is not part of the app), see WXAPIFactory. */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean registerApp(String appId);

	void unregisterApp();

	boolean sendReq(SendMessageToWX.Req req);

	int getWXAppSupportAPI();
}
