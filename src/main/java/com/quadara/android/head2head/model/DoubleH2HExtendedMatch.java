/*
 * Public-field holder for one match record: numeric ids and codes, text result fields, and four
 * Player references that callers fill in directly.
 */
package com.quadara.android.head2head.model;

import com.quadara.android.old.model.playeractivity.Player;

public class DoubleH2HExtendedMatch {

    public int match_id;
    public int tournament_id;
    public String year;
    public int status;
    public int highlights;
    public int round;
    public int team_1;
    public int team_2;
    public String result;
    public String finished;

    public Player player_1;
    public Player player_2;
    public Player player_3;
    public Player player_4;

}
