/*
 * Sorts a user's notifications into separate lists for mentions, comments, draw alerts,
 * interesting items and all of them, along with an unread count and two more integers. Each list
 * is stored and returned as the same reference without copying. Changes made through a getter's
 * result therefore show up in this object.
 */
package com.quadara.android.old.model.response;

import com.quadara.android.old.model.UserNotification;

import java.util.List;

public class UserNotificationsResponse {

    private int unreadNotif;
    private int ua;
    private int um;
    private List<UserNotification> listMentions;
    private List<UserNotification> listComments;
    private List<UserNotification> listDrawAlerts;
    private List<UserNotification> listInteresting;
    /**
     * Kept apart from the other four lists, and nothing here builds it from them, so it must be
     * set on its own.
     */
    private List<UserNotification> listAll;

    /**
     * Sets only the unread count. The five lists stay null and ua and um stay 0 until their
     * setters run, so callers must check the lists for null.
     */
    public UserNotificationsResponse(int unreadNotif) {
        this.unreadNotif = unreadNotif;
    }

    public List<UserNotification> getListAll() {
        return listAll;
    }

    public List<UserNotification> getListComments() {
        return listComments;
    }

    public List<UserNotification> getListDrawAlerts() {
        return listDrawAlerts;
    }

    public List<UserNotification> getListInteresting() {
        return listInteresting;
    }

    public List<UserNotification> getListMentions() {
        return listMentions;
    }

    public int getUa() {
        return ua;
    }

    public int getUm() {
        return um;
    }

    public int getUnreadNotif() {
        return unreadNotif;
    }

    public void setListAll(List<UserNotification> listAll) {
        this.listAll = listAll;
    }

    public void setListComments(List<UserNotification> listComments) {
        this.listComments = listComments;
    }

    public void setListDrawAlerts(List<UserNotification> listDrawAlerts) {
        this.listDrawAlerts = listDrawAlerts;
    }

    public void setListInteresting(List<UserNotification> listInteresting) {
        this.listInteresting = listInteresting;
    }

    public void setListMentions(List<UserNotification> listMentions) {
        this.listMentions = listMentions;
    }

    public void setUa(int ua) {
        this.ua = ua;
    }

    public void setUm(int um) {
        this.um = um;
    }

    public void setUnreadNotif(int unreadNotif) {
        this.unreadNotif = unreadNotif;
    }
}
