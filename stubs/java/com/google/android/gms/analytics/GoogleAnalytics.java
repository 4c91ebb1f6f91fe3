// Stand-in for com.google.android.gms.analytics.GoogleAnalytics, because the classes of Google
// Analytics live in play-services-analytics-impl, which Maven Central does not serve. Only the
// members the app calls; it hands out local trackers and sends nothing anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
