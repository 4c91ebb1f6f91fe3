/*
 * Holds the raw doubles match list and a separately processed list of BaseMatchItem.
 * matchesProcessed stays null until setMatchesProcessed is called, and matches has no setter here.
 */
package com.quadara.android.old.model.response;

import com.quadara.android.old.model.BaseMatchItem;
import com.quadara.android.old.model.DoubleMatch;

import java.util.List;

public class DoublesResponse {

    List<DoubleMatch> matches;
    List<BaseMatchItem> matchesProcessed;

    public List<DoubleMatch> getMatches() {
        return matches;
    }

    public List<BaseMatchItem> getMatchesProcessed() {
        return matchesProcessed;
    }

    public void setMatchesProcessed(List<BaseMatchItem> matchesProcessed) {
        this.matchesProcessed = matchesProcessed;
    }
}
