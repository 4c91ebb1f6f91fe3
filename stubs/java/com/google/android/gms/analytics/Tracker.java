// Stand-in for com.google.android.gms.analytics.Tracker, because Google Analytics is not served on
// Maven Central (see GoogleAnalytics here). It keeps the screen name and records nothing remote.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        // Nothing is sent: there is no analytics service here.
    }
}
