/* Stand-in for the Facebook SDK 3.x session states (see Session). */
package com.facebook;

public enum SessionState {
	CREATED, OPENED, CLOSED_LOGIN_FAILED, CLOSED
}
