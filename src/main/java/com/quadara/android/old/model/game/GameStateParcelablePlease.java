/*
 * Writes a GameState's fields to a Parcel and reads them back in the same order, since a Parcel
 * stores values by position only. Nullable fields are guarded by markers: a presence byte before
 * matches and lastPlayerSelected, and a length of -1 for a null results array.
 */
package com.quadara.android.old.model.game;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class GameStateParcelablePlease {

    public static void readFromParcel(GameState target, Parcel in) {
        // A presence byte of 1 means a list follows, read with Match's class loader so its
        // elements can be rebuilt.
        if (in.readByte() == 1) {
            List<Match> matches = new ArrayList<>();
            in.readList(matches, Match.class.getClassLoader());
            target.matches = matches;
        } else {
            target.matches = null;
        }
        // Any negative length means the writer had a null array; otherwise exactly that many
        // booleans follow.
        final int resultsLen = in.readInt();
        if (resultsLen >= 0) {
            boolean[] results = new boolean[resultsLen];
            in.readBooleanArray(results);
            target.results = results;
        } else {
            target.results = null;
        }
        target.actualMatch = in.readInt();
        target.remainingTime = in.readInt();
        target.wons = in.readInt();
        // A set Boolean takes two bytes, presence then value; null takes only the presence byte 0.
        if (in.readByte() == 1) {
            target.lastPlayerSelected = in.readByte() == 1;
        } else {
            target.lastPlayerSelected = null;
        }
        target.nick = in.readString();
        target.duration = in.readLong();
        target.paused = in.readByte() == 1;
        target.date = in.readString();
    }

    public static void writeToParcel(GameState source, Parcel dest, int flags) {
        // Each write must stay in step with the matching read above, or every later field is read
        // from the wrong position.
        dest.writeByte((byte) (source.matches != null ? 1 : 0));
        if (source.matches != null) {
            dest.writeList(source.matches);
        }
        dest.writeInt(source.results != null ? source.results.length : -1);
        if (source.results != null) {
            dest.writeBooleanArray(source.results);
        }
        dest.writeInt(source.actualMatch);
        dest.writeInt(source.remainingTime);
        dest.writeInt(source.wons);
        dest.writeByte((byte) (source.lastPlayerSelected != null ? 1 : 0));
        if (source.lastPlayerSelected != null) {
            dest.writeByte((byte) (source.lastPlayerSelected ? 1 : 0));
        }
        dest.writeString(source.nick);
        dest.writeLong(source.duration);
        dest.writeByte((byte) (source.paused ? 1 : 0));
        dest.writeString(source.date);
    }


}
