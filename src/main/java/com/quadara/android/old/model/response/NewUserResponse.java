/*
 * Holds the id, name and hash of a newly created user, through plain getters and setters with no
 * checks. new_user_id is an int that stays 0 until set, while the two strings stay null.
 */
package com.quadara.android.old.model.response;

public class NewUserResponse {
// ------------------------------ FIELDS ------------------------------

    private int new_user_id;

    private String new_user_name;

    private String user_hash;

// --------------------- GETTER / SETTER METHODS ---------------------

    public int getNew_user_id() {
        return new_user_id;
    }

    public String getNew_user_name() {
        return new_user_name;
    }

    public String getUser_hash() {
        return user_hash;
    }

    public void setNew_user_id(int new_user_id) {
        this.new_user_id = new_user_id;
    }

    public void setNew_user_name(String new_user_name) {
        this.new_user_name = new_user_name;
    }

    public void setUser_hash(String user_hash) {
        this.user_hash = user_hash;
    }
}
