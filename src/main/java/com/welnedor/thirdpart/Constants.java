/*
 * Holds the tag string shared by this module's log output.
 */
package com.welnedor.thirdpart;

public class Constants {
	public static final String LOG_TAG = "RCThirdpart";

}
