// Stand-in for com.google.firebase.database.FirebaseDatabase, because no version of
// firebase-database is served on Maven Central (and the real one needs Google's servers). It keeps
// the values of each path in memory and tells the listeners of that path when a value is set.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final Map<String, DatabaseReference> references = new HashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public synchronized DatabaseReference getReference(String path) {
        DatabaseReference reference = references.get(path);
        if (reference == null) {
            reference = new DatabaseReference(path);
            references.put(path, reference);
        }
        return reference;
    }
}
