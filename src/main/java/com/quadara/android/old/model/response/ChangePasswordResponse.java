package com.quadara.android.old.model.response;

/**
 * The new plain password, which the caller hashes and stores once the server accepted it.
 */
public class ChangePasswordResponse {

    private String newPassword;

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
