/*
 * Holds one server message and makes it Parcelable so it can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * Parcel is read back by position.
 */
package com.quadara.android.old.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message from the server; message is HTML, date is "yyyy-MM-dd HH:mm:ss". type picks the action
 * button's target and item_id the match, tournament or player it opens.
 */
public class Message implements Parcelable {

    private String title, message, date, action_text;
    private int type, item_id;

    public Message() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, then two ints. A new field
     * has to go in at the same place in both methods.
     */
    protected Message(Parcel in) {
        title = in.readString();
        message = in.readString();
        date = in.readString();
        action_text = in.readString();
        type = in.readInt();
        item_id = in.readInt();
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public String getAction_text() {
        return action_text;
    }

    public int getType() {
        return type;
    }

    public int getItem_id() {
        return item_id;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(date);
        dest.writeString(action_text);
        dest.writeInt(type);
        dest.writeInt(item_id);
    }

    /**
     * Android looks up this static CREATOR by name to rebuild messages from a Parcel, both as
     * single objects and as arrays.
     */
    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
