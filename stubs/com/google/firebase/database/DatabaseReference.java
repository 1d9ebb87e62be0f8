// Stand-in for a realtime database reference: a path in the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** The child reference at a "a/b" path below this one. */
    public DatabaseReference child(String child) {
        return new DatabaseReference(database, path + "/" + child);
    }

    /** One read: hands the listener a snapshot of the value at this path, null when there is none. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object value = database.root;
        for (String key : path.split("/")) {
            if (!key.isEmpty() && value != null) {
                value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
            }
        }
        listener.onDataChange(new DataSnapshot(value));
    }

    /** Writes each value at its "/a/b" path below this reference. */
    @SuppressWarnings("unchecked")
    public void updateChildren(Map<String, Object> updates) {
        for (Map.Entry<String, Object> update : updates.entrySet()) {
            String[] keys = (path + "/" + update.getKey()).replaceAll("^/+", "").split("/+");
            Map<String, Object> node = database.root;
            for (int i = 0; i < keys.length - 1; i++) {
                Object child = node.get(keys[i]);
                if (!(child instanceof Map)) {
                    child = new HashMap<String, Object>();
                    node.put(keys[i], child);
                }
                node = (Map<String, Object>) child;
            }
            node.put(keys[keys.length - 1], update.getValue());
        }
    }
}
