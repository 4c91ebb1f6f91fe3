/*
 * Holds one list of LiveRanking players behind a getter; nothing in this class fills it.
 */
package com.quadara.android.old.model.response;

import com.quadara.android.old.model.LiveRanking;

import java.util.List;

public class LiveRankingsResponse {

    List<LiveRanking> players;

    public List<LiveRanking> getPlayers() {
        return players;
    }
}
