// Replacement server for local runs and tests: the data set (players, tournaments, matches, coaches) read from data.json.
package com.quadara.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.*;

/** Read-only after load, so the server's threads share it freely. */
final class DataSet {

    static final class Player {
        int id;
        String first, last, country, sex; // sex "0" men, "1" women, as the client sends it
        int ranking, points, born, popularity;
        int best, best_year, previous; // career best ranking and its year, last week's ranking

        String fullName() { return first + " " + last; }
        String shortName() { return first.charAt(0) + ". " + last; }
    }

    static final class Tournament {
        int id, surface, indoor; // surface: 1 hard, 2 carpet, 3 clay, 4 grass (myplayers/data/api/Mapping.kt)
        String tour, level, city, country, prize_money;
        String start;       // "yyyy-MM-dd", or
        Integer start_week; // weeks from the Monday of the current week (0 = this week), resolved at load
        transient LocalDate startDate;
    }

    /** Held compactly in data.json as [id, tournament_id, round, p1, p2, "result"]; "" = not played yet, else p1 won. */
    static final class Match {
        final int id, tournamentId, round, p1, p2;
        final String result;

        Match(JsonArray a) {
            id = a.get(0).getAsInt(); tournamentId = a.get(1).getAsInt(); round = a.get(2).getAsInt();
            p1 = a.get(3).getAsInt(); p2 = a.get(4).getAsInt();
            result = a.size() > 5 && !a.get(5).isJsonNull() ? a.get(5).getAsString() : "";
        }

        boolean finished() { return !result.isEmpty(); }
        boolean involves(int playerId) { return p1 == playerId || p2 == playerId; }
    }

    /** Held in data.json "doubles" as [id, tournament_id, round, a1, a2, b1, b2, "result"]; "" = not played yet, else team a won. */
    static final class DoublesMatch {
        final int id, tournamentId, round;
        final List<Integer> a, b;
        final String result;

        DoublesMatch(JsonArray j) {
            id = j.get(0).getAsInt(); tournamentId = j.get(1).getAsInt(); round = j.get(2).getAsInt();
            a = List.of(j.get(3).getAsInt(), j.get(4).getAsInt()); b = List.of(j.get(5).getAsInt(), j.get(6).getAsInt());
            result = j.size() > 7 && !j.get(7).isJsonNull() ? j.get(7).getAsString() : "";
        }

        boolean finished() { return !result.isEmpty(); }
    }

    static final class Coach {
        long id;
        String first_name, last_name, nat, languages, worked_with, bio;
    }

    static final String[] SURFACES = {"", "Hard", "Carpet", "Clay", "Grass"};

    final Map<Integer, Player> players = new LinkedHashMap<>();
    final Map<Integer, Tournament> tournaments = new LinkedHashMap<>();
    final List<Match> matches = new ArrayList<>();
    final Map<Long, Coach> coaches = new LinkedHashMap<>();
    final List<DoublesMatch> doubles = new ArrayList<>();
    final JsonArray notifications = new JsonArray(), messages = new JsonArray(); // ActivityMethods
    final JsonObject latest = new JsonObject(); // the realtime database's node by match id; LiveScoresMethods changes it

    static DataSet load(File file, LocalDate today) throws IOException {
        Gson gson = new Gson();
        JsonObject root = gson.fromJson(Files.readString(file.toPath(), StandardCharsets.UTF_8), JsonObject.class);
        DataSet d = new DataSet();
        LocalDate monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        for (JsonElement e : root.getAsJsonArray("players")) { Player p = gson.fromJson(e, Player.class); d.players.put(p.id, p); }
        for (JsonElement e : root.getAsJsonArray("tournaments")) {
            Tournament t = gson.fromJson(e, Tournament.class);
            t.startDate = t.start != null ? LocalDate.parse(t.start) : monday.plusWeeks(t.start_week == null ? 0 : t.start_week);
            check(t.surface >= 1 && t.surface <= 4, "tournament " + t.id + ": surface must be 1..4");
            d.tournaments.put(t.id, t);
        }
        for (JsonElement e : root.getAsJsonArray("matches")) {
            Match m = new Match(e.getAsJsonArray());
            check(d.tournaments.containsKey(m.tournamentId), "match " + m.id + ": unknown tournament");
            check(d.players.containsKey(m.p1) && d.players.containsKey(m.p2), "match " + m.id + ": unknown player");
            // Round 8 and 14 have no name in the client (Round.getStringResourceById(14) gives an NPE).
            check(m.round >= 1 && m.round <= 17 && m.round != 8 && m.round != 14, "match " + m.id + ": bad round id");
            d.matches.add(m);
        }
        for (JsonElement e : root.has("doubles") ? root.getAsJsonArray("doubles") : new JsonArray()) {
            DoublesMatch m = new DoublesMatch(e.getAsJsonArray());
            check(d.tournaments.containsKey(m.tournamentId), "doubles match " + m.id + ": unknown tournament");
            check(d.players.keySet().containsAll(m.a) && d.players.keySet().containsAll(m.b), "doubles match " + m.id + ": unknown player");
            d.doubles.add(m);
        }
        for (JsonElement e : root.has("coaches") ? root.getAsJsonArray("coaches") : new JsonArray()) {
            Coach c = gson.fromJson(e, Coach.class);
            d.coaches.put(c.id, c);
        }
        if (root.has("notifications")) d.notifications.addAll(root.getAsJsonArray("notifications"));
        if (root.has("messages")) d.messages.addAll(root.getAsJsonArray("messages"));
        if (root.has("latest")) root.getAsJsonObject("latest").entrySet().forEach(e -> d.latest.add(e.getKey(), e.getValue()));
        return d;
    }

    private static void check(boolean ok, String message) { if (!ok) throw new IllegalArgumentException("data set: " + message); }

    /** Weeks between the Monday of today and the Monday of the tournament's start: -1 last, 0 this, 1 next week. */
    static long weekOffset(Tournament t, LocalDate today) {
        LocalDate a = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        LocalDate b = t.startDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        return ChronoUnit.WEEKS.between(a, b);
    }

    /** The player activity's category of the tournament's level: "juniors" (ITF J..), "u12", "u14", "u16" (TE U..), else "pro". */
    static String category(Tournament t) {
        return t.level.startsWith("ITF J") ? "juniors" : t.level.matches("TE U1[246]") ? "u" + t.level.substring(4) : "pro";
    }

    /** The client's category code (TournamentCategories) by tour, level and sex ("1" women): 3/4 ATP/WTA, 7/6 ITF, 18/19 juniors, 20..25 TE. */
    static int categoryCode(Tournament t, String sex) {
        int girls = "1".equals(sex) ? 1 : 0;
        String key = category(t);
        return key.equals("juniors") ? 18 + girls : key.startsWith("u") ? 8 + Integer.parseInt(key.substring(1)) + girls
                : t.tour.equals("ITF") ? 7 - girls : 3 + girls;
    }

    /** A match's planned start: 14:00 CET on its tournament's day of that round (the final on Sunday). */
    static ZonedDateTime planned(Tournament t, int round) {
        return t.startDate.plusDays(7 - Math.min(round, 7)).atTime(14, 0).atZone(ZoneId.of("CET"));
    }

    List<Match> matchesOf(int tournamentId) { return matches.stream().filter(m -> m.tournamentId == tournamentId).toList(); }

    static String roundShortcut(int round) {
        String[] names = {"", "F", "SF", "QF", "R16", "R32", "R64", "R128"};
        return round >= 1 && round <= 7 ? names[round] : "Q";
    }
}
