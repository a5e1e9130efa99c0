/*
 * Stand-in for the db4o object database (not served by Maven Central): opens a small object store
 * (ObjectContainer) that keeps the stored objects in memory and in its file.
 */
package com.db4o;

import com.db4o.config.Configuration;

public class Db4o {

    public static Configuration newConfiguration() {
        return new Configuration();
    }

    public static ObjectContainer openFile(Configuration config, String path) {
        return new ObjectContainer(path);
    }
}
