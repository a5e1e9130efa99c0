/*
 * Stand-in for db4o's ObjectContainer: stores objects by identity in memory, writes them to its file
 * on commit and reads them back on open; queries select them by class and field values (see query.Query).
 */
package com.db4o;

import com.db4o.query.Query;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike db4o's binary file format, this keeps objects in a list and writes them on commit as a
 * Gson JSON array of class name and fields, so each object read back on open is a new instance.
 */
public class ObjectContainer {

    private final String path;
    private final List<Object> objects = new ArrayList<Object>();
    private boolean closed;

    private final Gson gson = new Gson();

    ObjectContainer(String path) {
        this.path = path;
        if (new File(path).exists()) {
            try (Reader in = new FileReader(path)) {
                for (JsonElement e : JsonParser.parseReader(in).getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    objects.add(gson.fromJson(o.get("data"), Class.forName(o.get("class").getAsString())));
                }
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("cannot read database " + path, e);
            }
        }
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

    public synchronized void commit() {
        checkOpen();
        JsonArray all = new JsonArray();
        for (Object o : objects) {
            JsonObject entry = new JsonObject();
            entry.addProperty("class", o.getClass().getName());
            entry.add("data", gson.toJsonTree(o));
            all.add(entry);
        }
        new File(path).getParentFile().mkdirs();
        try (Writer out = new FileWriter(path)) {
            gson.toJson(all, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write database " + path, e);
        }
    }

    /**
     * Unlike db4o, whose close commits first, this clears the list without writing, so changes
     * made since the last commit are lost.
     */
    public synchronized boolean close() {
        closed = true;
        objects.clear();
        return true;
    }
}
