/*
 * Holds the data of one match as a plain mutable bean: the two players (ids, names, rankings,
 * seeds, countries), the tournament around it (city, prize money, cuts, surface), scheduling and
 * result text, and reaction and comment counters. Nothing is derived or checked, and each getter
 * returns exactly what its setter stored. Fields that were never set keep Java defaults: 0 for
 * numbers and null for strings. No field depends on another, so callers may fill them in any
 * order.
 */
package com.quadara.android.old.model;

public class MatchDetail {

    /**
     * Plain int with no range check. An unset value reads 0, so a stored 0 and a never-set value
     * look the same to callers.
     */
    private int user_emotion;
    /**
     * round, category and status are int codes that this class stores as given and never maps or
     * checks.
     */
    private int match_id, round, category, status;
    /**
     * Each counter is stored, not computed. Setting wows does not change comments_count or any
     * other counter, and nothing rejects a negative value.
     */
    private int wows, loves, ups, downs, comments_count, ua, um, indoor, tournament_id, surface_id;
    private int p1_id, country_1_id, country_2_id, p2_id;
    /**
     * The only long field; its getter and setter pass the value through unchanged, and an unset
     * value reads 0.
     */
    private long planned_utc;
    /**
     * Seeds, start, points and the defending champion are kept as text. Any numeric comparison or
     * ordering on them must parse the strings first, and each is null until set.
     */
    private String seed_1, seed_2, start, points, defending_champion;
    private String latest, prize_money, city, country, country_2, country_1, tour_name, md_cut, q_cut;
    private String  level, h2h;
    private String match_result, finished;
    /**
     * Full names and first/last parts are independent fields. Setting p1_first or p1_last leaves
     * p1_name untouched, and the reverse also holds, so a caller that changes one form must set
     * the other itself. Rankings are strings here too.
     */
    private String p1_last, p1_first, p1_ranking, p1_name,  p2_first, p2_last, p2_name, p2_ranking;
    private int user_watching;
/*    1 - finale,
                2 - semifinale,
                3 - četvrtfinale,
                4 - 1/8,
                5 - 1/16,
                6 - 1/32,
                7 - 1/64*/

    public MatchDetail() {
    }

    public int getDowns() {
        return downs;
    }

    public int getLoves() {
        return loves;
    }

    public int getMatch_id() {
        return match_id;
    }

    public int getP1_id() {
        return p1_id;
    }

    public String getP1_name() {
        return p1_name;
    }

    public String getP1_ranking() {
        return p1_ranking;
    }

    public int getP2_id() {
        return p2_id;
    }

    public String getP2_name() {
        return p2_name;
    }

    public String getP2_ranking() {
        return p2_ranking;
    }

    public String getPoints() {
        return points;
    }

    public int getRound() {
        return round;
    }

    public String getSeed_1() {
        return seed_1;
    }

    public String getSeed_2() {
        return seed_2;
    }

    public String getStart() {
        return start;
    }

    public int getStatus() {
        return status;
    }

    public int getTournament_id() {
        return tournament_id;
    }

    public int getUa() {
        return ua;
    }

    public int getUm() {
        return um;
    }

    public int getUps() {
        return ups;
    }

    public int getUser_emotion() {
        return user_emotion;
    }

    public int getWows() {
        return wows;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getP1_last() {
        return p1_last;
    }

    public String getP1_first() {
        return p1_first;
    }

    public String getP2_last() {
        return p2_last;
    }

    public String getP2_first() {
        return p2_first;
    }

    public String getPrize_money() {
        return prize_money;
    }

    public String getTour_name() {
        return tour_name;
    }

    public int getCategory() {
        return category;
    }

    public String getCountry_1() {
        return country_1;
    }

    public int getCountry_1_id() {
        return country_1_id;
    }

    public String getCountry_2() {
        return country_2;
    }

    public int getCountry_2_id() {
        return country_2_id;
    }

    public String getH2h() {
        return h2h;
    }

    /**
     * latest has a getter but no setter in this class, so code in this class never assigns it.
     */
    public String getLatest() {
        return latest;
    }

    public int getUser_watching() {
        return user_watching;
    }

    public int getComments_count() {
        return comments_count;
    }

    public String getMatch_result() {
        return match_result;
    }

    /**
     * surface_id and indoor come back as raw ints; this class attaches no meaning to either code.
     */
    public int getSurface_id() {
        return surface_id;
    }

    public String getMd_cut() {
        return md_cut;
    }

    public String getQ_cut() {
        return q_cut;
    }

    public int getIndoor() {
        return indoor;
    }

    /**
     * finished is a String, not a boolean, and this class does not interpret its content.
     */
    public String getFinished() {
        return finished;
    }

    public String getLevel() {
        return level;
    }

    public long getPlanned_utc() {
        return planned_utc;
    }

    public String getDefending_champion() {
        return defending_champion;
    }

    public void setMd_cut(String md_cut) {
        this.md_cut = md_cut;
    }

    public void setQ_cut(String q_cut) {
        this.q_cut = q_cut;
    }

    public void setMatch_result(String match_result) {
        this.match_result = match_result;
    }

    public void setSurface_id(int surface_id) {
        this.surface_id = surface_id;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * country is separate from country_1 and country_2, so setting it changes neither player's
     * country.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountry_1(String country_1) {
        this.country_1 = country_1;
    }

    public void setCountry_1_id(int country_1_id) {
        this.country_1_id = country_1_id;
    }

    public void setCountry_2(String country_2) {
        this.country_2 = country_2;
    }

    public void setCountry_2_id(int country_2_id) {
        this.country_2_id = country_2_id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setP1_last(String p1_last) {
        this.p1_last = p1_last;
    }

    public void setP1_first(String p1_first) {
        this.p1_first = p1_first;
    }

    public void setP2_last(String p2_last) {
        this.p2_last = p2_last;
    }

    public void setP2_first(String p2_first) {
        this.p2_first = p2_first;
    }

    public void setPrize_money(String prize_money) {
        this.prize_money = prize_money;
    }

    public void setTour_name(String tour_name) {
        this.tour_name = tour_name;
    }

    public void setMatch_id(int match_id) {
        this.match_id = match_id;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setDowns(int downs) {
        this.downs = downs;
    }

    public void setP1_id(int p1_id) {
        this.p1_id = p1_id;
    }

    public void setP1_name(String p1_name) {
        this.p1_name = p1_name;
    }

    public void setP1_ranking(String p1_ranking) {
        this.p1_ranking = p1_ranking;
    }

    public void setP2_id(int p2_id) {
        this.p2_id = p2_id;
    }

    public void setP2_name(String p2_name) {
        this.p2_name = p2_name;
    }

    public void setP2_ranking(String p2_ranking) {
        this.p2_ranking = p2_ranking;
    }

    public void setPlanned_utc(long planned_utc) {
        this.planned_utc = planned_utc;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setSeed_1(String seed_1) {
        this.seed_1 = seed_1;
    }

    public void setSeed_2(String seed_2) {
        this.seed_2 = seed_2;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTournament_id(int tournament_id) {
        this.tournament_id = tournament_id;
    }

    /**
     * Stored as given. No check ties it to the wows, loves, ups or downs counters.
     */
    public void setUser_emotion(int user_emotion) {
        this.user_emotion = user_emotion;
    }

    public void setWows(int wows) {
        this.wows = wows;
    }

    public void setLoves(int loves) {
        this.loves = loves;
    }

    public void setUps(int ups) {
        this.ups = ups;
    }

    public void setUser_watching(int user_watching) {
        this.user_watching = user_watching;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public void setH2h(String h2h) {
        this.h2h = h2h;
    }

    public void setIndoor(int indoor) {
        this.indoor = indoor;
    }

    public void setUm(int um) {
        this.um = um;
    }

    public void setUa(int ua) {
        this.ua = ua;
    }

    public void setDefending_champion(String defending_champion) {
        this.defending_champion = defending_champion;
    }
}
