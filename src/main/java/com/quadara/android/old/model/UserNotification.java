package com.quadara.android.old.model;

/**
 * One entry of the notifications feed. type: 1 comment, 2 karma, 3 mention, 4 interesting,
 * 5 draw alert (match_id then holds a tournament id). read is 0 while unread; date is
 * "yyyy-MM-dd hh:mm:ss".
 */
public class UserNotification {

    private int type, comments, read, match_id;
    private String title, description, user, date;

    public int getType() {
        return type;
    }

    public int getComments() {
        return comments;
    }

    public int getRead() {
        return read;
    }

    public int getMatch_id() {
        return match_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUser() {
        return user;
    }

    public String getDate() {
        return date;
    }
}
