/*
 * Ties each of four surface constants to an Android string resource id used for its label.
 */
package com.quadara.android.myplayers.domain;

import com.quadara.android.R;

public enum Surface {
    HARD(R.string.hard),
    CARPET(R.string.carpet),
    CLAY(R.string.clay),
    GRASS(R.string.grass);

    public final int labelRes;

    Surface(int labelRes) {
        this.labelRes = labelRes;
    }
}
