/*
 * Immutable holder for one email address, fixed by the constructor.
 */
package com.quadara.android.old.model.response;

public class PromoResponse {

    private final String email;

    public PromoResponse(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
