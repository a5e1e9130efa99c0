/* Stand-in for db4o's object server type: the app only declares a field of it. */
package com.db4o;

public interface ObjectServer {
}
