/*
 * Describes a tournament by four strings: city, info, country and surface. Gson reads it from
 * single-letter JSON keys, Java serialization can store it, and Android Parcels carry it through
 * TournamentParcelablePlease. Match holds one in a transient field and writes it into its own
 * Parcel, so this type's parcel layout is nested inside a Match's.
 */
package com.quadara.android.old.model.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tournament implements Serializable, Parcelable {

    public static final String TAG = Tournament.class.getCanonicalName();

    public Tournament(String city, String info, String country, String surface) {
        this.city = city;
        this.info = info;
        this.country = country;
        this.surface = surface;
    }

    @SerializedName("k")
    String city;
    @SerializedName("n")
    String info;
    @SerializedName("l")
    String country;
    @SerializedName("m")
    String surface;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getInfo() {
        return info;
    }

    public String getSurface() {
        return surface;
    }

    /**
     * Parcelable stuff
     */
    public static final Creator<Tournament> CREATOR = new Creator<Tournament>() {
        public Tournament createFromParcel(Parcel source) {
            Tournament target = new Tournament();
            TournamentParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public Tournament[] newArray(int size) {
            return new Tournament[size];
        }
    };

    /**
     * Needed by CREATOR, which fills the empty object from the Parcel afterwards; all four fields
     * stay null until then.
     */
    public Tournament() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        TournamentParcelablePlease.writeToParcel(this, dest, flags);
    }
}
