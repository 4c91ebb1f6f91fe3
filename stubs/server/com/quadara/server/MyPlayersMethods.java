// Replacement server for local runs and tests: the my players api.php methods (completed and scheduled matches of followed players).
package com.quadara.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class MyPlayersMethods {

    private MyPlayersMethods() {}

    static void register(ReplacementServer s) {
        s.methods.put("watchdog_matches_extended_v2", s.signedIn(c -> matches(s, c, true)));
        s.methods.put("watchdog_matches_scheduled_v2", s.signedIn(c -> matches(s, c, false)));
        s.methods.put("watchdog_matches_scheduled_count", s.signedIn(c -> {
            c.params.addProperty("scheduled_count", String.valueOf(((JsonArray) matches(s, c, false)).size()));
            return new JsonObject();
        }));
        s.methods.put("notifications_matches_remove_all", s.signedIn(c -> {
            c.user.seen.addAll(c.user.notified);
            return new JsonObject();
        }));
    }

    /**
     * The singles and doubles matches with a followed player, finished (newest first) or not yet played, as the client's
     * ApiCompletedMyPlayerMatch / ApiScheduledMyPlayerMatch.
     * unread: a result of this week or later the user has not seen (User.seen, User.notified).
     * A match's day is its tournament's start plus 7 - round.
     */
    private static Object matches(ReplacementServer s, ReplacementServer.Call c, boolean finished) throws ReplacementServer.ApiError {
        s.requireSubscription(c.user);
        Set<Integer> mine = c.user.followed;
        List<JsonObject> out = new ArrayList<>();
        for (DataSet.Match m : s.data.matches) {
            if (m.finished() == finished && (mine.contains(m.p1) || mine.contains(m.p2)))
                out.add(match(s.data, c, m.id, m.tournamentId, m.round, m.result, List.of(m.p1, m.p2)));
        }
        for (DataSet.DoublesMatch m : s.data.doubles) {
            List<Integer> all = List.of(m.a.get(0), m.b.get(0), m.a.get(1), m.b.get(1));
            if (m.finished() == finished && all.stream().anyMatch(mine::contains))
                out.add(match(s.data, c, m.id, m.tournamentId, m.round, m.result, all));
        }
        out.sort(Comparator.comparing((JsonObject o) -> o.has("finished") ? o.get("finished").getAsString() : "").reversed());
        JsonArray arr = new JsonArray();
        out.forEach(arr::add);
        return arr;
    }

    private static JsonObject match(DataSet data, ReplacementServer.Call c, int id, int tournamentId, int round, String result,
                                    List<Integer> players) {
        DataSet.Tournament t = data.tournaments.get(tournamentId);
        boolean done = !result.isEmpty();
        var day = DataSet.planned(t, round).toLocalDateTime();
        if (done && day.isAfter(LocalDateTime.now(ZoneId.of("CET")))) day = LocalDateTime.now(ZoneId.of("CET")).withNano(0);
        JsonObject o = ReplacementServer.obj("match_id", id, "status", done ? 1 : 0, "highlights", 0, "result", result,
                "round", round, "junior", 0);
        if (done) {
            o.addProperty("finished", day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            // this week's results are new until the user opens them, or clears them once sent (notifications_matches_remove_all)
            boolean unread = DataSet.weekOffset(t, LocalDate.now()) >= 0 && !c.user.seen.contains(id);
            if (unread) c.user.notified.add(id);
            o.addProperty("unread", unread ? 1 : 0);
        } else {
            o.addProperty("planned_utc", DataSet.planned(t, round).toEpochSecond());
        }
        for (int i = 0; i < players.size(); i++) {
            DataSet.Player p = data.players.get(players.get(i));
            o.add("player_" + (i + 1), ReplacementServer.obj("id", p.id, "first", p.first, "last", p.last, "seed", "",
                    "country", p.country, "my_player", c.user.followed.contains(p.id)));
        }
        o.add("tournament", ReplacementServer.obj("tournament_id", t.id, "category", DataSet.categoryCode(t, data.players.get(players.get(0)).sex), "city", t.city,
                "country", t.country, "prize_money", t.prize_money, "week_id", t.startDate.toString(), "surface_id", t.surface,
                "indoor", t.indoor, "tour_name", t.level));
        return o;
    }
}
