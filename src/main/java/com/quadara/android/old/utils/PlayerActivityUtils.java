/*
 * Maps the player-activity category codes pro, juniors, u12, u14 and u16 to display strings and to
 * numeric ids. Any other code, including one in different letter case, throws
 * IllegalArgumentException.
 */
package com.quadara.android.old.utils;

import android.content.Context;

import com.quadara.android.R;

/**
 * Static functions needed to show player activity
 */
public abstract class PlayerActivityUtils {

    /**
     * A null category throws NullPointerException from the string switch before the default case
     * can run.
     */
    public static String getCategoryName(Context context, String category) {
        String name;
        switch (category) {
            default: throw new IllegalArgumentException("Invalid category " + category);
            case "pro": name = context.getString(R.string.player_activity_professionals); break;
            case "juniors":  name = context.getString(R.string.player_activity_juniors); break;
            case "u12": name = context.getString(R.string.player_activity_u12); break;
            case "u14": name = context.getString(R.string.player_activity_u14); break;
            case "u16": name = context.getString(R.string.player_activity_u16); break;
        }

        return name;
    }

    /**
     * Ids run from 0 to 4 with the age groups in falling order: u16 is 2, u14 is 3 and u12 is 4.
     * This is the reverse of the case order in getCategoryName, so one must not be inferred from
     * the other.
     */
    public static int categoryToId(String category) {
        switch (category) {
            default: throw new IllegalArgumentException("Invalid category " + category);
            case "pro": return 0;
            case "juniors": return 1;
            case "u16": return 2;
            case "u14": return 3;
            case "u12": return 4;
        }
    }
}
