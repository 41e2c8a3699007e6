/*
 * Stand-in for Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): a copy of the
 * value at one path when it was read. getValue(Class) maps it through Gson.
 */
package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private static final Gson GSON = new Gson();

    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), FirebaseDatabase.get(value, path));
    }

    /**
     * Children come in map order, which is plain string order for the tree's sorted maps, so "10"
     * precedes "2"; Firebase itself sorts integer-like keys numerically first.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object key : ((Map<?, ?>) value).keySet()) {
                children.add(child((String) key));
            }
        }
        return children;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> valueType) {
        return GSON.fromJson(GSON.toJsonTree(value), valueType);
    }
}
