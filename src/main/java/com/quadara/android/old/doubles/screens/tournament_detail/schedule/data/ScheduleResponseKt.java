package com.quadara.android.old.doubles.screens.tournament_detail.schedule.data;

import com.quadara.android.old.doubles.screens.tournament_detail.schedule.domain.CourtMatchPlayer;

public abstract class ScheduleResponseKt {

    /**
     * Null first, last and seed become empty strings, but a null country becomes a single space.
     */
    public static final CourtMatchPlayer toCourtMatchPlayer(ApiCourtMatchPlayer apiCourtMatchPlayer) {
        String str;
        String str2 = apiCourtMatchPlayer.getFirst();
        String str3 = "";
        if (str2 == null) {
            str = "";
        } else {
            str = str2;
        }
        String str4 = apiCourtMatchPlayer.getLast();
        if (str4 != null) {
            str3 = str4;
        }
        String str5 = apiCourtMatchPlayer.getCountry();
        String str6 = " ";
        if (str5 != null) {
            str6 = str5;
        }
        String str7 = apiCourtMatchPlayer.getSeed();
        if (str7 != null) {
            // Seed goes third and country fourth in the constructor call.
            return new CourtMatchPlayer(str, str3, str7, str6);
        }
        return new CourtMatchPlayer(str, str3, "", str6);
    }
}
