/*
 * Operations that are reported through the success and failure callbacks.
 */
package com.welnedor.thirdpart.client.callback;

public enum ThirdpartOperation {
	OAUTH, WALLPOST, DEAUTHORIZE
}
