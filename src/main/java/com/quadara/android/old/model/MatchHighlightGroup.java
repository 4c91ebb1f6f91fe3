/*
 * Groups highlight items under an id and a title. hasValidPlayerId separates real ids from 0 and
 * from one reserved sentinel id.
 */
package com.quadara.android.old.model;

import java.util.List;

public class MatchHighlightGroup {

    long id;
    String title;
    public final static String TAG = MatchHighlightGroup.class.getCanonicalName();

    List<Highlight> items;

    /**
     * Sentinel id that marks a group as not belonging to a player; it is larger than the int
     * range, which is why the id is a long.
     */
    private final static long PRIZE_MONEY_ID = 9999999999l;

    public MatchHighlightGroup(long id, String title, List<Highlight> items) {
        this.id = id;
        this.title = title;
        this.items = items;
    }

    public long getId() {
        return id;
    }

    public List<Highlight> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns false for 0 and for the sentinel, for example 9999999999 gives false and 12345 gives
     * true.
     */
    public boolean hasValidPlayerId() {
        return id != 0 && id != PRIZE_MONEY_ID;
    }


}
