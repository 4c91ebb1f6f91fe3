/*
 * Serializable container of matches and tournaments keyed by String, the object GameHelper writes
 * to and reads from its cache file; its getters return the live maps.
 */
package com.quadara.android.old.model.game;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class GameInfo implements Serializable {
    public static final String TAG = GameInfo.class.getCanonicalName();

    Map<String, Match> matches;
    HashMap<String, Tournament> tournaments;
    public Map<String, Match> getMatches() {
        return matches;
    }

    public Map<String, Tournament> getTournaments() {
        return tournaments;
    }
}
