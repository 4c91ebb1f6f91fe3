package com.quadara.android.old.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * In-app purchase state in the preferences "iabSP": "validTo" is the subscription end in epoch
 * milliseconds (0 = none), "dateOnServer" is false while a purchase still has to be sent to the
 * server, and the pending purchase itself is kept under the "purchase_*" keys.
 */
public abstract class IabUtils {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("iabSP", Context.MODE_PRIVATE);
    }

    public static void setDateOnServer(Context context, boolean onServer) {
        getPrefs(context).edit().putBoolean("dateOnServer", onServer).commit();
    }

    public static long getSubscriptionExpiration(Context context) {
        return getPrefs(context).getLong("validTo", 0);
    }

    public static long getPremiumExpirationTime(Context context) {
        return getSubscriptionExpiration(context);
    }

    public static void savePurchaseItem(Context context, PurchaseItem item) {
        getPrefs(context).edit()
                .putString("purchase_user", item.user)
                .putString("purchase_token", item.token)
                .putString("purchase_validDate", item.validDate)
                .putLong("purchase_time", item.time)
                .putInt("purchase_type", item.type)
                .commit();
    }

    public static PurchaseItem getPurchaseItem(Context context) {
        SharedPreferences prefs = getPrefs(context);
        return new PurchaseItem(prefs.getString("purchase_user", null), prefs.getString("purchase_token", null),
                prefs.getString("purchase_validDate", null), prefs.getLong("purchase_time", 0),
                prefs.getInt("purchase_type", 0));
    }

    /**
     * A purchase as it is sent to the server (subscription_extend); the token is signed when the
     * purchase is made.
     */
    public static class PurchaseItem {

        private final String user;
        private final String token;
        public final String validDate;
        private final long time;
        private final int type;

        public PurchaseItem(String user, String token, String validDate, long time, int type) {
            this.user = user;
            this.token = token;
            this.validDate = validDate;
            this.time = time;
            this.type = type;
        }

        public String getUser() {
            return user;
        }

        public String getToken() {
            return token;
        }

        public String getValidDate() {
            return validDate;
        }

        public int getType() {
            return type;
        }
    }
}
