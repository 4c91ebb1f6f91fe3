// Replacement server for local runs and tests: live scores (api.php livescores_v3) and the realtime database's node "latest".
package com.quadara.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.*;

final class LiveScoresMethods {

    private LiveScoresMethods() {}

    static void register(ReplacementServer s) {
        s.methods.put("livescores_v3", s.signedIn(c -> livescores(s, c)));
    }

    /**
     * The matches the node holds (those being played), singles and doubles, with their tournaments, as the client's
     * ApiLivescoresResponse: category 4 ATP, 6 WTA, 7 ITF (LivescoresViewModel's filter), court "Court n" in the order of the
     * tournament's matches on the node, latest = the match's value on the node as a JSON string.
     */
    private static Object livescores(ReplacementServer s, ReplacementServer.Call c) {
        JsonObject latest;
        synchronized (s.data.latest) { latest = s.data.latest.deepCopy(); }
        JsonArray tournaments = new JsonArray(), matches = new JsonArray();
        Map<Integer, Integer> courts = new HashMap<>();
        for (String id : latest.keySet()) {
            DataSet.Match m = s.data.matches.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst().orElse(null);
            DataSet.DoublesMatch d = s.data.doubles.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst().orElse(null);
            if (m == null && d == null) continue;
            DataSet.Tournament t = s.data.tournaments.get(m != null ? m.tournamentId : d.tournamentId);
            if (!courts.containsKey(t.id)) tournaments.add(ReplacementServer.obj("tournament_id", t.id, "category", Map.of("ATP", 4, "WTA", 6).getOrDefault(t.tour, 7),
                    "sub_category", 0, "city", t.city, "country", t.country, "prize_money", t.prize_money, "surface_id", t.surface,
                    "indoor", t.indoor, "tour_name", t.level));
            int court = courts.merge(t.id, 1, Integer::sum);
            JsonObject value = latest.getAsJsonObject(id);
            JsonObject o = ReplacementServer.obj("match_id", Integer.parseInt(id), "status", value.has("status") ? value.get("status").getAsInt() : 0,
                    "result", m != null ? m.result : d.result, "round", m != null ? m.round : d.round, "tournament_id", t.id,
                    "court", "Court " + court, "latest", value.toString());
            List<Integer> players = m != null ? List.of(m.p1, m.p2) : List.of(d.a.get(0), d.b.get(0), d.a.get(1), d.b.get(1));
            for (int i = 0; i < players.size(); i++) {
                DataSet.Player p = s.data.players.get(players.get(i));
                o.add("player_" + (i + 1), ReplacementServer.obj("id", p.id, "first", p.first, "last", p.last,
                        "seed", MatchMethods.seed(s, t, p), "country", p.country, "my_player", c.user.followed.contains(p.id)));
            }
            matches.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("tournaments", tournaments);
        out.add("matches", matches);
        return out;
    }

    /**
     * The node in the realtime database's REST form: GET /latest.json gives it as a JSON tree; PATCH with
     * {"<match id>": value or null} sets or removes those children.
     */
    static void node(ReplacementServer s, HttpExchange ex) throws IOException {
        JsonObject latest = s.data.latest;
        synchronized (latest) {
            if ("PATCH".equals(ex.getRequestMethod())) {
                JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                        .forEach(e -> { if (e.getValue().isJsonNull()) latest.remove(e.getKey()); else latest.add(e.getKey(), e.getValue()); });
            }
            ReplacementServer.send(ex, 200, "application/json; charset=utf-8", latest.toString());
        }
    }
}
