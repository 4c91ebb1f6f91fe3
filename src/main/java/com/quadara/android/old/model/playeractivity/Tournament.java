/*
 * Plain tournament record: an id, a name, a surface id, prize money and start date as strings,
 * city and country, integer category and indoor codes, and points as a float.
 */
package com.quadara.android.old.model.playeractivity;

public class Tournament {
    public int    tournament_id;
    public String tour_name;
    public int    surface_id;
    public String prize_money;
    public String start;
    public String city;
    public String country;
    public int category;
    public int indoor;
    public float tournament_points;
}
