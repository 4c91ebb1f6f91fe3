// Replacement server for local runs and tests: the head-to-head api.php methods (player search, doubles head-to-head).
package com.quadara.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.*;

final class HeadToHeadMethods {

    private HeadToHeadMethods() {}

    static void register(ReplacementServer s) {
        s.methods.put("search_plus", s.signedIn(c -> searchPlus(s, c)));
        s.methods.put("doubles_h2h_extended", s.signedIn(c -> doublesH2hExtended(s.data, c)));
    }

    /** query (part of a name, any case), optional sex and omit_players (comma list): [{first,last,country,sex,id,my_player}] by ranking. */
    private static Object searchPlus(ReplacementServer s, ReplacementServer.Call c) throws ReplacementServer.ApiError {
        String q = c.require("query").trim().toLowerCase(Locale.ROOT);
        Set<String> omit = new HashSet<>(Arrays.asList(Objects.toString(c.get("omit_players"), "").split(",")));
        List<DataSet.Player> list = new ArrayList<>();
        for (DataSet.Player p : s.data.players.values()) {
            if (!p.fullName().toLowerCase(Locale.ROOT).contains(q) || omit.contains(String.valueOf(p.id))) continue;
            if (c.get("sex") == null || c.get("sex").equals(p.sex)) list.add(p);
        }
        list.sort(Comparator.comparingInt(p -> p.ranking));
        JsonArray arr = new JsonArray();
        for (DataSet.Player p : list) {
            arr.add(ReplacementServer.obj("first", p.first, "last", p.last, "country", p.country, "sex", p.sex, "id", p.id,
                    "my_player", c.user.followed.contains(p.id)));
        }
        return arr;
    }

    /**
     * p1_id, p3_id (team 1) and p2_id, p4_id (team 2), each optional but one per team: the doubles matches in which one side
     * holds team 1's players and the other team 2's, turned so that player_1/player_3 are team 1; wins counted per team.
     */
    private static Object doublesH2hExtended(DataSet data, ReplacementServer.Call c) throws ReplacementServer.ApiError {
        int[] ids = new int[4];
        for (int i = 0; i < 4; i++) {
            String v = c.get("p" + (i + 1) + "_id");
            ids[i] = v == null ? 0 : v.matches("\\d{1,9}") ? Integer.parseInt(v) : -1;
            if (ids[i] != 0 && !data.players.containsKey(ids[i])) throw new ReplacementServer.ApiError(2, "Unknown player " + v);
        }
        List<Integer> team1 = team(ids[0], ids[2]), team2 = team(ids[1], ids[3]);
        if (team1.isEmpty() || team2.isEmpty()) throw new ReplacementServer.ApiError(2, "Pick a player of each team");
        int wins1 = 0, wins2 = 0;
        JsonArray matches = new JsonArray();
        Map<Integer, JsonObject> tournaments = new LinkedHashMap<>();
        List<DataSet.DoublesMatch> list = new ArrayList<>(data.doubles); // newest first
        list.sort(Comparator.comparing((DataSet.DoublesMatch m) -> data.tournaments.get(m.tournamentId).startDate).reversed());
        for (DataSet.DoublesMatch m : list) {
            boolean aIs1 = m.a.containsAll(team1) && m.b.containsAll(team2);
            if (!aIs1 && !(m.b.containsAll(team1) && m.a.containsAll(team2))) continue;
            if (m.finished() && aIs1) wins1++; else if (m.finished()) wins2++;
            List<Integer> one = aIs1 ? m.a : m.b, two = aIs1 ? m.b : m.a;
            DataSet.Tournament t = data.tournaments.get(m.tournamentId);
            JsonObject o = ReplacementServer.obj("match_id", m.id, "tournament_id", t.id, "year", t.startDate.getYear(),
                    "round", m.round, "result", m.result, "finished", m.finished() ? "1" : "0", "status", 0, "highlights", 0);
            o.add("player_1", player(data, one.get(0)));
            o.add("player_2", player(data, two.get(0)));
            o.add("player_3", player(data, one.get(1)));
            o.add("player_4", player(data, two.get(1)));
            matches.add(o);
            tournaments.put(t.id, ReplacementServer.obj("tournament_id", t.id, "surface_id", t.surface, "indoor", t.indoor,
                    "city", t.city, "country", t.country, "prize_money", t.prize_money));
        }
        JsonObject meta = ReplacementServer.obj("wins_1", wins1, "wins_2", wins2);
        for (int i = 0; i < 4; i++) meta.addProperty("last" + (i + 1), ids[i] == 0 ? "" : data.players.get(ids[i]).last);
        JsonObject out = new JsonObject();
        out.add("meta", meta);
        JsonArray ts = new JsonArray();
        tournaments.values().forEach(ts::add);
        out.add("tournaments", ts);
        out.add("matches", matches);
        return out;
    }

    private static List<Integer> team(int a, int b) {
        List<Integer> t = new ArrayList<>();
        if (a != 0) t.add(a);
        if (b != 0) t.add(b);
        return t;
    }

    private static JsonObject player(DataSet data, int id) {
        DataSet.Player p = data.players.get(id);
        return ReplacementServer.obj("id", p.id, "first", p.first, "last", p.last, "country", p.country);
    }
}
