/*
 * Converts an API player into a domain CourtMatchPlayer, replacing each missing field with a
 * placeholder so no null string reaches the constructor.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.data;

import com.quadara.android.old.doubles.screens.tournament_detail.schedule.domain.CourtMatchPlayer;

public abstract class ScheduleResponseKt {

    /**
     * The argument itself must be non-null, since its getters are called directly.
     */
    public static final CourtMatchPlayer toCourtMatchPlayer(ApiCourtMatchPlayer apiCourtMatchPlayer) {
        String first;
        String apiFirst = apiCourtMatchPlayer.getFirst();
        String last = "";
        if (apiFirst == null) {
            first = "";
        } else {
            first = apiFirst;
        }
        String apiLast = apiCourtMatchPlayer.getLast();
        if (apiLast != null) {
            last = apiLast;
        }
        String apiCountry = apiCourtMatchPlayer.getCountry();
        // A missing country becomes a single space, unlike the empty string used for the other
        // fields.
        String country = " ";
        if (apiCountry != null) {
            country = apiCountry;
        }
        String seed = apiCourtMatchPlayer.getSeed();
        if (seed != null) {
            return new CourtMatchPlayer(first, last, seed, country);
        }
        return new CourtMatchPlayer(first, last, "", country);
    }
}
