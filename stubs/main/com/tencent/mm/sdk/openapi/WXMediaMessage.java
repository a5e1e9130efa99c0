/* Stand-in for the WeChat share SDK message (see WXAPIFactory). */
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
	public WXImageObject mediaObject;
	public String description;
	public byte[] thumbData;
}
