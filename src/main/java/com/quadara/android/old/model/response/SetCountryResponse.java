package com.quadara.android.old.model.response;

/**
 * The country code that the server saved in the user's settings.
 */
public class SetCountryResponse {

    private final String country;

    public SetCountryResponse(String country) {
        this.country = country;
    }
}
