package com.quadara.android.old.model;

import android.content.Context;

import com.quadara.android.R;

/**
 * Surface ids as the server sends them: 1 hard, 2 carpet, 3 clay, 4 grass; unknown ids count as hard.
 */
public abstract class Surface {

    public static String getNameById(int id, Context context) {
        switch (id) {
            case 2:
                return context.getString(R.string.carpet);
            case 3:
                return context.getString(R.string.clay);
            case 4:
                return context.getString(R.string.grass);
            default:
                return context.getString(R.string.hard);
        }
    }
}
