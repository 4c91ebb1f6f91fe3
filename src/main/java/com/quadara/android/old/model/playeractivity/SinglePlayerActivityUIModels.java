/*
 * Pairs a player's Meta with an ordered list of category sections, each holding a key, a title and
 * items.
 */
package com.quadara.android.old.model.playeractivity;

import java.util.List;

public class SinglePlayerActivityUIModels {
    public Meta meta;
    public List<TournamentsCategoryDetail> categories;
}
