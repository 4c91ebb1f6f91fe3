/*
 * Carries one string, newUsername, readable through the public field or through the getter.
 */
package com.quadara.android.old.model.response;

public class ChangeUsernameResponse {

    public String newUsername;

    public String getNewUsername() {
        return newUsername;
    }

    public void setNewUsername(String newUsername) {
        this.newUsername = newUsername;
    }
}
