// Replacement server for local runs and tests: the doubles match detail and teams' api.php methods (RetrofitDataSource's
// getDoubleMatchDetail, getDoublesHighlights, getTeamDetail, getDoublesH2H and setUserEmotion with doubles=1).
// A team's id is made of its players' ids: lower * 10000 + higher. Emotions live in memory only.
package com.quadara.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import static com.quadara.server.ReplacementServer.obj;

/**
 * Serves the doubles methods from the shared data set, keeping emotions in a map local to register
 * keyed by match, then by user. The emotion method wraps the one already registered, so register
 * must run after MatchMethods: a call with doubles=1 goes to the doubles lookup and any other call
 * to the singles method. Match and team ids given as strings are found by scanning the doubles
 * list, failing with error 2 when none fits. Lists come from newestFirst, which orders by
 * tournament start descending, then round ascending, so a final comes before earlier rounds of the
 * same event. Seeds rank teams by summed player rankings.
 */
final class DoublesMethods {
    private DoublesMethods() {}

    static void register(ReplacementServer s) {
        DataSet d = s.data;
        Map<Integer, Map<Integer, Integer>> emotions = new ConcurrentHashMap<>(); // match -> user -> type 1..4
        s.methods.put("doubles_match_detail", s.signedIn(c -> {
            DataSet.DoublesMatch m = match(d, c);
            c.user.seen.add(m.id);
            return detail(d, m, emotions.getOrDefault(m.id, Map.of()), c.user.id);
        }));
        s.methods.put("doubles_highlights", s.signedIn(c -> highlights(d, match(d, c))));
        s.methods.put("doubles_team_activity", s.signedIn(c -> teamActivity(d, c)));
        s.methods.put("doubles_team_h2h", s.signedIn(c -> h2h(d, c)));
        // emotion with doubles=1 is a doubles match's; any other goes on to MatchMethods' emotion, registered before.
        ReplacementServer.Method singles = Objects.requireNonNull(s.methods.get("emotion"), "MatchMethods registers emotion first");
        ReplacementServer.Method doubles = s.signedIn(c -> MatchMethods.emotion(emotions, match(d, c).id, c));
        s.methods.put("emotion", c -> "1".equals(c.get("doubles")) ? doubles.call(c) : singles.call(c));
    }

    /**
     * [{DoubleMatch fields (team 1 = players 1 and 3 = side a), team1, team2, the emotion counts, planned_utc (unplayed, as
     * MyPlayersMethods plans them), latest (the match's value on the realtime database's node, while it is played), tournament}].
     */
    private static Object detail(DataSet d, DataSet.DoublesMatch m, Map<Integer, Integer> byUser, int userId) {
        DataSet.Tournament t = d.tournaments.get(m.tournamentId);
        JsonElement latest;
        synchronized (d.latest) { latest = d.latest.get(String.valueOf(m.id)); }
        JsonObject o = obj("id", m.id, "round", m.round, "status", m.finished() ? 1 : 0, "result", m.result, "comments_count", 0,
                "seed1", seed(d, m, m.a), "seed2", seed(d, m, m.b), "theoreticPoints", "", "team1", teamId(m.a), "team2", teamId(m.b),
                "planned_utc", m.finished() ? 0 : DataSet.planned(t, m.round).toEpochSecond(), "latest", latest == null ? null : latest.toString());
        players(d, m, o);
        MatchMethods.counts(o, byUser, userId);
        o.add("tournament", obj("tournament_id", t.id, "city", t.city, "country", t.country, "categoryDescription", t.level,
                "surface", t.surface, "surface_id", t.surface, "indoor", t.indoor, "tour_name", t.level, "prize_money", t.prize_money,
                "start", t.startDate.toString()));
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** {"<team id>":{"topic":{id: 0 (no arrow), title: the team, items: their record together and rankings}}, "prize":{..}}. */
    private static Object highlights(DataSet d, DataSet.DoublesMatch m) {
        JsonObject out = new JsonObject();
        for (List<Integer> team : List.of(m.a, m.b)) {
            long won = d.doubles.stream().filter(x -> x.finished() && x.a.containsAll(team)).count();
            long lost = d.doubles.stream().filter(x -> x.finished() && x.b.containsAll(team)).count();
            DataSet.Player p = d.players.get(team.get(0)), q = d.players.get(team.get(1));
            out.add(String.valueOf(teamId(team)), topic(p.last + " / " + q.last, "W", "Record together " + won + "-" + lost,
                    "#", "Rankings " + p.ranking + " and " + q.ranking));
        }
        out.add("prize", topic("Prize money", "$", d.tournaments.get(m.tournamentId).prize_money, null, null));
        return out;
    }

    /** team_id, year: {team_stats, players, matches of that year, newest first; junior = all four players under 19 that year}. */
    private static Object teamActivity(DataSet d, ReplacementServer.Call c) throws ReplacementServer.ApiError {
        List<Integer> team = team(d, c.require("team_id"));
        String y = c.require("year");
        int year = y.matches("\\d{1,4}") ? Integer.parseInt(y) : -1, bottom = LocalDate.now().getYear();
        int wins = 0, losses = 0, titles = 0, finals = 0, mtbw = 0, mtbl = 0;
        JsonArray matches = new JsonArray();
        for (DataSet.DoublesMatch m : newestFirst(d)) {
            if (!m.a.containsAll(team) && !m.b.containsAll(team)) continue;
            DataSet.Tournament t = d.tournaments.get(m.tournamentId);
            bottom = Math.min(bottom, t.startDate.getYear());
            if (t.startDate.getYear() != year) continue;
            boolean won = m.finished() && m.a.containsAll(team), tb = matchTieBreak(m);
            List<Integer> them = m.a.containsAll(team) ? m.b : m.a;
            if (won) wins++; else if (m.finished()) losses++;
            if (m.round == 1) finals++;
            if (m.round == 1 && won) titles++;
            if (tb && won) mtbw++; else if (tb) mtbl++;
            boolean junior = java.util.stream.Stream.concat(m.a.stream(), m.b.stream()).allMatch(id -> year - d.players.get(id).born < 19);
            matches.add(obj("city", t.city, "tour", t.level, "prize_money", t.prize_money, "surface", t.surface,
                    "start_date", t.startDate.toString(), "indoor", t.indoor, "junior", junior ? 1 : 0, "names", names(d, them),
                    "status", m.finished() ? 1 : 0, "win", won ? 1 : 0, "round", m.round, "result", m.result, "team", teamId(them),
                    "tournament_id", t.id));
        }
        JsonObject out = new JsonObject();
        // no_ad_pct, pts_diff, slam_record and extended_sets need point data the set lacks: left out, their cards hide.
        out.add("team_stats", obj("bottom_year", bottom, "wins", wins, "losses", losses, "titles", titles, "finals", finals,
                "mtbw", mtbw, "mtbl", mtbl));
        JsonArray players = new JsonArray();
        for (int id : team) {
            DataSet.Player p = d.players.get(id);
            players.add(obj("id", p.id, "first", p.first, "last", p.last, "nat", p.country));
        }
        out.add("players", players);
        out.add("matches", matches);
        return out;
    }

    /** team_id_1, team_id_2: [{match_id, year, match_result, team1, team2, ..}] newest first; params last1..last4 (team 1: 1, 3), wins_1, wins_2. */
    private static Object h2h(DataSet d, ReplacementServer.Call c) throws ReplacementServer.ApiError {
        List<Integer> one = team(d, c.require("team_id_1")), two = team(d, c.require("team_id_2"));
        int wins1 = 0, wins2 = 0;
        JsonArray arr = new JsonArray();
        for (DataSet.DoublesMatch m : newestFirst(d)) {
            boolean aIs1 = m.a.containsAll(one) && m.b.containsAll(two);
            if (!aIs1 && !(m.a.containsAll(two) && m.b.containsAll(one))) continue;
            if (m.finished() && aIs1) wins1++; else if (m.finished()) wins2++;
            DataSet.Tournament t = d.tournaments.get(m.tournamentId);
            arr.add(obj("match_id", m.id, "year", t.startDate.getYear(), "match_result", m.result, "team1", names(d, one),
                    "team2", names(d, two), "prize_money", t.prize_money, "city", t.city, "country", t.country, "surface", t.surface,
                    "indoor", t.indoor, "round", m.round, "finished", m.finished() ? "1" : "0"));
        }
        for (int i = 0; i < 4; i++) c.params.addProperty("last" + (i + 1), d.players.get((i % 2 == 0 ? one : two).get(i / 2)).last);
        c.params.addProperty("wins_1", String.valueOf(wins1));
        c.params.addProperty("wins_2", String.valueOf(wins2));
        return arr;
    }

    private static DataSet.DoublesMatch match(DataSet d, ReplacementServer.Call c) throws ReplacementServer.ApiError {
        String id = c.require("match_id");
        for (DataSet.DoublesMatch m : d.doubles) if (String.valueOf(m.id).equals(id)) return m;
        throw new ReplacementServer.ApiError(2, "Unknown match " + id);
    }

    static int teamId(List<Integer> team) { return Math.min(team.get(0), team.get(1)) * 10000 + Math.max(team.get(0), team.get(1)); }

    /** The team of that id, if it has played together. */
    private static List<Integer> team(DataSet d, String id) throws ReplacementServer.ApiError {
        for (DataSet.DoublesMatch m : d.doubles) {
            for (List<Integer> t : List.of(m.a, m.b)) if (String.valueOf(teamId(t)).equals(id)) return t;
        }
        throw new ReplacementServer.ApiError(2, "Unknown team " + id);
    }

    private static List<DataSet.DoublesMatch> newestFirst(DataSet d) {
        List<DataSet.DoublesMatch> list = new ArrayList<>(d.doubles);
        list.sort(Comparator.comparing((DataSet.DoublesMatch m) -> d.tournaments.get(m.tournamentId).startDate).reversed()
                .thenComparingInt(m -> m.round));
        return list;
    }

    private static String names(DataSet d, List<Integer> team) { return d.players.get(team.get(0)).last + " / " + d.players.get(team.get(1)).last; }

    /** A deciding set played to 10 points, e.g. "10:8". */
    private static boolean matchTieBreak(DataSet.DoublesMatch m) {
        String[] sets = m.result.split(" ");
        return m.finished() && Arrays.stream(sets[sets.length - 1].split(":")).anyMatch(g -> g.matches("\\d+") && Integer.parseInt(g) >= 10);
    }

    /** The team's place by combined ranking among the tournament's teams, seeded up to 4; "" unseeded. */
    private static String seed(DataSet d, DataSet.DoublesMatch m, List<Integer> team) {
        int mine = rank(d, team);
        long better = d.doubles.stream().filter(x -> x.tournamentId == m.tournamentId).flatMap(x -> List.of(x.a, x.b).stream())
                .distinct().filter(t -> rank(d, t) < mine).count();
        return better < 4 ? String.valueOf(better + 1) : "";
    }

    private static int rank(DataSet d, List<Integer> team) { return d.players.get(team.get(0)).ranking + d.players.get(team.get(1)).ranking; }

    private static JsonObject topic(String title, String symbol, String text, String symbol2, String text2) {
        JsonArray items = new JsonArray();
        items.add(obj("symbol", symbol, "text", text));
        if (symbol2 != null) items.add(obj("symbol", symbol2, "text", text2));
        JsonObject g = obj("id", 0, "title", title), o = new JsonObject();
        g.add("items", items);
        o.add("topic", g);
        return o;
    }

    /** The four players as player1..4, first1..4, last1..4, country1..4: team 1 is players 1 and 3 (side a). */
    static void players(DataSet d, DataSet.DoublesMatch m, JsonObject o) {
        int[] ids = {m.a.get(0), m.b.get(0), m.a.get(1), m.b.get(1)};
        for (int i = 0; i < 4; i++) {
            DataSet.Player p = d.players.get(ids[i]);
            o.addProperty("player" + (i + 1), p.id);
            o.addProperty("first" + (i + 1), p.first);
            o.addProperty("last" + (i + 1), p.last);
            o.addProperty("country" + (i + 1), p.country);
        }
    }
}
