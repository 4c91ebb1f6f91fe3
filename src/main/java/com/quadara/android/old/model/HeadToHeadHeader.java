package com.quadara.android.old.model;

/**
 * A year row between head-to-head matches.
 */
public class HeadToHeadHeader extends BaseHeadToHead {

    private String year;

    public HeadToHeadHeader(String year) {
        this.year = year;
    }

    public String getYear() {
        return year;
    }
}
