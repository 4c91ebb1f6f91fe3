package com.quadara.android.old.model.response;

/**
 * The subscription end ("yyyy-MM-dd") that the server accepted.
 */
public class ValidSetResponse {

    private final String validDate;

    public ValidSetResponse(String validDate) {
        this.validDate = validDate;
    }

    public String getValidDate() {
        return validDate;
    }
}
