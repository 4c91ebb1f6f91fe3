/*
 * On each broadcast it receives, scans every network the connectivity service reports and starts
 * SyncService if at least one of them is connected or connecting; otherwise it does nothing.
 */
package com.quadara.android.play.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChangeReceiver extends BroadcastReceiver {

  public static final String TAG = "com.quadara.android.play.service.NetworkChangeReceiver";

  @Override
  public void onReceive(Context context, Intent intent) {
    ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    boolean isWifiOn = false;
    NetworkInfo[] infos = connMgr.getAllNetworkInfo();
    for (NetworkInfo info : infos) {
      // Despite the flag's name, any network type sets it, not only Wi-Fi, and later matches keep
      // it true, so one broadcast starts the service at most once.
      if (info.isConnectedOrConnecting()) {
        isWifiOn = true;
      }
    }
    if (isWifiOn) {
      Intent mIntent = new Intent(context, SyncService.class);
      context.startService(mIntent);
    }
  }
}
