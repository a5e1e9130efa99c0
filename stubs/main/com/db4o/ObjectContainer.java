/*
 * Stand-in for db4o's ObjectContainer: stores objects by identity in memory; queries select them
 * by class and field values (see query.Query).
 */
package com.db4o;

import com.db4o.query.Query;

import java.util.ArrayList;
import java.util.List;

public class ObjectContainer {

    private final String path;
    private final List<Object> objects = new ArrayList<Object>();
    private boolean closed;

    ObjectContainer(String path) {
        this.path = path;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("database closed: " + path);
        }
    }

    public synchronized Query query() {
        checkOpen();
        return new Query(new ArrayList<Object>(objects));
    }

    /** Stores o once: storing the same object again updates it in place. */
    public synchronized void store(Object o) {
        checkOpen();
        for (Object stored : objects) {
            if (stored == o) {
                return;
            }
        }
        objects.add(o);
    }

    public synchronized void delete(Object o) {
        checkOpen();
        for (int i = 0; i < objects.size(); i++) {
            if (objects.get(i) == o) {
                objects.remove(i);
                return;
            }
        }
    }

    public void commit() {
        checkOpen();
    }

    public synchronized boolean close() {
        closed = true;
        objects.clear();
        return true;
    }
}
