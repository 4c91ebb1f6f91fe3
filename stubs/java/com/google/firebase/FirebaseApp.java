// Stand-in for com.google.firebase.FirebaseApp (firebase-common), because the served one sets itself
// up from Google services values and the component registrars that a Gradle build merges into the
// manifest: under Robolectric getInstance() throws "Default FirebaseApp is not initialized". The
// served FirebaseInitProvider (in the manifest, as a Gradle build merges it) hands it the
// application. Only the members the app and the served messaging library call.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT_APP = new FirebaseApp();
    private Context applicationContext;

    public static FirebaseApp getInstance() {
        return DEFAULT_APP;
    }

    public static FirebaseApp initializeApp(Context context) {
        DEFAULT_APP.applicationContext = context.getApplicationContext();
        return DEFAULT_APP;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
