/*
 * Maps one game result between the SQLite "results" table and a Java object: CREATE_TABLE gives
 * the schema, getContentValues supplies a row to write, and the Cursor constructor reads one back.
 * Written values leave out _id and synced, so the database fills _id and synced starts at its
 * default of 0.
 */
package com.quadara.android.play;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

public class GameResultDBModel {
    public static final String TAG = GameResultDBModel.class.getName();

    public static final String TABLE_NAME = "results";

    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
            BaseColumns._ID + " integer primary key, matches text, score text, " +
            "duration text, synced number default 0)";

    int id;
    String matches;
    String score;
    String duration;

    /**
     * Parameter order is score, matches, duration, unlike the id constructor below, which takes
     * matches first.
     */
    public GameResultDBModel(String score, String matches, String duration) {
        this.score = score;
        this.matches = matches;
        this.duration = duration;
    }

    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();
        cv.put("score", score);
        cv.put("matches", matches);
        cv.put("duration", duration);
        return cv;
    }

    public int getId() {
        return id;
    }

    public String getMatches() {
        return matches;
    }

    public String getScore() {
        return score;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * Leaves duration null.
     */
    public GameResultDBModel(String matches, String score, int id) {
        this.matches = matches;
        this.score = score;
        this.id = id;
    }

    /**
     * Reads the cursor's current row, so the caller must have moved it onto a row first.
     */
    public GameResultDBModel(Cursor c) {
        this.matches = c.getString(c.getColumnIndex("matches"));
        this.id = c.getInt(c.getColumnIndex(BaseColumns._ID));
        this.score = c.getString(c.getColumnIndex("score"));
        this.duration = c.getString(c.getColumnIndex("duration"));
    }
}
