/*
 * Header row for a player's activity list, holding one tournament's details: id, city, country,
 * start date, surface, indoor flag, points and a tour name. It extends BasePlayerActivityMatch so
 * headers and matches can share one list.
 */
package com.quadara.android.old.model;

public class PlayerActivityHeader extends BasePlayerActivityMatch{

    /**
     * setTourName writes and getTourName reads the prizeMoney field. No other member touches it,
     * so it returns whatever tour name was last set.
     */
    private String prizeMoney, country;
    private String city;
    private String startDate;
    private int tournamentId;
    private int surface;
    private int indoor;
    /**
     * Points are a float, unlike the int ids and codes. The field is package-private, so classes
     * in this package can read or write it without the accessors.
     */
    float points;

    /**
     * All fields start at Java defaults (null, 0, 0.0f) until their setters are called.
     */
    public PlayerActivityHeader() {
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public int getIndoor() {
        return indoor;
    }

    public float getPoints() {
        return points;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getSurface() {
        return surface;
    }

    public String getTourName() {
        return prizeMoney;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIndoor(int indoor) {
        this.indoor = indoor;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSurface(int surface) {
        this.surface = surface;
    }

    public void setTourName(String prizeMoney) {
        this.prizeMoney = prizeMoney;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }



}
