/*
 * Plain holder for one match in a player's activity: ids, two Player records, result strings and
 * integer codes, all public and unchecked.
 */
package com.quadara.android.old.model.playeractivity;

public class Match {
    public int    match_id;
    public int    tournament_id;
    public Player player_1;
    public Player player_2;
    public String result;
    public String finished;
    public int    status;
    public int    round;
    public int    highlights;
}
