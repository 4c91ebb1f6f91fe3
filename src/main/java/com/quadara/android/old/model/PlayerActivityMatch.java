/*
 * List item for a player's activity that wraps one Match, sharing the BasePlayerActivityMatch
 * supertype with PlayerActivityHeader.
 */
package com.quadara.android.old.model;

import com.quadara.android.old.model.playeractivity.Match;

public class PlayerActivityMatch extends BasePlayerActivityMatch {

    public Match getMatch() {
        return match;
    }

    Match match;

    public void setMatch(Match match) {
        this.match = match;
    }
}
