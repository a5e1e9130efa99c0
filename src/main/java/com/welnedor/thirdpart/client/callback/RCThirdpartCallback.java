/*
 * Callback for reporting whether a third-party operation of a given type succeeded or failed.
 */
package com.welnedor.thirdpart.client.callback;

public interface RCThirdpartCallback {
	void onOperationSuccess(int type, ThirdpartOperation operation);

	void onOperactionFail(int type, ThirdpartOperation operation);
}
