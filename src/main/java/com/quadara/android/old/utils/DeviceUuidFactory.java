package com.quadara.android.old.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Gives the device a UUID, made once and kept in the preferences "device_id", so the server
 * knows the device again at the next registration.
 */
public class DeviceUuidFactory {

    private static UUID uuid;

    public DeviceUuidFactory(Context context) {
        synchronized (DeviceUuidFactory.class) {
            if (uuid == null) {
                SharedPreferences prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
                String id = prefs.getString("device_id", null);
                if (id == null) {
                    id = UUID.randomUUID().toString();
                    prefs.edit().putString("device_id", id).apply();
                }
                uuid = UUID.fromString(id);
            }
        }
    }

    public static UUID getDeviceUuid() {
        return uuid;
    }
}
