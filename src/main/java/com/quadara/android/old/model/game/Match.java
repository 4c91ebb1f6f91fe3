/*
 * Holds one game match in three forms: Gson reads it from JSON through single-letter keys, Java
 * serialization stores it, and Android Parcels carry it through MatchParcelablePlease, which
 * writes every field including the two transient ones. The second constructor converts a
 * detail-response match and leaves country1, country2 and round null, because that source supplies
 * none of them.
 */
package com.quadara.android.old.model.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Match implements Serializable, Parcelable {

    public static final String TAG = Match.class.getCanonicalName();

    public Match() {
    }

    /**
     * Copies the detail match; the numeric match id becomes its decimal string, so 42 gives "42".
     */
    public Match(GameDetailResponse.GameDetailResponseMatch m) {
        player1 = m.getP1();
        player2 = m.getP2();
        result = m.getResult();
        id = String.valueOf(m.getMatch_id());
        tournament = m.getTournament();
        tournamentId = m.tournament_id;
    }

    @SerializedName("a")
    String player1;
    @SerializedName("b")
    String player2;
    @SerializedName("c")
    String country1;
    @SerializedName("d")
    String country2;
    @SerializedName("r")
    String result;
    @SerializedName("s")
    String round;
    @SerializedName("p")
    String tournamentId;

    /**
     * Without a SerializedName annotation, Gson reads this from a key named id.
     */
    String id;

    /**
     * Transient, so Java serialization and Gson skip these two; after such a round trip tournament
     * is null and isSwitched is false, while Parcel copies keep both.
     */
    transient Tournament tournament;
    transient boolean isSwitched;

    public String getCountry1() {
        return country1;
    }

    public String getCountry2() {
        return country2;
    }

    public String getId() {
        return id;
    }

    public String getPlayer1() {
        return player1;
    }

    public String getPlayer2() {
        return player2;
    }

    public String getResult() {
        return result;
    }

    public String getRound() {
        return round;
    }

    public Tournament getTournament() {
        return tournament;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public boolean isSwitched() {
        return isSwitched;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSwitched(boolean isSwitched) {
        this.isSwitched = isSwitched;
    }

    public void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }

    /**
     * Parcelable stuff
     */
    public static final Creator<Match> CREATOR = new Creator<Match>() {
        // Starts from the no-argument constructor and lets the helper fill every field in the
        // order it was written.
        public Match createFromParcel(Parcel source) {
            Match target = new Match();
            MatchParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public Match[] newArray(int size) {
            return new Match[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        MatchParcelablePlease.writeToParcel(this, dest, flags);
    }
}
