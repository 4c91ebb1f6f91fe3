/*
 * Keeps one long value under a single key in the app-private "prefs" SharedPreferences file (mode
 * 0). A value that was never saved reads back as 0.
 */
package com.quadara.android.play.mvp.datasource;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesDataSource {

  private static final String SP_NAME = "prefs";
  private static final String DOWNLOAD_TIME_KEY = "download_time";

  private final SharedPreferences preferences;

  public SharedPreferencesDataSource(Context context) {
    preferences = context.getSharedPreferences(SP_NAME, 0);
  }

  public long getDownloadTime() {
    return preferences.getLong(DOWNLOAD_TIME_KEY, 0);
  }

  public void saveDownloadTime(long time) {
    // apply() updates the in-memory preferences at once and writes to disk in the background.
    preferences.edit().putLong(DOWNLOAD_TIME_KEY, time).apply();
  }
}
