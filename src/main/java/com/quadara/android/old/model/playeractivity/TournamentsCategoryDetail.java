/*
 * One category section: its key, a title and the list of BasePlayerActivityMatch items under it.
 */
package com.quadara.android.old.model.playeractivity;

import com.quadara.android.old.model.BasePlayerActivityMatch;

import java.util.List;

public class TournamentsCategoryDetail {
    public String key;
    public String title;
    public List<BasePlayerActivityMatch> items;
}
