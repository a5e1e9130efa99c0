/*
 * Stand-in for the Facebook SDK 3.x graph request: the service can't be reached, so executeAsync
 * completes at once with a Response that holds no connection and an error.
 */
package com.facebook;

public class Request {

	public interface Callback {
		void onCompleted(Response response);
	}

	private final String graphPath;
	private Callback callback;

	public Request(Session session, String graphPath) {
		this.graphPath = graphPath;
	}

	public void setHttpMethod(HttpMethod method) {
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void executeAsync() {
		if (callback != null) {
			callback.onCompleted(new Response(new FacebookException("Facebook is not available for " + graphPath)));
		}
	}
}
