/*
 * Mutable record of one match, with fields named for the two players (ids, names, countries,
 * seeds), the tournament (id, name, city, country, level, prize money, surface, round, week),
 * timing and outcome (planned_utc, finished, match_result, status) and counters such as comments
 * and unread. Each field is private and has one getter and one setter that copy the value with no
 * checks. Instances carry no behaviour or invariants of their own.
 */
package com.quadara.android.old.model;

public class WatchdogMatch {
    /**
     * The int fields are stored exactly as given, with no range check, and read as 0 until set.
     */
    private int category;
    private String city;
    private int comments;
    private String country;
    /**
     * The two country ids differ in type: country_1_id is a String while country_2_id is an int,
     * so comparing them means converting one first.
     */
    private String country_1;
    private String country_1_id;
    private String country_2;
    private int country_2_id;
    /**
     * finished is kept as text, not a boolean, and its value is not checked here.
     */
    private String finished;
    /**
     * indoor and junior are ints rather than booleans, and their setters accept any int.
     */
    private int indoor;
    private int junior;
    private int status;
    private int latest;
    private int surface_id;
    private String level;
    private int match_id;
    private String match_result;
    private String milestone;
    /**
     * Each player is an id plus a name in separate fields. Setting one does not change the other,
     * so callers keep the pair consistent.
     */
    private int p1_id;
    private String p1_name;
    private int p2_id;
    private String p2_name;
    /**
     * planned_utc is the only long field, so it can hold values beyond the int range; it reads 0
     * until set.
     */
    private long planned_utc;
    /**
     * Prize money is kept as a String, so it is passed along as received and no arithmetic is done
     * on it here.
     */
    private String prize_money;
    private int round;
    private int seed_1;
    private int seed_2;
    private int tournament_id;
    private String tour_name;
    private String week_id;
    private int unread;
    /**
     * Another name and id pair, kept apart from the p1 and p2 pairs and equally unsynchronised.
     */
    private String player_in_watchdog;
    private int player_in_watchdog_id;

    /**
     * Getters return the stored value directly; String getters return null for fields never set.
     */
    public int getCategory() {
        return category;
    }

    public String getCity() {
        return city;
    }

    public int getComments() {
        return comments;
    }

    public String getCountry() {
        return country;
    }

    public String getCountry_1() {
        return country_1;
    }

    public String getCountry_1_id() {
        return country_1_id;
    }

    public String getCountry_2() {
        return country_2;
    }

    public int getCountry_2_id() {
        return country_2_id;
    }

    public String getFinished() {
        return finished;
    }

    public int getIndoor() {
        return indoor;
    }

    public int getJunior() {
        return junior;
    }

    public int getLatest() {
        return latest;
    }

    public String getLevel() {
        return level;
    }

    public int getMatch_id() {
        return match_id;
    }

    public String getMatch_result() {
        return match_result;
    }

    public String getMilestone() {
        return milestone;
    }

    public int getP1_id() {
        return p1_id;
    }

    public String getP1_name() {
        return p1_name;
    }

    public int getP2_id() {
        return p2_id;
    }

    public String getP2_name() {
        return p2_name;
    }

    public long getPlanned_utc() {
        return planned_utc;
    }

    public String getPlayer_in_watchdog() {
        return player_in_watchdog;
    }

    public int getPlayer_in_watchdog_id() {
        return player_in_watchdog_id;
    }

    public String getPrize_money() {
        return prize_money;
    }

    public int getRound() {
        return round;
    }

    public int getSeed_1() {
        return seed_1;
    }

    public int getSeed_2() {
        return seed_2;
    }

    public int getStatus() {
        return status;
    }

    public int getSurface_id() {
        return surface_id;
    }

    public String getTour_name() {
        return tour_name;
    }

    public int getTournament_id() {
        return tournament_id;
    }

    public int getUnread() {
        return unread;
    }

    public String getWeek_id() {
        return week_id;
    }

    /**
     * Setters overwrite the field with no validation and no notification of any listener.
     */
    public void setCategory(int category) {
        this.category = category;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountry_1(String country_1) {
        this.country_1 = country_1;
    }

    public void setCountry_1_id(String country_1_id) {
        this.country_1_id = country_1_id;
    }

    public void setCountry_2(String country_2) {
        this.country_2 = country_2;
    }

    /**
     * Takes an int to match its field, while setCountry_1_id takes a String.
     */
    public void setCountry_2_id(int country_2_id) {
        this.country_2_id = country_2_id;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    public void setIndoor(int indoor) {
        this.indoor = indoor;
    }

    public void setJunior(int junior) {
        this.junior = junior;
    }

    public void setLatest(int latest) {
        this.latest = latest;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMatch_id(int match_id) {
        this.match_id = match_id;
    }

    public void setMatch_result(String match_result) {
        this.match_result = match_result;
    }

    public void setMilestone(String milestone) {
        this.milestone = milestone;
    }

    public void setP1_id(int p1_id) {
        this.p1_id = p1_id;
    }

    public void setP1_name(String p1_name) {
        this.p1_name = p1_name;
    }

    public void setP2_id(int p2_id) {
        this.p2_id = p2_id;
    }

    public void setP2_name(String p2_name) {
        this.p2_name = p2_name;
    }

    public void setPlanned_utc(long planned_utc) {
        this.planned_utc = planned_utc;
    }

    public void setPlayer_in_watchdog(String player_in_watchdog) {
        this.player_in_watchdog = player_in_watchdog;
    }

    public void setPlayer_in_watchdog_id(int player_in_watchdog_id) {
        this.player_in_watchdog_id = player_in_watchdog_id;
    }

    public void setPrize_money(String prize_money) {
        this.prize_money = prize_money;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setSeed_1(int seed_1) {
        this.seed_1 = seed_1;
    }

    public void setSeed_2(int seed_2) {
        this.seed_2 = seed_2;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSurface_id(int surface_id) {
        this.surface_id = surface_id;
    }

    public void setTour_name(String tour_name) {
        this.tour_name = tour_name;
    }

    public void setTournament_id(int tournament_id) {
        this.tournament_id = tournament_id;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public void setWeek_id(String week_id) {
        this.week_id = week_id;
    }
}
