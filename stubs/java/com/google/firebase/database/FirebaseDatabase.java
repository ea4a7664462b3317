/*
 * Stand-in for the Firebase Realtime Database client (firebase-database), whose server can't be
 * had here. Not the real library: an in-memory tree of maps, seeded from database.json beside it.
 * setValue of a plain object stores its getters' and public fields' values; null removes. A value
 * listener hears the value at its path on the main thread when it is added, and again after each
 * change above or under that path.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Map<String, Object> root;
    private final List<Object[]> listeners = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private FirebaseDatabase(Map<String, Object> root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            try (Reader seed = new InputStreamReader(FirebaseDatabase.class.getResourceAsStream("database.json"), StandardCharsets.UTF_8)) {
                instance = new FirebaseDatabase(new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                        .create().fromJson(seed, LinkedHashMap.class));
            } catch (java.io.IOException e) {
                throw new IllegalStateException("database.json can't be read", e);
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /**
     * Takes any path unchecked; the real getReference throws DatabaseException on keys containing
     * '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized void listen(DatabaseReference reference, ValueEventListener listener) {
        listeners.add(new Object[]{reference.path, listener});
        deliver(reference.path, listener);
    }

    synchronized void write(String path, Object value) {
        Map<String, Object> parent = root;
        String[] keys = path.split("/");
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = parent.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                parent.put(keys[i], child);
            }
            parent = (Map<String, Object>) child;
        }
        Object stored = toStored(value);
        if (stored == null) {
            parent.remove(keys[keys.length - 1]);
        } else {
            parent.put(keys[keys.length - 1], stored);
        }
        for (Object[] entry : listeners) {
            String listened = (String) entry[0];
            if (listened.isEmpty() || (path + "/").startsWith(listened + "/") || (listened + "/").startsWith(path + "/")) {
                deliver(listened, (ValueEventListener) entry[1]);
            }
        }
    }

    private void deliver(String path, ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(root).child(path);
        mainThread.post(() -> listener.onDataChange(snapshot));
    }

    /** A plain object as the map of its properties; strings, numbers, booleans and maps as they are. */
    private static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        Map<String, Object> properties = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                properties.put(String.valueOf(entry.getKey()), toStored(entry.getValue()));
            }
            return properties;
        }
        try {
            // Only get-prefixed getters are read; the real client also reads boolean is-getters
            // and honours @Exclude.
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                if (name.startsWith("get") && name.length() > 3 && method.getParameterCount() == 0
                        && method.getDeclaringClass() != Object.class && !Modifier.isStatic(method.getModifiers())) {
                    properties.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), toStored(method.invoke(value)));
                }
            }
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    properties.put(field.getName(), toStored(field.get(value)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't store " + value.getClass().getName(), e);
        }
        return properties;
    }
}
