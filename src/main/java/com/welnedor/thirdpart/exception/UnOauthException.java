/*
 * Checked exception whose message always says a wall post was attempted before authorization.
 */
package com.welnedor.thirdpart.exception;

public class UnOauthException extends Exception {

	private static final long serialVersionUID = 10001L;

	@Override
	public String getMessage() {
		return "Cannot post on wall when state unOauth";
	}
}
