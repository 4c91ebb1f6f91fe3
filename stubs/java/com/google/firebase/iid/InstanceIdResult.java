// Stand-in for com.google.firebase.iid.InstanceIdResult (firebase-iid), the result type of the
// FirebaseInstanceId stand-in here.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
