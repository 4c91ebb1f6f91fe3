// Stand-in for com.google.firebase.database.FirebaseDatabase, because no version of
// firebase-database is served on Maven Central (and the real one needs Google's servers). A path's
// value is read as a JSON tree from the database's REST form (GET <database>/<path>.json), which the
// replacement server answers; the host goes through ServerSetting like the app's other hosts.
package com.google.firebase.database;

import com.quadara.android.ServerSetting;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final String DATABASE_URL = "https://quadara-live.firebaseio.example/";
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
            reference = new DatabaseReference(path, ServerSetting.url(DATABASE_URL + path + ".json"));
            references.put(path, reference);
        }
        return reference;
    }
}
