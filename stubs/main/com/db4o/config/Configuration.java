/* Stand-in for db4o's configuration: the in-memory store locks no file. */
package com.db4o.config;

public class Configuration {

    public void lockDatabaseFile(boolean lock) {
    }
}
