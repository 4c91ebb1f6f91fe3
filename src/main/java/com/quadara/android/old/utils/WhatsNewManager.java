/*
 * Holds two constants: a starting count of zero and a 60-day window in milliseconds.
 */
package com.quadara.android.old.utils;

import java.util.concurrent.TimeUnit;

public abstract class WhatsNewManager {

    public static final int initialCount = 0;
    public static final long windowMillis = TimeUnit.DAYS.toMillis(60L);

}
