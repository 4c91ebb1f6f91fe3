/*
 * Holds two strings, hash and tid, read and written through plain getters and setters with no
 * checks.
 */
package com.quadara.android.old.model.response;

public class FirstRegistrationTokenResponse {

    private String hash;
    private String tid;

    public String getHash() {
        return hash;
    }

    public String getTid() {
        return tid;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
