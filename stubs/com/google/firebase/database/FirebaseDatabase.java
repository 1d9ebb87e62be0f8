// Stand-in for the realtime database, which can't be had here: one in-memory tree of values that
// really keeps what is written for as long as the process runs.
package com.google.firebase.database;

import java.util.HashMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    final HashMap<String, Object> root = new HashMap<>();

    /**
     * Needs no initialized FirebaseApp, unlike the library's getInstance.
     */
    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /** The root reference. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
