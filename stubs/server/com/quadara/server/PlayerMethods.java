// Replacement server for local runs and tests: the player api.php methods (player search, singles and doubles activity, player attributes).
package com.quadara.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

final class PlayerMethods {

    private PlayerMethods() {}

    static void register(ReplacementServer s) {
        s.methods.put("search", c -> search(s.data, c)); // GET, unsigned (SearchPlayersLoader)
        s.methods.put("player_activity_v2", s.signedIn(c -> playerActivity(s, c)));
        s.methods.put("doubles_activity_v3", c -> doublesActivity(s, c)); // Retrofit: ApiInterceptor signs it
        Map<String, String[]> attributes = new ConcurrentHashMap<>(); // "<user id>:<player id>" -> {six ratings, note}
        s.methods.put("player_attributes_get", s.signedIn(c -> attributesGet(s, c, attributes)));
        s.methods.put("player_attributes_set", s.signedIn(c -> {
            s.requireSubscription(c.user);
            String a = Objects.toString(c.get("attributes"), "");
            if (!a.matches("\\d{1,2}(,\\d{1,2}){5}")) throw new ReplacementServer.ApiError(2, "Six ratings expected");
            attributes.put(c.user.id + ":" + player(s.data, c.get("player_id")).id, new String[]{a, Objects.toString(c.get("note"), "")});
            return ReplacementServer.obj("result", 1);
        }));
    }

    /** query (part of a name, any case; 3 characters at least): [{player_id,first_name,last_name,nat,sex,current_ranking}] by ranking. */
    private static Object search(DataSet data, ReplacementServer.Call c) throws ReplacementServer.ApiError {
        String q = c.require("query").trim().toLowerCase(Locale.ROOT);
        if (q.length() < 3) throw new ReplacementServer.ApiError(2, "Type at least 3 characters");
        List<DataSet.Player> list = new ArrayList<>();
        for (DataSet.Player p : data.players.values()) if (p.fullName().toLowerCase(Locale.ROOT).contains(q)) list.add(p);
        list.sort(Comparator.comparingInt(p -> p.ranking));
        JsonArray arr = new JsonArray();
        for (DataSet.Player p : list) {
            arr.add(ReplacementServer.obj("player_id", p.id, "first_name", p.first, "last_name", p.last, "nat", p.country,
                    "sex", Integer.parseInt(p.sex), "current_ranking", p.ranking));
        }
        return arr;
    }

    /**
     * player_id, year: the singles of that year (brought into the player's years: first season .. now), each tournament
     * under the category its level gives: {tournaments:{<category>:[..]}, matches:{<category>:[..]}, meta:{.., year, bottom_year,
     * <category>:{statistics}}}.
     */
    private static Object playerActivity(ReplacementServer s, ReplacementServer.Call c) throws ReplacementServer.ApiError {
        DataSet.Player p = player(s.data, c.get("player_id"));
        int now = LocalDate.now().getYear(), bottom = now;
        for (DataSet.Match m : s.data.matches) if (m.involves(p.id)) bottom = Math.min(bottom, s.data.tournaments.get(m.tournamentId).startDate.getYear());
        String y = Objects.toString(c.get("year"), "");
        int year = Math.max(bottom, Math.min(now, y.matches("\\d{1,4}") ? Integer.parseInt(y) : now));
        List<DataSet.Tournament> played = new ArrayList<>();
        Map<String, JsonArray> matches = new TreeMap<>(), tournaments = new TreeMap<>();
        Map<String, int[]> counts = new TreeMap<>(); // by category: wins, losses, titles, tournaments
        for (DataSet.Match m : s.data.matches) {
            DataSet.Tournament t = s.data.tournaments.get(m.tournamentId);
            if (!m.involves(p.id) || t.startDate.getYear() != year) continue;
            int[] n = counts.computeIfAbsent(DataSet.category(t), k -> new int[4]);
            if (!played.contains(t)) { played.add(t); n[3]++; }
            if (m.finished() && m.p1 == p.id) n[0]++; else if (m.finished()) n[1]++;
            if (m.finished() && m.p1 == p.id && m.round == 1) n[2]++;
            JsonObject o = ReplacementServer.obj("match_id", m.id, "tournament_id", t.id, "result", m.result,
                    "finished", m.finished() ? "1" : "0", "status", m.finished() ? 1 : 0, "round", m.round, "highlights", 0);
            o.add("player_1", small(s.data.players.get(m.p1)));
            o.add("player_2", small(s.data.players.get(m.p2)));
            in(matches, t).add(o);
        }
        played.sort(Comparator.comparing((DataSet.Tournament t) -> t.startDate).reversed());
        for (DataSet.Tournament t : played) {
            in(tournaments, t).add(ReplacementServer.obj("tournament_id", t.id, "tour_name", t.level, "surface_id", t.surface,
                    "prize_money", t.prize_money, "start", t.startDate.toString(), "city", t.city, "country", t.country,
                    "category", DataSet.categoryCode(t, p.sex), "indoor", t.indoor, "tournament_points", 0));
        }
        JsonObject meta = ReplacementServer.obj("id", p.id, "sex", Integer.parseInt(p.sex), "first", p.first, "last", p.last,
                "followers", String.valueOf(s.followers(p.id)), "country", p.country, "bottom_year", bottom,
                "year_of_birth", String.valueOf(p.born), "age", String.valueOf(now - p.born), "playing_hand", "",
                "playing_style", "", "year", year, "player_params", 0);
        if (counts.isEmpty()) counts.put("pro", new int[4]);
        counts.forEach((key, n) -> meta.add(key, ReplacementServer.obj("current_ranking", String.valueOf(p.ranking),
                "live_ranking", String.valueOf(p.ranking), "live_ranking_delta", "0", "wins", n[0], "losses", n[1], "tournament_wins", n[2],
                "tournaments_played", n[3], "career_best", String.valueOf(p.best), "career_best_date", String.valueOf(p.best_year))));
        return activity(tournaments, matches, meta);
    }

    static DataSet.Player player(DataSet data, String id) throws ReplacementServer.ApiError {
        DataSet.Player p = id != null && id.matches("\\d{1,9}") ? data.players.get(Integer.parseInt(id)) : null;
        if (p == null) throw new ReplacementServer.ApiError(2, "Unknown player " + id);
        return p;
    }

    static JsonObject small(DataSet.Player p) {
        return ReplacementServer.obj("id", p.id, "first", p.first, "last", p.last, "country", p.country);
    }

    /** player_id: this user's six ratings and note, and every user's average per rating (comma lists). */
    private static Object attributesGet(ReplacementServer s, ReplacementServer.Call c, Map<String, String[]> attributes)
            throws ReplacementServer.ApiError {
        s.requireSubscription(c.user);
        int id = player(s.data, c.get("player_id")).id, n = 0;
        double[] sum = new double[6];
        for (Map.Entry<String, String[]> e : attributes.entrySet()) {
            if (!e.getKey().endsWith(":" + id)) continue;
            n++;
            String[] r = e.getValue()[0].split(",");
            for (int i = 0; i < 6; i++) sum[i] += Integer.parseInt(r[i]);
        }
        StringJoiner averages = new StringJoiner(",");
        for (double v : sum) averages.add(String.valueOf(n == 0 ? 0 : v / n));
        String[] mine = attributes.getOrDefault(c.user.id + ":" + id, new String[]{"0,0,0,0,0,0", ""});
        return ReplacementServer.obj("attributes_android", mine[0], "note", mine[1], "averages_android", averages.toString());
    }

    /**
     * player_id, year (brought into the player's doubles years): {tournaments:{<category>:[{tournament_id,partner,partner_id,..}]},
     * matches:{<category>:[..]} newest tournament first, player_1/player_3 the winners (or the first team), meta:{.., bottom_year,
     * <category>}}, each tournament under the category its level gives.
     */
    private static Object doublesActivity(ReplacementServer s, ReplacementServer.Call c) throws ReplacementServer.ApiError {
        DataSet.Player p = player(s.data, c.get("player_id"));
        int now = LocalDate.now().getYear(), bottom = now;
        for (DataSet.DoublesMatch m : s.data.doubles) {
            if (m.a.contains(p.id) || m.b.contains(p.id)) bottom = Math.min(bottom, s.data.tournaments.get(m.tournamentId).startDate.getYear());
        }
        String y = Objects.toString(c.get("year"), "");
        int year = Math.max(bottom, Math.min(now, y.matches("\\d{1,4}") ? Integer.parseInt(y) : now));
        List<DataSet.DoublesMatch> list = new ArrayList<>();
        for (DataSet.DoublesMatch m : s.data.doubles) {
            if ((m.a.contains(p.id) || m.b.contains(p.id)) && s.data.tournaments.get(m.tournamentId).startDate.getYear() == year) list.add(m);
        }
        list.sort(Comparator.comparing((DataSet.DoublesMatch m) -> s.data.tournaments.get(m.tournamentId).startDate).reversed()
                .thenComparingInt(m -> -m.round));
        Map<String, JsonArray> matches = new TreeMap<>(), tournaments = new TreeMap<>();
        Map<String, int[]> counts = new TreeMap<>(); // by category: wins, losses, finals, titles, tournaments
        Set<Integer> seen = new HashSet<>();
        for (DataSet.DoublesMatch m : list) {
            DataSet.Tournament t = s.data.tournaments.get(m.tournamentId);
            int[] n = counts.computeIfAbsent(DataSet.category(t), k -> new int[5]);
            List<Integer> mine = m.a.contains(p.id) ? m.a : m.b;
            boolean won = m.finished() && mine == m.a;
            if (won) n[0]++; else if (m.finished()) n[1]++;
            if (m.round == 1) n[2]++;
            if (m.round == 1 && won) n[3]++;
            JsonObject o = ReplacementServer.obj("match_id", m.id, "tournament_id", m.tournamentId, "result", m.result,
                    "round", m.round, "status", m.finished() ? 1 : 0, "highlights", 0, "team_1", 0, "team_2", 0);
            o.add("player_1", small(s.data.players.get(m.a.get(0))));
            o.add("player_2", small(s.data.players.get(m.b.get(0))));
            o.add("player_3", small(s.data.players.get(m.a.get(1))));
            o.add("player_4", small(s.data.players.get(m.b.get(1))));
            in(matches, t).add(o);
            if (!seen.add(m.tournamentId)) continue;
            n[4]++;
            DataSet.Player partner = s.data.players.get(mine.get(0) == p.id ? mine.get(1) : mine.get(0));
            in(tournaments, t).add(ReplacementServer.obj("tournament_id", t.id, "tour_name", t.level, "city", t.city, "country", t.country,
                    "start", t.startDate.toString(), "partner", partner.fullName(), "partner_id", partner.id, "team_id", 0,
                    "tournament_points", 0));
        }
        JsonObject meta = ReplacementServer.obj("id", p.id, "sex", Integer.parseInt(p.sex), "first", p.first, "last", p.last,
                "followers", s.followers(p.id), "nat", p.country, "bottom_year", bottom, "born", String.valueOf(p.born),
                "age", String.valueOf(now - p.born), "playing_hand", "", "backhand", "", "player_params", 0);
        if (counts.isEmpty()) counts.put("pro", new int[5]);
        counts.forEach((key, n) -> meta.add(key, ReplacementServer.obj("current_ranking", String.valueOf(p.ranking), "wins", n[0],
                "losses", n[1], "tournaments_played", n[4], "tournament_finals", n[2], "tournament_wins", n[3], "career_best", "--")));
        return activity(tournaments, matches, meta);
    }

    /** The category's list (by the tournament's level) in the map, made when first asked. */
    private static JsonArray in(Map<String, JsonArray> byCategory, DataSet.Tournament t) {
        return byCategory.computeIfAbsent(DataSet.category(t), k -> new JsonArray());
    }

    /** {tournaments: {<category>: ..}, matches: {<category>: ..}, meta}: a player's activity as its screens read it; no match: "pro", empty. */
    private static JsonObject activity(Map<String, JsonArray> tournaments, Map<String, JsonArray> matches, JsonObject meta) {
        if (matches.isEmpty()) { tournaments.put("pro", new JsonArray()); matches.put("pro", new JsonArray()); }
        JsonObject out = new JsonObject(), byTournaments = new JsonObject(), byMatches = new JsonObject();
        tournaments.forEach(byTournaments::add);
        matches.forEach(byMatches::add);
        out.add("tournaments", byTournaments);
        out.add("matches", byMatches);
        out.add("meta", meta);
        return out;
    }
}
