/*
 * Groups a player's tournaments and matches into lists under string keys in two maps, alongside
 * the player's Meta.
 */
package com.quadara.android.old.model.playeractivity;

import java.util.HashMap;
import java.util.List;

public class SinglePlayerActivityResponse {
    public HashMap<String, List<Tournament>> tournaments;
    public HashMap<String, List<Match>>      matches;
    public Meta meta;
}
