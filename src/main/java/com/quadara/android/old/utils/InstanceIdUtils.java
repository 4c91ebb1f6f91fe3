/*
 * Gets the Firebase messaging token in two ways. One is a Single fed by a MatchClickListener on
 * the io scheduler, whose result is mapped to its token. The other is a blocking
 * FirebaseInstanceId call for the "FCM" scope using the default sender id resource.
 */
package com.quadara.android.old.utils;

import listeners.MatchClickListener;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.quadara.android.R;

import java.io.IOException;

import rx.Single;
import rx.schedulers.Schedulers;

public abstract class InstanceIdUtils {

    public static Single<String> fetchTokenSingle(Context context) {
        // subscribeOn moves the listener's work off the subscribing thread. A null result is
        // turned into an IllegalArgumentException that the Single delivers as its error.
        return Single.create(new MatchClickListener(context))
                .subscribeOn(Schedulers.io())
                .map(instanceIdResult -> {
                    if (instanceIdResult != null) {
                        return instanceIdResult.getToken();
                    } else throw new IllegalArgumentException("instanceIdResult might not be null");
                });
    }

    /**
     * The call blocks while it reaches Firebase, so it must run off the main thread. An
     * IOException yields an empty string rather than null.
     */
    public static String getFcmToken(Context context) {
        String token;
        try {
            FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance(FirebaseApp.getInstance());
            token = instanceId.getToken(
                    context.getString(R.string.gcm_defaultSenderId),
                    "FCM");
        } catch (IOException e) {
            token = "";
        }
        return token;
    }

}
