/*
 * Stand-in for the Facebook SDK 3.x session (a sign-in service that is not part of the app): no
 * sign-in can be made here, so opening a session reports CLOSED_LOGIN_FAILED with an exception to
 * its callbacks, as the SDK does when the sign-in fails.
 */
package com.facebook;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Session {

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class OpenRequest {
		StatusCallback callback;

		public OpenRequest(Activity activity) {
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}
	}

	private static Session activeSession;
	private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
	private SessionState state = SessionState.CREATED;

	public static Session getActiveSession() {
		return activeSession;
	}

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		activeSession = new Session();
		activeSession.open(callback);
		return activeSession;
	}

	public void openForRead(OpenRequest request) {
		open(request.callback);
	}

	private void open(StatusCallback callback) {
		if (callback != null && !callbacks.contains(callback)) {
			callbacks.add(callback);
		}
		state = SessionState.CLOSED_LOGIN_FAILED;
		FacebookException error = new FacebookException("Facebook sign-in is not available");
		for (StatusCallback cb : new ArrayList<StatusCallback>(callbacks)) {
			cb.call(this, state, error);
		}
	}

	public boolean isOpened() {
		return state == SessionState.OPENED;
	}

	public boolean isClosed() {
		return state == SessionState.CLOSED || state == SessionState.CLOSED_LOGIN_FAILED;
	}

	public void closeAndClearTokenInformation() {
		state = SessionState.CLOSED;
	}

	public void removeCallback(StatusCallback callback) {
		callbacks.remove(callback);
	}
}
