// Stand-in for com.google.firebase.FirebaseApp (firebase-common), because the served one is set up
// only by the content provider and component registrars that a Gradle build merges into the
// manifest, with Google services values: under Robolectric getInstance() throws "Default FirebaseApp
// is not initialized". Only the member the app calls.
package com.google.firebase;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT_APP = new FirebaseApp();

    public static FirebaseApp getInstance() {
        return DEFAULT_APP;
    }
}
