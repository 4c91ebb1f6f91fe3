/*
 * Gives each round constant a short code string and an Android string resource id for its label.
 * Each code is unique, including the similar QF and QFi, but label ids can repeat. Code that looks
 * up a constant by code or shows its label reads these two public fields.
 */
package com.quadara.android.myplayers.domain;

import com.quadara.android.R;

public enum Round {
    FINAL("F", R.string.finals),
    SEMIFINAL("SF", R.string.semifinal),
    QUARTERFINAL("QF", R.string.quaterfinal),
    LAST_16("16", R.string.last16),
    ROUND_32("32", R.string.round32),
    ROUND_64("64", R.string.round64),
    ROUND_128("128", R.string.round128),
    GROUP("G", R.string.group),
    QUALIFYING_FINAL("QFi", R.string.qualifyingFinal),
    QUALIFYING_ROUND_16("Q16", R.string.qualifying16),
    QUALIFYING_ROUND_32("Q32", R.string.qualifying32),
    QUALIFYING_ROUND_64("Q64", R.string.qualifying64),
    QUALIFYING_ROUND_128("Q128", R.string.qualifying128),
    QUALIFYING_ROUND_3("QQ", R.string.qualifyingRound3),
    QUALIFYING_ROUND_2("Q2", R.string.qualifyingRound2),
    QUALIFYING_ROUND_1("Q1", R.string.qualifyingRound1),
    /**
     * UNKNOWN is the only constant with an empty code, and it reuses GROUP's label resource, so
     * both show the same text.
     */
    UNKNOWN("", R.string.group);

    public final String code;
    public final int labelRes;

    Round(String code, int labelRes) {
        this.code = code;
        this.labelRes = labelRes;
    }
}
