/* Stand-in for the Facebook SDK 3.x request methods (see Request). */
package com.facebook;

public enum HttpMethod {
	GET, POST, DELETE
}
