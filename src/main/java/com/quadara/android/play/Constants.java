/*
 * Shared constants: the API base address and fixed numeric values for games, caching and timing.
 */
package com.quadara.android.play;

import com.quadara.android.ServerSetting;

public class Constants {

    public static final String API_BASE_URL = ServerSetting.url("http://api.example/");

    public static final int GAME_MATCHES = 10;

    /**
     * Evaluates to 43,200,000, computed in int before widening to long.
     */
    public static final long CACHE_DATA_TIME = 1000 * 60 * 60 * 12;

    public static final int ROUND_TIME = 7;

    public static final long RESULT_SHOW_TIME = 3;
}
