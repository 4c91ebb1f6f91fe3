// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics, because the served one
// (firebase-crashlytics) needs a FirebaseApp set up from Google services, which no machine here
// has: getInstance() throws without it. Keeps the collection switch and sends no reports.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;
    private boolean collectionEnabled;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
