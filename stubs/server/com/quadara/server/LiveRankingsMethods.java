// Replacement server for local runs and tests: live rankings and the ranking breakdown (old/liverankings).
package com.quadara.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.*;

/**
 * Points come from the data set's matches: a player earns the points of the round he reached (a
 * "500" level doubles them); a tournament counts for 52 weeks. Live points = points + this week's
 * tournament - the one of 52 weeks ago. Juniors are players under 19; they are ranked 1..n.
 */
final class LiveRankingsMethods {

    private static final int[] REACHED = {250, 150, 90, 45, 20, 10, 5, 1}; // index: round id (0 = won it)

    private final DataSet data;

    private LiveRankingsMethods(DataSet data) { this.data = data; }

    static void register(ReplacementServer s) {
        LiveRankingsMethods m = new LiveRankingsMethods(s.data);
        s.methods.put("live_rankings", s.signedIn(m::liveRankings));
        // Either answers from the list that holds the player (the player page asks live_rankings_breakdown for juniors too).
        s.methods.put("live_rankings_breakdown", s.signedIn(m::breakdown));
        s.methods.put("live_rankings_breakdown_juniors", s.signedIn(m::breakdown));
    }

    /** tour 0 ATP, 1 WTA, 2 boys, 3 girls; filter all|up|down|playing. */
    private Object liveRankings(ReplacementServer.Call c) throws ReplacementServer.ApiError {
        String tour = c.require("tour"), filter = c.require("filter");
        if (!tour.matches("[0-3]") || !filter.matches("all|up|down|playing"))
            throw new ReplacementServer.ApiError(2, "Unknown tour or filter");
        int t = Integer.parseInt(tour);
        List<DataSet.Player> group = group(String.valueOf(t % 2), t >= 2);
        Map<Integer, Integer> official = official(group), live = ranks(group, p -> livePoints(p));
        List<DataSet.Player> sorted = new ArrayList<>(group);
        sorted.sort(Comparator.comparing(p -> live.get(p.id)));
        JsonArray players = new JsonArray();
        for (DataSet.Player p : sorted) {
            int delta = official.get(p.id) - live.get(p.id);
            DataSet.Match m = latestMatch(p.id);
            boolean thisWeek = m != null && week(m.tournamentId) == 0, lost = thisWeek && m.finished() && m.p2 == p.id;
            if (filter.equals("up") && delta <= 0 || filter.equals("down") && delta >= 0
                    || filter.equals("playing") && (!thisWeek || lost)) continue;
            players.add(ReplacementServer.obj("id", p.id, "ranking", live.get(p.id), "first", p.first, "last", p.last,
                    "latest_match", thisWeek ? matchText(m, p.id) : "", "points", livePoints(p),
                    "points_diff", livePoints(p) - p.points, "delta", delta, "win_loss", lost ? 0 : 1, "born", p.born));
        }
        JsonObject out = new JsonObject();
        out.add("players", players);
        return out;
    }

    private Object breakdown(ReplacementServer.Call c) throws ReplacementServer.ApiError {
        String id = c.require("player_id");
        DataSet.Player p = id.matches("\\d{1,9}") ? data.players.get(Integer.parseInt(id)) : null;
        if (p == null) throw new ReplacementServer.ApiError(2, "Unknown player " + id);
        List<DataSet.Player> group = group(p.sex, junior(p));
        int ranking = official(group).get(p.id), live = ranks(group, this::livePoints).get(p.id);
        JsonObject meta = ReplacementServer.obj("id", p.id, "first", p.first, "last", p.last, "country", p.country,
                "ranking", String.valueOf(ranking), "live_ranking", String.valueOf(live),
                "live_delta", ranking == live ? "-" : (ranking > live ? "+" : "") + (ranking - live),
                "ranking_6m", String.valueOf(ranks(group, q -> q.points - earnedSince(q.id, 26)).get(p.id)),
                "ranking_12m", String.valueOf(ranks(group, q -> q.points - earnedSince(q.id, 52)).get(p.id)),
                "my_player", c.user.followed.contains(p.id));
        int[] counted = new int[1], total = new int[1];
        JsonArray tournaments = table(meta, p.id, false, counted, total), doubles = table(meta, p.id, true, counted, total);
        meta.addProperty("ranking_points", counted[0]);
        meta.addProperty("total_points", total[0]);
        DataSet.Match m = latestMatch(p.id);
        meta.addProperty("latest_match", m == null ? "" : matchText(m, p.id));
        meta.addProperty("latest_match_status", m == null || !m.finished() ? "" : m.p1 == p.id ? "w" : "l");
        meta.addProperty("latest_match_id", m == null ? 0 : m.id);
        meta.addProperty("latest_tournament_id", m == null ? "" : String.valueOf(m.tournamentId));
        JsonObject out = new JsonObject();
        out.add("meta", meta);
        out.add("tournaments", tournaments);
        out.add("tournaments_doubles", doubles);
        return out;
    }

    /** One table (counted ones first, latest first); adds its points to counted/total and its add/off points to meta. */
    private JsonArray table(JsonObject meta, int playerId, boolean doubles, int[] counted, int[] total) {
        JsonArray out = new JsonArray();
        List<DataSet.Tournament> played = played(playerId, doubles);
        played.sort(Comparator.comparing((DataSet.Tournament t) -> !counts(t)).thenComparing(t -> t.startDate, Comparator.reverseOrder()));
        for (DataSet.Tournament t : played) {
            int points = points(t, playerId, doubles);
            total[0] += points;
            if (counts(t)) counted[0] += points;
            int r = reached(t, playerId, doubles);
            out.add(ReplacementServer.obj("tournament_id", t.id, "presso_id", 0, "city", t.city,
                    "prize_money", t.prize_money, "round", r == 0 ? "W" : DataSet.roundShortcut(r), "points", String.valueOf(points),
                    "counted", counts(t) ? 1 : 0, "old", counts(t) ? 52 + DataSet.weekOffset(t, LocalDate.now()) : 0));
            if (week(t.id) == 0) addPoints(meta, doubles ? "add_doubles" : "add", t, points);
            if (week(t.id) == -52) addPoints(meta, doubles ? "off_doubles" : "off", t, points);
        }
        return out;
    }

    private static void addPoints(JsonObject meta, String prefix, DataSet.Tournament t, int points) {
        meta.addProperty(prefix + "_tournament_id", t.id);
        meta.addProperty(prefix + "_city", t.city);
        meta.addProperty(prefix + "_prize_money", t.prize_money);
        meta.addProperty(prefix + "_points", points);
    }

    private static boolean junior(DataSet.Player p) { return LocalDate.now().getYear() - p.born < 19; }

    private List<DataSet.Player> group(String sex, boolean juniors) {
        List<DataSet.Player> out = new ArrayList<>();
        for (DataSet.Player p : data.players.values()) if (p.sex.equals(sex) && junior(p) == juniors) out.add(p);
        out.sort(Comparator.comparingInt(p -> p.ranking));
        return out;
    }

    /** Adults keep their ranking; juniors are numbered in the order of theirs. */
    private static Map<Integer, Integer> official(List<DataSet.Player> group) {
        Map<Integer, Integer> out = new HashMap<>();
        for (int i = 0; i < group.size(); i++) out.put(group.get(i).id, junior(group.get(i)) ? i + 1 : group.get(i).ranking);
        return out;
    }

    /** The group ordered by the given points (ties: official order) takes the official rankings in turn. */
    private static Map<Integer, Integer> ranks(List<DataSet.Player> group, java.util.function.ToIntFunction<DataSet.Player> points) {
        List<DataSet.Player> order = new ArrayList<>(group);
        order.sort(Comparator.comparingInt(points).reversed()); // stable: group is in official order
        Map<Integer, Integer> official = official(group), out = new HashMap<>();
        for (int i = 0; i < order.size(); i++) out.put(order.get(i).id, official.get(group.get(i).id));
        return out;
    }

    private int livePoints(DataSet.Player p) {
        int points = p.points;
        for (boolean doubles : new boolean[] {false, true}) {
            for (DataSet.Tournament t : played(p.id, doubles)) {
                if (week(t.id) == 0) points += points(t, p.id, doubles);
                if (week(t.id) == -52) points -= points(t, p.id, doubles);
            }
        }
        return points;
    }

    /** Points of the counted tournaments that started in the last given weeks (this week's included). */
    private int earnedSince(int playerId, int weeks) {
        int n = 0;
        for (boolean doubles : new boolean[] {false, true}) {
            for (DataSet.Tournament t : played(playerId, doubles)) if (week(t.id) > -weeks) n += points(t, playerId, doubles);
        }
        return n;
    }

    private long week(int tournamentId) { return DataSet.weekOffset(data.tournaments.get(tournamentId), LocalDate.now()); }

    private boolean counts(DataSet.Tournament t) { return week(t.id) <= 0 && week(t.id) > -52; }

    /** Tournaments up to this week in which the player played singles (or doubles). */
    private List<DataSet.Tournament> played(int playerId, boolean doubles) {
        List<DataSet.Tournament> out = new ArrayList<>();
        for (DataSet.Tournament t : data.tournaments.values()) {
            if (week(t.id) <= 0 && reached(t, playerId, doubles) != Integer.MAX_VALUE) out.add(t);
        }
        return out;
    }

    /** The round reached (0 = won the tournament; MAX_VALUE = not played). */
    private int reached(DataSet.Tournament t, int playerId, boolean doubles) {
        int best = Integer.MAX_VALUE;
        boolean won = false;
        if (!doubles) {
            for (DataSet.Match m : data.matchesOf(t.id)) {
                if (!m.involves(playerId)) continue;
                best = Math.min(best, m.round);
                won |= m.round == 1 && m.finished() && m.p1 == playerId;
            }
        } else {
            for (DataSet.DoublesMatch m : data.doubles) {
                if (m.tournamentId != t.id || !m.a.contains(playerId) && !m.b.contains(playerId)) continue;
                best = Math.min(best, m.round);
                won |= m.round == 1 && m.finished() && m.a.contains(playerId);
            }
        }
        return won ? 0 : best;
    }

    private int points(DataSet.Tournament t, int playerId, boolean doubles) {
        int r = reached(t, playerId, doubles);
        return (r < REACHED.length ? REACHED[r] : 0) * (t.level.contains("500") ? 2 : 1);
    }

    /** The player's match of the latest tournament, the furthest round of it. */
    private DataSet.Match latestMatch(int playerId) {
        DataSet.Match best = null;
        for (DataSet.Match m : data.matches) {
            if (!m.involves(playerId) || week(m.tournamentId) > 0) continue;
            if (best == null || data.tournaments.get(m.tournamentId).startDate.isAfter(data.tournaments.get(best.tournamentId).startDate)
                    || m.tournamentId == best.tournamentId && m.round < best.round) best = m;
        }
        return best;
    }

    /** "Basel QF: W vs D. Okafor 6:3 6:4", or "Basel SF vs L. Brenner" before it is played. */
    private String matchText(DataSet.Match m, int playerId) {
        String opponent = data.players.get(m.p1 == playerId ? m.p2 : m.p1).shortName();
        String where = data.tournaments.get(m.tournamentId).city + " " + DataSet.roundShortcut(m.round);
        if (!m.finished()) return where + " vs " + opponent;
        return where + ": " + (m.p1 == playerId ? "W" : "L") + " vs " + opponent + " " + m.result;
    }
}
