/* Stand-in for db4o's ObjectSet: the result of a query, read in order. */
package com.db4o;

import java.util.List;

public class ObjectSet {

    private final List<Object> items;
    private int next;

    public ObjectSet(List<Object> items) {
        this.items = items;
    }

    public boolean hasNext() {
        return next < items.size();
    }

    public Object next() {
        return items.get(next++);
    }

    public int size() {
        return items.size();
    }
}
