/*
 * Stand-in for the Firebase Realtime Database client (firebase-database). Not the real library:
 * the value at one path of the in-memory database.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        Object child = value;
        for (String key : path.split("/")) {
            child = child instanceof Map ? ((Map) child).get(key) : null;
        }
        return new DataSnapshot(child);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Only casts: a stored map won't become a model class, unlike the real one, which maps
     * properties onto it.
     */
    public <T> T getValue(Class<T> type) {
        return type.cast(value);
    }
}
