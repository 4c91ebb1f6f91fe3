/*
 * Copies a Tournament's four strings to and from a Parcel in the fixed order city, info, country,
 * surface; reading in any other order would swap values between fields.
 */
package com.quadara.android.old.model.game;

import android.os.Parcel;

public class TournamentParcelablePlease {
    public static void readFromParcel(Tournament target, Parcel in) {
        target.city = in.readString();
        target.info = in.readString();
        target.country = in.readString();
        target.surface = in.readString();
    }

    public static void writeToParcel(Tournament target, Parcel dest, int flags) {
        dest.writeString(target.city);
        dest.writeString(target.info);
        dest.writeString(target.country);
        dest.writeString(target.surface);
    }
}
