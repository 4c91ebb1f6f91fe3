/*
 * Carries one tournament's details and its match list. An instance is either built empty and
 * filled through setters, or built from a string-to-string map. From the map, text values are
 * copied as given, while the numeric keys surface_id, indoor, tournament_id and sibling are parsed
 * to int, with 0 used for any missing or unreadable value. The map constructor never sets matches,
 * so it stays null until setMatches is called. surface_id can be reached under two names,
 * getSurface/setSurface and getSurface_id/setSurface_id, and both pairs read and write the same
 * field.
 */
package com.quadara.android.old.model.response;

import com.quadara.android.old.model.BaseMatchItem;

import java.util.HashMap;
import java.util.List;

public class GetMatchesResponse {

    String city;
    private String country;
    private String defending_champion;
    List<BaseMatchItem> matches;
    private String md_cut;
    String prize_money;
    private String q_cut;
    private String start_date;
    int surface_id;
    private int indoor;
    private int tournament_id;
    private String tour;
    private int sibling;

    public GetMatchesResponse() {

    }

    /**
     * Keys absent from the map come back from get as null, so the matching String fields stay
     * null, while the int fields fall back to 0 through tryToGetInt. A null map throws
     * NullPointerException at the first get.
     */
    public GetMatchesResponse(HashMap<String, String> map) {


        this.city = map.get("city");
        this.prize_money = map.get("prize_money");
        this.surface_id = tryToGetInt(map, "surface_id");

        this.indoor = tryToGetInt(map, "indoor");
        this.tournament_id = tryToGetInt(map, "tournament_id");

        this.q_cut = map.get("q_cut");
        this.md_cut = map.get("md_cut");
        this.tour = map.get("tour");
        this.start_date = map.get("start_date");
        this.country = map.get("country");
        this.defending_champion = map.get("defending_champion");
        this.sibling = tryToGetInt(map, "sibling");
    }

    /**
     * Integer.parseInt throws on null, on empty text and on anything it cannot read, such as
     * "12a", " 5" with a leading space, or "3000000000", which is past the int range. The catch
     * turns each of these into 0, so a result of 0 cannot be told apart from a real value of 0.
     */
    private int tryToGetInt(HashMap<String, String> map, String key) {
        try {
            return Integer.parseInt(map.get(key));
        } catch (Exception e) {
            return 0;
        }
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDefending_champion() {
        return defending_champion;
    }

    public int getIndoor() {
        return indoor;
    }

    public List<BaseMatchItem> getMatches() {
        return matches;
    }

    public String getMd_cut() {
        return md_cut;
    }

    public String getPrize_money() {
        return prize_money;
    }

    public String getQ_cut() {
        return q_cut;
    }

    public int getSibling() {
        return sibling;
    }

    public String getStart_date() {
        return start_date;
    }

    /**
     * Alias of getSurface_id: both read surface_id, just as setSurface and setSurface_id both
     * write it.
     */
    public int getSurface() {
        return surface_id;
    }

    public int getSurface_id() {
        return surface_id;
    }

    public String getTour() {
        return tour;
    }

    public int getTournament_id() {
        return tournament_id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDefending_champion(String defending_champion) {
        this.defending_champion = defending_champion;
    }

    public void setIndoor(int indoor) {
        this.indoor = indoor;
    }

    public void setMatches(List<BaseMatchItem> matches) {
        this.matches = matches;
    }

    public void setMd_cut(String md_cut) {
        this.md_cut = md_cut;
    }

    public void setPrize_money(String prize_money) {
        this.prize_money = prize_money;
    }

    public void setQ_cut(String q_cut) {
        this.q_cut = q_cut;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setSurface(int surface) {
        this.surface_id = surface;
    }

    public void setSurface_id(int surface_id) {
        this.surface_id = surface_id;
    }

    public void setTour(String tour) {
        this.tour = tour;
    }

    public void setTournament_id(int tournament_id) {
        this.tournament_id = tournament_id;
    }
}
