/*
 * Turns a numeric tournament category into its localized title. Codes 11 and 12 share a title, as
 * do 18 and 19. Any code not listed, such as 1, 2 or 5, falls to the default.
 */
package com.quadara.android.old.utils;

import android.content.Context;

import com.quadara.android.R;

public abstract class TournamentCategories {

    public static String getCategoryName(int category, Context context) {
        int resId;
        switch (category) {
            // default is placed with case 0 and falls into it, so any unlisted code, negative or
            // large, gets the code-0 title instead of throwing. This also ensures resId is set on
            // every path.
            default:
            case 0:
                resId = R.string.tournaments_title_tennis_europe;
                break;
            case 3:
                resId = R.string.ATP;
                break;
            case 4:
                resId = R.string.WTA;
                break;
            case 6:
                resId = R.string.womenITF;
                break;
            case 7:
                resId = R.string.Futures;
                break;
            case 8:
                resId = R.string.ATPChallenger;
                break;
            // Both codes fall through to the same title.
            case 11:
            case 12:
                resId = R.string.tournament_exhibitions;
                break;
            case 13:
                resId = R.string.DavisCup;
                break;
            case 14:
                resId = R.string.FedCup;
                break;
            case 18:
            case 19:
                resId = R.string.juniors;
                break;
            case 20:
                resId = R.string.u12_boys;
                break;
            case 21:
                resId = R.string.u12_girls;
                break;
            case 22:
                resId = R.string.u14_boys;
                break;
            case 23:
                resId = R.string.u14_girls;
                break;
            case 24:
                resId = R.string.u16_boys;
                break;
            case 25:
                resId = R.string.u16_girls;
                break;
        }

        // The string is resolved through the given context, so its language follows that context's
        // configuration.
        return context.getString(resId);
    }

}
