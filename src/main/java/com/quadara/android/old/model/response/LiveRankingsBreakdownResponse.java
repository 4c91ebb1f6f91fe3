/*
 * Models a live-ranking breakdown for one player: singles and doubles tournament lists, plus a
 * Meta record of names, rankings, latest match and point changes. Apart from Meta.setMy_player,
 * the types have getters only, so their fields are filled from outside each class. Each of the
 * three classes defines equals and hashCode over the same chosen subset of fields, so equal
 * objects hash alike even though some fields are left out of both. Meta keeps points as double but
 * hands them out as int through truncating getters. Tournament.getTournament_id falls back to
 * presso_id when tournament_id is 0.
 */
package com.quadara.android.old.model.response;

import java.util.List;

public class LiveRankingsBreakdownResponse {

    List<Tournament> tournaments;
    List<Tournament> tournaments_doubles;
    Meta meta;

    /**
     * Equality rests on tournaments and meta alone, each compared null-safely. tournaments_doubles
     * is not compared, so two responses that differ only in their doubles lists are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LiveRankingsBreakdownResponse)) return false;

        LiveRankingsBreakdownResponse that = (LiveRankingsBreakdownResponse) o;

        // Two null lists count as equal; one null and one non-null do not.
        if (tournaments != null ? !tournaments.equals(that.tournaments) : that.tournaments != null)
            return false;
        return meta != null ? meta.equals(that.meta) : that.meta == null;

    }

    /**
     * Returns the tournaments_doubles list under a different name; no other member reads that
     * field.
     */
    public List<Tournament> getDoubleTournaments() {
        return tournaments_doubles;
    }

    public Meta getMeta() {
        return meta;
    }

    public List<Tournament> getTournaments() {

        return tournaments;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, multiplying by 31 and counting null as 0. A field
        // added to one of the two methods has to be added to the other.
        int result = tournaments != null ? tournaments.hashCode() : 0;
        result = 31 * result + (meta != null ? meta.hashCode() : 0);
        return result;
    }


    /**
     * Per-player ranking record whose point fields are doubles, while their getters return int.
     */
    public static class Meta {

        String add_city;
        String add_doubles_city;
        double add_doubles_points;
        String add_doubles_prize_money;
        int add_doubles_tournament_id;
        double add_points;
        String add_prize_money;
        int add_tournament_id;
        String country;
        String first;
        int id;
        String last;
        String latest_match;
        int latest_match_id;
        String latest_match_status;
        /**
         * Unlike the other ids, latest_tournament_id is held as a String.
         */
        String latest_tournament_id;
        String live_delta;
        String live_ranking;
        boolean my_player;
        String off_city;
        String off_doubles_city;
        double off_doubles_points;
        String off_doubles_prize_money;
        int off_doubles_tournament_id;
        double off_points;
        String off_prize_money;
        int off_tournament_id;
        String ranking;
        String ranking_12m;
        String ranking_6m;
        double ranking_points;
        double total_points;

        /**
         * Compares 24 of the 32 fields. The eight add_ fields are left out of both equals and
         * hashCode, so two records that differ only in add_ values are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Meta)) return false;

            Meta meta = (Meta) o;

            // Most primitive fields are checked before the strings, so a mismatch in id, my_player
            // or the point values returns early without any string comparison.
            if (id != meta.id) return false;
            if (my_player != meta.my_player) return false;
            if (latest_match_id != meta.latest_match_id) return false;
            // Doubles are compared with the plain != operator, so 12.0 matches 12.0 but not
            // 12.000001.
            if (ranking_points != meta.ranking_points) return false;
            if (total_points != meta.total_points) return false;
            if (off_points != meta.off_points) return false;
            if (off_tournament_id != meta.off_tournament_id) return false;
            if (first != null ? !first.equals(meta.first) : meta.first != null) return false;
            if (last != null ? !last.equals(meta.last) : meta.last != null) return false;
            if (country != null ? !country.equals(meta.country) : meta.country != null)
                return false;
            if (ranking != null ? !ranking.equals(meta.ranking) : meta.ranking != null)
                return false;
            if (live_ranking != null ? !live_ranking.equals(meta.live_ranking) : meta.live_ranking != null)
                return false;
            if (live_delta != null ? !live_delta.equals(meta.live_delta) : meta.live_delta != null)
                return false;
            if (latest_match != null ? !latest_match.equals(meta.latest_match) : meta.latest_match != null)
                return false;
            if (latest_tournament_id != null ? !latest_tournament_id.equals(meta.latest_tournament_id) : meta.latest_tournament_id != null)
                return false;
            if (latest_match_status != null ? !latest_match_status.equals(meta.latest_match_status) : meta.latest_match_status != null)
                return false;
            if (ranking_12m != null ? !ranking_12m.equals(meta.ranking_12m) : meta.ranking_12m != null)
                return false;
            if (ranking_6m != null ? !ranking_6m.equals(meta.ranking_6m) : meta.ranking_6m != null)
                return false;
            if (off_city != null ? !off_city.equals(meta.off_city) : meta.off_city != null)
                return false;
            if (off_doubles_points != meta.off_doubles_points) return false;
            if (off_doubles_tournament_id != meta.off_doubles_tournament_id) return false;
            if (off_doubles_city != null ? !off_doubles_city.equals(meta.off_doubles_city) : meta.off_doubles_city != null)
                return false;
            if (off_doubles_prize_money != null ? !off_doubles_prize_money.equals(meta.off_doubles_prize_money) : meta.off_doubles_prize_money != null)
                return false;
            return off_prize_money != null ? off_prize_money.equals(meta.off_prize_money) : meta.off_prize_money == null;

        }

        public String getAdd_city() {
            return add_city;
        }

        public String getAdd_doubles_city() {
            return add_doubles_city;
        }

        /**
         * The narrowing cast truncates toward zero, so 12.75 becomes 12 and -3.9 becomes -3.
         * Values above Integer.MAX_VALUE become Integer.MAX_VALUE, and NaN becomes 0.
         */
        public int getAdd_doubles_points() {
            return (int) add_doubles_points;
        }

        public String getAdd_doubles_prize_money() {
            return add_doubles_prize_money;
        }

        public int getAdd_doubles_tournament_id() {
            return add_doubles_tournament_id;
        }

        /**
         * Truncates like getAdd_doubles_points, so 7.5 points reads as 7.
         */
        public int getAdd_points() {
            return (int) add_points;
        }

        public String getAdd_prize_money() {
            return add_prize_money;
        }

        public int getAdd_tournament_id() {
            return add_tournament_id;
        }

        public String getCountry() {
            return country;
        }

        public String getFirst() {
            return first;
        }

        public int getId() {
            return id;
        }

        public String getLast() {
            return last;
        }

        public String getLatest_match() {
            return latest_match;
        }

        public int getLatest_match_id() {
            return latest_match_id;
        }

        public String getLatest_match_status() {
            return latest_match_status;
        }

        public String getLatest_tournament_id() {
            return latest_tournament_id;
        }

        public String getLive_delta() {
            return live_delta;
        }

        public String getLive_ranking() {
            return live_ranking;
        }

        public String getOff_city() {
            return off_city;
        }

        public String getOff_doubles_city() {
            return off_doubles_city;
        }

        /**
         * Truncates toward zero, like the other point getters.
         */
        public int getOff_doubles_points() {
            return (int) off_doubles_points;
        }

        public String getOff_doubles_prize_money() {
            return off_doubles_prize_money;
        }

        public int getOff_doubles_tournament_id() {
            return off_doubles_tournament_id;
        }

        /**
         * Truncates toward zero, so 40.9 reads as 40.
         */
        public int getOff_points() {
            return (int) off_points;
        }

        public String getOff_prize_money() {
            return off_prize_money;
        }

        public int getOff_tournament_id() {
            return off_tournament_id;
        }

        public String getRanking() {
            return ranking;
        }

        public String getRanking_12m() {
            return ranking_12m;
        }

        public String getRanking_6m() {
            return ranking_6m;
        }

        /**
         * The result is truncated to int, but equals and hashCode use the full double. Two records
         * whose getters both return 100 can therefore be unequal, for example with stored values
         * of 100.2 and 100.7.
         */
        public int getRanking_points() {
            return (int) ranking_points;
        }

        /**
         * Truncates toward zero, like the other point getters.
         */
        public int getTotal_points() {
            return (int) total_points;
        }

        /**
         * Folds the same 24 fields as equals, starting from id and multiplying by 31 at each step.
         * Each double goes through Double.doubleToLongBits, and its high 32 bits are XORed into
         * the low 32 before the cast to int. For example, 1.0 has the bits 0x3FF0000000000000,
         * which fold to 0x3FF00000, or 1072693248.
         */
        @Override
        public int hashCode() {
            int result;
            long temp;
            result = id;
            result = 31 * result + (first != null ? first.hashCode() : 0);
            result = 31 * result + (last != null ? last.hashCode() : 0);
            result = 31 * result + (country != null ? country.hashCode() : 0);
            result = 31 * result + (my_player ? 1 : 0);
            result = 31 * result + (ranking != null ? ranking.hashCode() : 0);
            result = 31 * result + (live_ranking != null ? live_ranking.hashCode() : 0);
            result = 31 * result + (live_delta != null ? live_delta.hashCode() : 0);
            result = 31 * result + (latest_match != null ? latest_match.hashCode() : 0);
            result = 31 * result + latest_match_id;
            result = 31 * result + (latest_tournament_id != null ? latest_tournament_id.hashCode() : 0);
            result = 31 * result + (latest_match_status != null ? latest_match_status.hashCode() : 0);
            result = 31 * result + (ranking_12m != null ? ranking_12m.hashCode() : 0);
            result = 31 * result + (ranking_6m != null ? ranking_6m.hashCode() : 0);
            temp = Double.doubleToLongBits(ranking_points);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(total_points);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(off_points);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + off_tournament_id;
            result = 31 * result + (off_city != null ? off_city.hashCode() : 0);
            result = 31 * result + (off_prize_money != null ? off_prize_money.hashCode() : 0);
            temp = Double.doubleToLongBits(off_doubles_points);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + off_doubles_tournament_id;
            result = 31 * result + (off_doubles_city != null ? off_doubles_city.hashCode() : 0);
            result = 31 * result + (off_doubles_prize_money != null ? off_doubles_prize_money.hashCode() : 0);
            return result;
        }

        /**
         * my_player is the only Meta field with a setter, so it can change after the record is
         * filled, and changing it also changes the results of equals and hashCode.
         */
        public boolean isMy_player() {
            return my_player;
        }

        public void setMy_player(boolean my_player) {
            this.my_player = my_player;
        }
    }

    /**
     * One tournament row in a breakdown list; points and prize_money are kept as text.
     */
    public static class Tournament {

        String city;
        int counted;
        int old;
        String points;
        int presso_id;
        String prize_money;
        String round;
        int tournament_id;

        /**
         * Compares seven fields, leaving out presso_id. It uses the raw tournament_id field, not
         * the fallback value that getTournament_id returns.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Tournament)) return false;

            Tournament that = (Tournament) o;

            if (tournament_id != that.tournament_id) return false;
            if (counted != that.counted) return false;
            if (old != that.old) return false;
            if (city != null ? !city.equals(that.city) : that.city != null) return false;
            if (prize_money != null ? !prize_money.equals(that.prize_money) : that.prize_money != null)
                return false;
            if (points != null ? !points.equals(that.points) : that.points != null) return false;
            return round != null ? round.equals(that.round) : that.round == null;

        }

        public String getCity() {
            return city;
        }

        public int getCounted() {
            return counted;
        }

        public int getOld() {
            return old;
        }

        public String getPoints() {
            return points;
        }

        public int getPresso_id() {
            return presso_id;
        }

        public String getPrize_money() {
            return prize_money;
        }

        public String getRound() {
            return round;
        }

        public int getTournament_id() {
            // When tournament_id is 0, presso_id is returned instead. For example, tournament_id 0
            // with presso_id 512 gives 512, while tournament_id 88 gives 88 whatever presso_id
            // holds.
            return tournament_id == 0 ? presso_id : tournament_id;
        }

        @Override
        public int hashCode() {
            // Hashes the same seven fields as equals in a different order; only the set of fields
            // has to match for equal objects to hash alike.
            int result = tournament_id;
            result = 31 * result + (city != null ? city.hashCode() : 0);
            result = 31 * result + (prize_money != null ? prize_money.hashCode() : 0);
            result = 31 * result + (points != null ? points.hashCode() : 0);
            result = 31 * result + (round != null ? round.hashCode() : 0);
            result = 31 * result + counted;
            result = 31 * result + old;
            return result;
        }

        @Override
        public String toString() {
            // Unlike equals and hashCode, this includes presso_id, and it prints null strings as
            // null.
            return "Tournament{" +
                    "tournament_id=" + tournament_id +
                    ", presso_id=" + presso_id +
                    ", city='" + city + '\'' +
                    ", prize_money='" + prize_money + '\'' +
                    ", points='" + points + '\'' +
                    ", round='" + round + '\'' +
                    ", counted=" + counted +
                    ", old=" + old +
                    '}';
        }
    }
}
