/*
 * A section header in a match list that carries a round's display name, its points text and its
 * numeric round; it subclasses BaseMatchItem so it can sit in the same list as match items.
 */
package com.quadara.android.old.model;

public class MatchHeader extends BaseMatchItem {

    String roundName, roundPoint;

    public MatchHeader(String roundName, String roundPoint, int roundNum) {
        this.roundName = roundName;
        this.roundPoint = roundPoint;
        // roundNum has no field initializer, so the value assigned here stays even though the
        // field is declared below the constructor.
        this.setRoundNum(roundNum);
    }

    private int roundNum;

    public String getRoundName() {
        return roundName;
    }

    public int getRoundNum() {
        return roundNum;
    }

    public String getRoundPoint() {
        return roundPoint;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }

    public void setRoundNum(int roundNum) {
        this.roundNum = roundNum;
    }

    public void setRoundPoint(String roundPoint) {
        this.roundPoint = roundPoint;
    }
}
