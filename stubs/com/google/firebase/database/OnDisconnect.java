/*
 * Stand-in for Firebase Realtime Database's OnDisconnect (see FirebaseDatabase): keeps the write
 * that the server would make when this client disconnects. One process never disconnects.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class OnDisconnect {

    private final FirebaseDatabase database;
    private final String path;

    OnDisconnect(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public Task<Void> setValue(Object value) {
        database.onDisconnectWrites.put(path, value);
        return Tasks.forResult(null);
    }
}
