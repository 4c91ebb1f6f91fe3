package com.quadara.android.old.model.response;

/**
 * The id of the user that logged in.
 */
public class LoginResponse {

    private int user_id;

    public int getUser_id() {
        return user_id;
    }
}
