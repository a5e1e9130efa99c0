/*
 * Stand-in for db4o's query: constrain(Class) keeps the objects of that class, descend(field)
 * then constrain(value) keeps those whose field equals the value, sortBy orders the result.
 */
package com.db4o.query;

import com.db4o.ObjectSet;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Each constrain call filters the shared candidate list at once, not at execute as in db4o, so
 * constraints combine as AND in call order.
 */
public class Query {

    private final Query root;
    private final String field;
    private List<Object> candidates;
    private QueryComparator comparator;

    public Query(List<Object> candidates) {
        this.root = this;
        this.field = null;
        this.candidates = candidates;
    }

    private Query(Query root, String field) {
        this.root = root;
        this.field = field;
    }

    public Query descend(String fieldName) {
        return new Query(root, fieldName);
    }

    public Query constrain(Object constraint) {
        List<Object> kept = new ArrayList<Object>();
        for (Object o : root.candidates) {
            // With no field, the constraint must be a Class; db4o also takes an example object,
            // which this cast rejects.
            if (field == null ? ((Class<?>) constraint).isInstance(o) : equal(valueOf(o, field), constraint)) {
                kept.add(o);
            }
        }
        root.candidates = kept;
        return this;
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static Object valueOf(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    public Query sortBy(QueryComparator comparator) {
        root.comparator = comparator;
        return this;
    }

    public ObjectSet execute() {
        List<Object> result = new ArrayList<Object>(root.candidates);
        final QueryComparator c = root.comparator;
        if (c != null) {
            Collections.sort(result, new Comparator<Object>() {
                public int compare(Object a, Object b) {
                    return c.compare(a, b);
                }
            });
        }
        return new ObjectSet(result);
    }
}
