/*
 * Turns numeric round ids into display forms: a string resource id for the round's name, a short
 * label for match rows and a short label for tournament draws. The resource lookup uses a sparse
 * map built once when the class loads, while both label methods use fixed switches. The labels
 * cover main-draw ids 1 to 7 and qualifying ids 9 to 17, and the label methods return an empty
 * string for ids outside those sets.
 */
package com.quadara.android.old.model;

import androidx.collection.SparseArrayCompat;

import com.quadara.android.R;

public class Round {

    /**
     * Static map from round id to string resource id. The static initializer fills it through
     * init(), so it is in place before any static method can run.
     */
    private static SparseArrayCompat<Integer> roundNameMap;

    /**
     * Get string by round
     */
    public static int getStringResourceById(int roundId) {

        // Range is checked before the map: any id below 1 or above 17, for example 0 or 20, yields
        // R.string.finals.
        if (roundId < 1 || roundId > 17) return R.string.finals;
        else if (roundId == 8) return R.string.empty;

        if (roundNameMap == null) init();
        // In-range ids with no entry, such as 14, fall back to R.string.empty; for example, 3
        // returns R.string.quaterfinal.
        return roundNameMap.get(roundId, R.string.empty);
    }

    /**
     * Get shortcut by round
     */
    public static String getShortcutById(int roundId) {

        // Main-draw rounds 4 to 7 show as the bare draw size (4 gives "16"), and qualifying rounds
        // carry a Q prefix. 8, 14 and any unlisted id give an empty string, never null.
        switch (roundId) {
            case 1:
                return "F";
            case 2:
                return "SF";
            case 3:
                return "QF";
            case 4:
                return "16";
            case 5:
                return "32";
            case 6:
                return "64";
            case 7:
                return "128";
            case 9:
                return "QFi";
            case 10:
                return "Q16";
            case 11:
                return "Q32";
            case 12:
                return "Q64";
            case 13:
                return "Q128";
            case 15:
                return "Q3";
            case 16:
                return "Q2";
            case 17:
                return "Q1";
            default:
                return "";
        }


    }

    /**
     * Get tournament shortcut by round ID
     */
    public  static String getTournamentShortcutById(int roundId) {
        // Returns the same result as getShortcutById for every id except 4 to 7, which get an R
        // prefix here (4 gives "R16" instead of "16"). A new round id needs a case in both
        // switches.
        switch (roundId) {
            case 1:
                return "F";
            case 2:
                return "SF";
            case 3:
                return "QF";
            case 4:
                return "R16";
            case 5:
                return "R32";
            case 6:
                return "R64";
            case 7:
                return "R128";
            case 9:
                return "QFi";
            case 10:
                return "Q16";
            case 11:
                return "Q32";
            case 12:
                return "Q64";
            case 13:
                return "Q128";
            case 15:
                return "Q3";
            case 16:
                return "Q2";
            case 17:
                return "Q1";
            default:
                return "";
        }
    }

    static {
        init();
    }


    /**
     * Replaces the map with a fresh instance on each call; 14 gets no entry, so
     * getStringResourceById falls back for it.
     */
    private static void init() {
        roundNameMap = new SparseArrayCompat<>();
        roundNameMap.put(1, R.string.finals);
        roundNameMap.put(2, R.string.semifinal);
        roundNameMap.put(3, R.string.quaterfinal);
        roundNameMap.put(4, R.string.last16);
        roundNameMap.put(5, R.string.round32);
        roundNameMap.put(6, R.string.round64);
        roundNameMap.put(7, R.string.round128);
        roundNameMap.put(8, R.string.group);
        roundNameMap.put(9, R.string.qualifyingFinal);
        roundNameMap.put(10, R.string.qualifying16);
        roundNameMap.put(11, R.string.qualifying32);
        roundNameMap.put(12, R.string.qualifying64);
        roundNameMap.put(13, R.string.qualifying128);
        roundNameMap.put(15, R.string.qualifyingRound3);
        roundNameMap.put(16, R.string.qualifyingRound2);
        roundNameMap.put(17, R.string.qualifyingRound1);
    }
}
