/*
 * A player returned by a player search: id, current ranking, sex code, first and last name and
 * nationality, with toString giving the display name.
 */
package com.quadara.android.old.model;

public class QueryPlayer {

    /**
     * All three are plain ints with Java's default of 0 until set; sex is a code that this class
     * does not interpret.
     */
    private int player_id, current_ranking, sex;
    private String first_name, last_name, nat;

    public QueryPlayer() {
    }

    public int getCurrent_ranking() {
        return current_ranking;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getNat() {
        return nat;
    }

    public int getPlayer_id() {
        return player_id;
    }

    public int getSex() {
        return sex;
    }

    public void setCurrent_ranking(int current_ranking) {
        this.current_ranking = current_ranking;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setNat(String nat) {
        this.nat = nat;
    }

    public void setPlayer_id(int player_id) {
        this.player_id = player_id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String toString() {
        // Joins first and last name with a space. String concatenation turns a null part into the
        // text "null", so first "Ana" with last null gives "Ana null".
        return first_name + " " + last_name;
    }


}
