/*
 * Result of adding a player: a player id, a report and a popularity as strings, and an integer
 * result code, each with a plain getter and setter and no validation.
 */
package com.quadara.android.old.model.response;

public class AddPlayerResponse {
    private int playerId;
    private String report;
    private String popularity;
    private int result;

    public int getPlayerId() {
        return playerId;
    }

    public String getPopularity() {
        return popularity;
    }

    public String getReport() {
        return report;
    }

    public int getResult() {
        return result;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
