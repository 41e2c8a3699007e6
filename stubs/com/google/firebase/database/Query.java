/*
 * Stand-in for Firebase Realtime Database's Query (see FirebaseDatabase): a path, optionally
 * narrowed to one child by orderByKey().equalTo(key).
 */
package com.google.firebase.database;

public class Query {

    final FirebaseDatabase database;
    final String path;
    final String equalTo;

    Query(FirebaseDatabase database, String path, String equalTo) {
        this.database = database;
        this.path = path;
        this.equalTo = equalTo;
    }

    /** Children are always kept in key order, so this is the same query. */
    public Query orderByKey() {
        return this;
    }

    public Query equalTo(String key) {
        return new Query(database, path, key);
    }

    public void keepSynced(boolean keepSynced) {
        database.keptSynced.put(path, keepSynced);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, true);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(this, listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, false);
    }
}
