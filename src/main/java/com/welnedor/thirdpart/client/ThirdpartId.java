package com.welnedor.thirdpart.client;

public class ThirdpartId {

	/**
	 * Facebook thirdpart id.
	 */
	public static final int FACEBOOK = 1;

	/**
	 * Twitter thirdpart id.
	 */
	public static final int TWITTER = 2;

	/**
	 * VK thirdpart id.
	 */
	public static final int VK = 3;

	/**
	 * Sina weibo thirdpart id.(Currently not supported.)
	 */
	public static final int SINA_WEIBO = 4;

	/**
	 * Google+ thirdpart id.
	 */
	public static final int GOOGLE_PLUS = 5;
	/**
	 * Wechat thirdpart id.
	 */
	public static final int WECHAT = 6;

}
