/*
 * Wraps the list of highlight groups for a match, holding the reference it was given.
 */
package com.quadara.android.old.model;

import java.util.List;

public class MatchHighlights {

    List<MatchHighlightGroup> highlights;
    public final static String TAG = MatchHighlights.class.getCanonicalName();

    public MatchHighlights(List<MatchHighlightGroup> highlights) {
        // Keeps the caller's list reference, so later changes to that list show through
        // getHighlights.
        this.highlights = highlights;
    }

    public List<MatchHighlightGroup> getHighlights() {
        return highlights;
    }
}
