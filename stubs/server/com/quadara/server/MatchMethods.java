// Replacement server for local runs and tests: match detail's api.php methods (old/loader GetMatchLoader,
// MatchHighlightLoader, SaveEmotionLoader, FollowMatchLoader). Emotions and followed matches live in memory only.
package com.quadara.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static com.quadara.server.ReplacementServer.obj;

final class MatchMethods {
    private MatchMethods() {}

    /** match_watch answers -1 once a user follows this many matches. */
    static final int MAX_WATCHES = 5;

    static void register(ReplacementServer s) {
        Map<Integer, Map<Integer, Integer>> emotions = new ConcurrentHashMap<>(); // match -> user -> type 1..4
        Map<Integer, Set<Integer>> watches = new ConcurrentHashMap<>();            // user -> matches
        Map<Integer, String[]> scores = new ConcurrentHashMap<>();                 // unplayed match -> {reported winner, score}
        s.methods.put("match_get", s.signedIn(c -> {
            s.requireSubscription(c.user);
            DataSet.Match m = match(s, c);
            DataSet.Tournament t = s.data.tournaments.get(m.tournamentId);
            String[] reported = m.finished() ? null : scores.get(m.id);
            String result = m.finished() ? m.result : reported == null ? "" : reported[1];
            boolean swap = reported != null && reported[0].equals(String.valueOf(m.p2)); // the winner is player 1
            DataSet.Player p1 = s.data.players.get(swap ? m.p2 : m.p1), p2 = s.data.players.get(swap ? m.p1 : m.p2);
            c.user.seen.add(m.id);
            JsonObject o = obj("match_id", m.id, "round", m.round, "status", result.isEmpty() ? 0 : 1, "match_result", result,
                    "tournament_id", t.id, "tour_name", t.level, "city", t.city, "country", t.country, "surface_id", t.surface,
                    "indoor", t.indoor, "prize_money", t.prize_money, "start", t.startDate.toString(),
                    "planned_utc", result.isEmpty() ? DataSet.planned(t, m.round).toEpochSecond() : 0,
                    "p1_id", p1.id, "p1_first", p1.first, "p1_last", p1.last, "country_1", p1.country, "p1_ranking", String.valueOf(p1.ranking),
                    "p2_id", p2.id, "p2_first", p2.first, "p2_last", p2.last, "country_2", p2.country, "p2_ranking", String.valueOf(p2.ranking),
                    "seed_1", seed(s, t, p1), "seed_2", seed(s, t, p2),
                    "user_watching", watches.getOrDefault(c.user.id, Set.of()).contains(m.id) ? 1 : 0);
            counts(o, emotions.getOrDefault(m.id, Map.of()), c.user.id);
            JsonArray a = new JsonArray();
            a.add(o);
            return a;
        }));
        // {"<group>":{"topic":{id,title,items:[{symbol,text}]}}}: one group per player (id = player id), then the prize money.
        s.methods.put("highlights", s.signedIn(c -> {
            DataSet.Match m = match(s, c);
            JsonObject out = new JsonObject();
            for (int pid : new int[]{m.p1, m.p2}) {
                DataSet.Player p = s.data.players.get(pid);
                long won = s.data.matches.stream().filter(x -> x.finished() && x.p1 == pid).count();
                long lost = s.data.matches.stream().filter(x -> x.finished() && x.p2 == pid).count();
                JsonArray items = new JsonArray();
                items.add(obj("symbol", "#", "text", "Ranking " + p.ranking + ", " + p.points + " points"));
                items.add(obj("symbol", "W", "text", "Record " + won + "-" + lost));
                JsonObject g = obj("id", p.id, "title", p.fullName());
                g.add("items", items);
                out.add(String.valueOf(pid), topic(g));
            }
            JsonArray prize = new JsonArray();
            prize.add(obj("symbol", "$", "text", s.data.tournaments.get(m.tournamentId).prize_money));
            JsonObject g = obj("id", 9999999999L, "title", "Prize money");
            g.add("items", prize);
            out.add("prize", topic(g));
            return out;
        }));
        // type 1 love, 2 ups, 3 not good, 4 killer; 0 clears the user's emotion. Replies the match's counts.
        s.methods.put("emotion", s.signedIn(c -> emotion(emotions, match(s, c).id, c)));
        // score (UpdateScoreLoader): match_id, winner (a player id of the match), score: both kept for match_get.
        s.methods.put("score", s.signedIn(c -> {
            DataSet.Match m = match(s, c);
            String winner = c.require("winner"), score = c.require("score");
            if (m.finished()) throw new ReplacementServer.ApiError(2, "This match already has a result");
            if (!winner.equals(String.valueOf(m.p1)) && !winner.equals(String.valueOf(m.p2)))
                throw new ReplacementServer.ApiError(2, "The winner does not play this match");
            scores.put(m.id, new String[]{winner, score});
            return obj("match_id", m.id, "score", score);
        }));
        // match_report (ReportMatchLoader): code 1 cancelled match, 2 abusing comment, 3 other reason; note.
        s.methods.put("match_report", s.signedIn(c -> {
            DataSet.Match m = match(s, c);
            if (!c.require("code").matches("[1-3]")) throw new ReplacementServer.ApiError(2, "Unknown reason " + c.get("code"));
            return obj("match_id", m.id, "code", Integer.parseInt(c.get("code")), "note", c.get("note") == null ? "" : c.get("note"));
        }));
        // h2h (HeadToHeadLoader, GET, no user): params hold both players and their wins, data their finished matches, newest first.
        s.methods.put("h2h", c -> {
            DataSet.Player[] p = new DataSet.Player[2];
            for (int i = 0; i < 2; i++) {
                String id = c.require("player_id_" + (i + 1));
                p[i] = id.matches("\\d{1,9}") ? s.data.players.get(Integer.parseInt(id)) : null;
                if (p[i] == null) throw new ReplacementServer.ApiError(2, "Unknown player " + id);
            }
            java.util.List<DataSet.Match> list = new java.util.ArrayList<>();
            for (DataSet.Match m : s.data.matches) if (m.finished() && m.involves(p[0].id) && m.involves(p[1].id)) list.add(m);
            list.sort(java.util.Comparator.comparing((DataSet.Match m) -> s.data.tournaments.get(m.tournamentId).startDate).reversed());
            JsonArray arr = new JsonArray();
            for (int i = 0; i < 2; i++) {
                int id = p[i].id;
                c.params.addProperty("player_id_" + (i + 1), id);
                c.params.addProperty("first_" + (i + 1), p[i].first);
                c.params.addProperty("last_" + (i + 1), p[i].last);
                c.params.addProperty("nat_" + (i + 1), p[i].country);
                c.params.addProperty("ranking_" + (i + 1), String.valueOf(p[i].ranking));
                c.params.addProperty("dob_" + (i + 1), String.valueOf(p[i].born));
                c.params.addProperty("wins_" + (i + 1), list.stream().filter(m -> m.p1 == id).count());
            }
            for (DataSet.Match m : list) {
                DataSet.Tournament t = s.data.tournaments.get(m.tournamentId);
                DataSet.Player a = s.data.players.get(m.p1), b = s.data.players.get(m.p2);
                arr.add(obj("match_id", m.id, "year", String.valueOf(t.startDate.getYear()), "match_result", m.result, "winner_id", a.id,
                        "p1_id", a.id, "p2_id", b.id, "p1_name", a.shortName(), "p2_name", b.shortName(), "country_1", a.country,
                        "country_2", b.country, "city", t.city, "country", t.country, "round", m.round, "surface", t.surface,
                        "indoor", t.indoor, "prize_money", t.prize_money, "finished", "1"));
            }
            return arr;
        });
        // Toggles following: user_watching 1 = now following, 0 = stopped, -1 = MAX_WATCHES reached.
        s.methods.put("match_watch", s.signedIn(c -> {
            s.requireSubscription(c.user);
            DataSet.Match m = match(s, c);
            Set<Integer> mine = watches.computeIfAbsent(c.user.id, k -> ConcurrentHashMap.newKeySet());
            synchronized (mine) {
                if (mine.remove(m.id)) return obj("user_watching", 0);
                if (mine.size() >= MAX_WATCHES) return obj("user_watching", -1);
                mine.add(m.id);
                return obj("user_watching", 1);
            }
        }));
    }

    private static DataSet.Match match(ReplacementServer s, ReplacementServer.Call c) throws ReplacementServer.ApiError {
        String id = c.require("match_id");
        for (DataSet.Match m : s.data.matches) if (String.valueOf(m.id).equals(id)) return m;
        throw new ReplacementServer.ApiError(2, "Unknown match " + id);
    }

    /** The player's place by ranking among the tournament's entrants, seeded up to 4; "" unseeded. */
    static String seed(ReplacementServer s, DataSet.Tournament t, DataSet.Player p) {
        long better = s.data.matchesOf(t.id).stream().flatMap(x -> java.util.stream.Stream.of(x.p1, x.p2)).distinct()
                .filter(id -> s.data.players.get(id).ranking < p.ranking).count();
        return better < 4 ? String.valueOf(better + 1) : "";
    }

    private static JsonObject topic(JsonObject group) {
        JsonObject o = new JsonObject();
        o.add("topic", group);
        return o;
    }

    /** Keeps the user's emotion (the call's type) on the match, or drops it for 0; replies the match's counts. */
    static JsonObject emotion(Map<Integer, Map<Integer, Integer>> emotions, int matchId, ReplacementServer.Call c) throws ReplacementServer.ApiError {
        String type = c.require("type");
        if (!type.matches("[0-4]")) throw new ReplacementServer.ApiError(2, "Unknown emotion " + type);
        Map<Integer, Integer> byUser = emotions.computeIfAbsent(matchId, k -> new ConcurrentHashMap<>());
        if (type.equals("0")) byUser.remove(c.user.id); else byUser.put(c.user.id, Integer.parseInt(type));
        return counts(new JsonObject(), byUser, c.user.id);
    }

    static JsonObject counts(JsonObject o, Map<Integer, Integer> byUser, int userId) {
        String[] names = {"loves", "ups", "downs", "wows"};
        for (int i = 0; i < 4; i++) {
            int type = i + 1;
            o.addProperty(names[i], byUser.values().stream().filter(v -> v == type).count());
        }
        o.addProperty("user_emotion", byUser.getOrDefault(userId, 0));
        o.addProperty("userEmotion", byUser.getOrDefault(userId, 0));
        return o;
    }
}
