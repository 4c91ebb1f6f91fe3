/*
 * Section header among tournament list items that carries a title and an optional subtitle.
 */
package com.quadara.android.old.model;

public class TournamentHeader extends BaseTournament {

    private String tournamentName;

    /**
     * The one-argument form leaves subtitle null, so callers of getSubtitle must handle null.
     */
    public TournamentHeader(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    private String subtitle;

    public TournamentHeader(String tournamentName, String subtitle) {
        // Goes through the setter for the name, which only assigns it, so both constructors store
        // the name the same way.
        this.setTournamentName(tournamentName);
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
