/* Stand-in for the Facebook SDK 3.x graph response (see Request). */
package com.facebook;

import java.net.HttpURLConnection;

public class Response {
	private final FacebookException error;

	Response(FacebookException error) {
		this.error = error;
	}

	/** The connection the request went through; none here. */
	public HttpURLConnection getConnection() {
		return null;
	}

	public FacebookException getError() {
		return error;
	}
}
