/* Stand-in for the WeChat share SDK image (see WXAPIFactory). */
package com.tencent.mm.sdk.openapi;

public class WXImageObject {
	public String imagePath;

	public void setImagePath(String path) {
		imagePath = path;
	}
}
