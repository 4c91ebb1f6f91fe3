/*
 * Holds two package-private ints, ua and um, each with a plain getter and setter.
 */
package com.quadara.android.old.model.response;

public class ClearNotificationsResponse {
    int ua;
    int um;

    public int getUa() {
        return ua;
    }

    public int getUm() {
        return um;
    }

    public void setUa(int ua) {
        this.ua = ua;
    }

    public void setUm(int um) {
        this.um = um;
    }
}
