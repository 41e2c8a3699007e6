/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served on
 * Maven Central). One in-memory tree per process, written from what the app calls: children kept
 * in key order, push keys that sort in creation order, ServerValue.TIMESTAMP resolved to the write
 * time, and value listeners called on the main looper when they are attached and again after each
 * write that touches their path, until they are removed. Its starting content is the JSON file
 * that the system property "firebase.database.seed" names, if any.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private Object data;
    private final List<Listener> listeners = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private long pushCount;
    private boolean persistenceEnabled;
    final Map<String, Boolean> keptSynced = new HashMap<>();
    /** Writes that the server would make when this client disconnects; one process never does. */
    final Map<String, Object> onDisconnectWrites = new HashMap<>();

    private static class Listener {
        final Query query;
        final ValueEventListener listener;

        Listener(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    private FirebaseDatabase(String seedFile) {
        if (seedFile != null) {
            try (Reader reader = new FileReader(seedFile)) {
                data = tree(new Gson().fromJson(reader, Object.class), 0);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read the database seed " + seedFile, e);
            }
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(System.getProperty("firebase.database.seed"));
        }
        return instance;
    }

    public void setPersistenceEnabled(boolean enabled) {
        persistenceEnabled = enabled;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    String pushKey() {
        return String.format(Locale.ROOT, "-N%018d", ++pushCount);
    }

    /** Writes every path of the map before any listener hears of it. A null value deletes. */
    void write(Map<String, Object> values) {
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            data = put(data, segments(entry.getKey()), 0, tree(entry.getValue(), now));
        }
        for (Listener registered : new ArrayList<>(listeners)) {
            for (String path : values.keySet()) {
                if (related(path, registered.query.path)) {
                    deliver(registered, true);
                    break;
                }
            }
        }
    }

    void listen(Query query, ValueEventListener listener, boolean keep) {
        Listener registered = new Listener(query, listener);
        if (keep) {
            listeners.add(registered);
        }
        deliver(registered, keep);
    }

    /** Detaches the listener from the same path and query; it hears of no later write. */
    void unlisten(Query query, ValueEventListener listener) {
        listeners.removeIf(registered -> registered.listener == listener && registered.query.path.equals(query.path)
                && Objects.equals(registered.query.equalTo, query.equalTo));
    }

    void post(Runnable runnable) {
        mainThread.post(runnable);
    }

    /** A kept listener that is removed before the main looper reaches it hears nothing. */
    private void deliver(Listener registered, boolean kept) {
        Query query = registered.query;
        Object value = get(data, query.path);
        if (query.equalTo != null && value instanceof Map) {
            Object child = ((Map<?, ?>) value).get(query.equalTo);
            value = child == null ? null : Map.of(query.equalTo, child);
        }
        final DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(this, query.path), tree(value, 0));
        post(() -> {
            if (!kept || listeners.contains(registered)) {
                registered.listener.onDataChange(snapshot);
            }
        });
    }

    static Object get(Object node, String path) {
        for (String key : segments(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    static String join(String path, String child) {
        return path.isEmpty() ? child : path + "/" + child;
    }

    private static List<String> segments(String path) {
        List<String> keys = new ArrayList<>(Arrays.asList(path.split("/")));
        keys.removeIf(String::isEmpty);
        return keys;
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || (a + "/").startsWith(b + "/") || (b + "/").startsWith(a + "/");
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> keys, int index, Object value) {
        if (index == keys.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
        Object child = put(map.get(keys.get(index)), keys, index + 1, value);
        if (child == null) {
            map.remove(keys.get(index));
        } else {
            map.put(keys.get(index), child);
        }
        return map.isEmpty() ? null : map;
    }

    /**
     * A fresh copy of a value in the tree's own form: maps sorted by key with empty ones dropped,
     * whole numbers as Long, and ServerValue.TIMESTAMP as the given time.
     */
    private static Object tree(Object value, long now) {
        if (ServerValue.TIMESTAMP.equals(value)) {
            return now;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = tree(entry.getValue(), now);
                if (child != null) {
                    map.put(String.valueOf(entry.getKey()), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            return number == Math.rint(number) ? (Object) ((Number) value).longValue() : (Object) number;
        }
        return value;
    }
}
