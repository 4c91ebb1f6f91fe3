/*
 * Holds a set of watched players and two integers. Because players is a HashSet, duplicates
 * collapse according to MyPlayer's equals and hashCode, and getPlayers returns the stored set
 * itself.
 */
package com.quadara.android.old.model.response;

import com.quadara.android.old.model.MyPlayer;

import java.util.HashSet;

public class UserWatchdogPlayersResponse {

    HashSet<MyPlayer> players;
    int ua;
    int um;

    public HashSet<MyPlayer> getPlayers() {
        return players;
    }

    public int getUa() {
        return ua;
    }

    public int getUm() {
        return um;
    }

    public void setPlayers(HashSet<MyPlayer> players) {
        this.players = players;
    }

    public void setUa(int ua) {
        this.ua = ua;
    }

    public void setUm(int um) {
        this.um = um;
    }
}
