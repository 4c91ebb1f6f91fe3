/*
 * Holds a report string, an integer result and a popularity value with plain getters and setters.
 * Popularity is stored as a String, not a number, and nothing here converts it.
 */
package com.quadara.android.old.model.response;

public class RemovePlayerResponse {

    private String report;
    private int result;
    private String popularity;

    public String getPopularity() {
        return popularity;
    }

    public String getReport() {
        return report;
    }

    public int getResult() {
        return result;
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
