// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database is not served on
// Maven Central; see FirebaseDatabase here). Holds one path's value in memory; a listener gets the
// current value when added and again after each setValue.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final String key;
    private final List<ValueEventListener> listeners = new ArrayList<>();
    private Object value;

    DatabaseReference(String key) {
        this.key = key;
    }

    public void setValue(Object value) {
        List<ValueEventListener> current;
        synchronized (this) {
            this.value = value;
            current = new ArrayList<>(listeners);
        }
        for (ValueEventListener listener : current) {
            listener.onDataChange(new DataSnapshot(key, value));
        }
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Object current;
        synchronized (this) {
            listeners.add(listener);
            current = value;
        }
        listener.onDataChange(new DataSnapshot(key, current));
        return listener;
    }

    public synchronized void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
