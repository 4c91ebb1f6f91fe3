/*
 * A player saved by the user, plus the SQL table name, column names and CREATE statement that
 * store such players locally. Identity rests only on player_id: hashCode returns it and equals
 * compares it.
 */
package com.quadara.android.old.model;

public class MyPlayer {

    private int player_id;
    private String first_name;
    private String last_name;

    public final static String TABLE_NAME = "myPlayers";
    public final static String PLAYER_ID_COL = "playerId";
    public final static String FIRST_NAME_COL = "firstName";
    public final static String LAST_NAME_COL = "lastname";

    /**
     * Builds "CREATE TABLE myPlayers (playerId INTEGER, firstName VARCHAR, lastname VARCHAR)". It
     * declares no key or unique constraint, so the schema itself permits two rows with the same
     * playerId.
     */
    public final static String CREATE_QUERY = "CREATE TABLE " + TABLE_NAME +
            " (" + PLAYER_ID_COL + " INTEGER, " + FIRST_NAME_COL + " VARCHAR, " + LAST_NAME_COL + " VARCHAR) ";

    public MyPlayer() {
    }

    public MyPlayer(int player_id, String first_name, String last_name) {
        this.player_id = player_id;
        this.first_name = first_name;
        this.last_name = last_name;


    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public int getPlayer_id() {
        return player_id;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setPlayer_id(int player_id) {
        this.player_id = player_id;
    }

    @Override
    public int hashCode() {
        // The id itself serves as the hash, so players with equal ids land in the same bucket
        // whatever their names.
        return player_id;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares ids through hashCode only. Two players with id 7 but different names are equal,
        // and null or any other type gives false because of the instanceof check.
        return obj instanceof MyPlayer && obj.hashCode() == hashCode();
    }
}
