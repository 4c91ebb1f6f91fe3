/*
 * Copies every Match field to and from an Android Parcel, including the transient tournament and
 * isSwitched that Java serialization drops. A Parcel carries no field names, so readFromParcel
 * must read exactly the types and order that writeToParcel wrote. Adding a field means adding it
 * at the same position in both methods.
 */
package com.quadara.android.old.model.game;

import android.os.Parcel;

public class MatchParcelablePlease {
    public static void readFromParcel(Match target, Parcel in) {
        target.player1 = in.readString();
        target.player2 = in.readString();
        target.country1 = in.readString();
        target.country2 = in.readString();
        target.result = in.readString();
        target.round = in.readString();
        target.tournamentId = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false.
        target.isSwitched = in.readByte() == (byte) 1;
        target.tournament = in.readParcelable(Tournament.class.getClassLoader());
        target.id = in.readString();
    }

    public static void writeToParcel(Match target, Parcel dest, int flags) {
        dest.writeString(target.player1);
        dest.writeString(target.player2);
        dest.writeString(target.country1);
        dest.writeString(target.country2);
        dest.writeString(target.result);
        dest.writeString(target.round);
        dest.writeString(target.tournamentId);
        dest.writeByte((byte) (target.isSwitched ? 1 : 0));
        dest.writeParcelable(target.tournament, flags);
        dest.writeString(target.id);
    }
}
