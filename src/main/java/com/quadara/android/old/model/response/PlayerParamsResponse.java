/*
 * Holds an int array of attributes, a double array of averages and a note, through plain getters
 * and setters. The getters return the stored arrays themselves, and the setters keep the arrays
 * they are given, so writes into those arrays change this object.
 */
package com.quadara.android.old.model.response;

public class PlayerParamsResponse {

    protected static final String TAG = PlayerParamsResponse.class.getSimpleName();

    private int[] attributes;
    private double[] averages;
    private String note;

    public int[] getAttributes() {
        return attributes;
    }

    public double[] getAverages() {
        return averages;
    }

    public String getNote() {
        return note;
    }

    public void setAttributes(int[] attributes) {
        this.attributes = attributes;
    }

    public void setAverages(double[] averages) {
        this.averages = averages;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
