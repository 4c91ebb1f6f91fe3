// Replacement server for local runs and tests: the player api.php methods (player search, player activity).
package com.quadara.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import java.util.*;

final class PlayerMethods {

    private PlayerMethods() {}

    static void register(ReplacementServer s) {
        s.methods.put("search", c -> search(s.data, c)); // GET, unsigned (SearchPlayersLoader)
        s.methods.put("player_activity_v2", s.signedIn(c -> playerActivity(s, c)));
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
     * player_id, year: the singles of that year (brought into the player's years: first season .. now) under the one category
     * "pro": {tournaments:{pro:[..]}, matches:{pro:[..]}, meta:{.., year, bottom_year, pro:{statistics}}}.
     */
    private static Object playerActivity(ReplacementServer s, ReplacementServer.Call c) throws ReplacementServer.ApiError {
        DataSet.Player p = player(s.data, c.get("player_id"));
        int now = LocalDate.now().getYear(), bottom = now;
        for (DataSet.Match m : s.data.matches) if (m.involves(p.id)) bottom = Math.min(bottom, s.data.tournaments.get(m.tournamentId).startDate.getYear());
        String y = Objects.toString(c.get("year"), "");
        int year = Math.max(bottom, Math.min(now, y.matches("\\d{1,4}") ? Integer.parseInt(y) : now));
        List<DataSet.Tournament> played = new ArrayList<>();
        JsonArray matches = new JsonArray();
        int wins = 0, losses = 0, titles = 0;
        for (DataSet.Match m : s.data.matches) {
            DataSet.Tournament t = s.data.tournaments.get(m.tournamentId);
            if (!m.involves(p.id) || t.startDate.getYear() != year) continue;
            if (!played.contains(t)) played.add(t);
            if (m.finished() && m.p1 == p.id) wins++; else if (m.finished()) losses++;
            if (m.finished() && m.p1 == p.id && m.round == 1) titles++;
            JsonObject o = ReplacementServer.obj("match_id", m.id, "tournament_id", t.id, "result", m.result,
                    "finished", m.finished() ? "1" : "0", "status", 0, "round", m.round, "highlights", 0);
            o.add("player_1", small(s.data.players.get(m.p1)));
            o.add("player_2", small(s.data.players.get(m.p2)));
            matches.add(o);
        }
        played.sort(Comparator.comparing((DataSet.Tournament t) -> t.startDate).reversed());
        JsonArray tournaments = new JsonArray();
        for (DataSet.Tournament t : played) {
            tournaments.add(ReplacementServer.obj("tournament_id", t.id, "tour_name", t.level, "surface_id", t.surface,
                    "prize_money", t.prize_money, "start", t.startDate.toString(), "city", t.city, "country", t.country,
                    "category", 0, "indoor", t.indoor, "tournament_points", 0));
        }
        JsonObject meta = ReplacementServer.obj("id", p.id, "sex", Integer.parseInt(p.sex), "first", p.first, "last", p.last,
                "followers", String.valueOf(s.followers(p.id)), "country", p.country, "bottom_year", bottom,
                "year_of_birth", String.valueOf(p.born), "age", String.valueOf(now - p.born), "playing_hand", "",
                "playing_style", "", "year", year, "player_params", 0);
        meta.add("pro", ReplacementServer.obj("current_ranking", String.valueOf(p.ranking), "live_ranking", String.valueOf(p.ranking),
                "live_ranking_delta", "0", "wins", wins, "losses", losses, "tournament_wins", titles,
                "tournaments_played", played.size(), "career_best", String.valueOf(p.ranking), "career_best_date", String.valueOf(now)));
        JsonObject out = new JsonObject(), byTournaments = new JsonObject(), byMatches = new JsonObject();
        byTournaments.add("pro", tournaments);
        byMatches.add("pro", matches);
        out.add("tournaments", byTournaments);
        out.add("matches", byMatches);
        out.add("meta", meta);
        return out;
    }

    static DataSet.Player player(DataSet data, String id) throws ReplacementServer.ApiError {
        DataSet.Player p = id != null && id.matches("\\d{1,9}") ? data.players.get(Integer.parseInt(id)) : null;
        if (p == null) throw new ReplacementServer.ApiError(2, "Unknown player " + id);
        return p;
    }

    static JsonObject small(DataSet.Player p) {
        return ReplacementServer.obj("id", p.id, "first", p.first, "last", p.last, "country", p.country);
    }
}
