package com.welnedor.thirdpart.been;

/**
 * A VK sign-in: the access token and the signed-in user's id.
 */
public class VKAccessToken {

	private final String token;
	private final long userId;

	public VKAccessToken(String token, long userId) {
		this.token = token;
		this.userId = userId;
	}

	public String getToken() {
		return token;
	}

	public long getUserId() {
		return userId;
	}
}
