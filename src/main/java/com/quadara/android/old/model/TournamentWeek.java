package com.quadara.android.old.model;

/**
 * A week row between tournaments, e.g. "This week" or "Monday, 01. 01. 2024".
 */
public class TournamentWeek extends BaseTournament {

    private String headerTitle;

    public TournamentWeek(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }
}
