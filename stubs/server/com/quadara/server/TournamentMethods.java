// Replacement server for local runs and tests: the tournaments' api.php methods (old/loader GetTournamenstLoader and
// GetTournamentsInMonthLoader; RetrofitDataSource getTournament, getTournamentSingles, getTournamentDoubles; the
// schedule's ScheduleDataSource), computed from the data set.
package com.quadara.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static com.quadara.server.ReplacementServer.obj;

final class TournamentMethods {
    private TournamentMethods() {}

    /** p2_id of a bye row, as the singles list reads it. */
    static final int BYE = 99999999;
    /** A match's finish time: on its round's day, or, in this week's tournaments, hours ago for the last round played. */
    static final DateTimeFormatter FINISHED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(ReplacementServer s) {
        // category 1 pro, 2 juniors, 3 Tennis Europe (the drawer); week_id "yyyyww" (ISO week) or month and year.
        s.methods.put("tournaments_get_v2", s.signedIn(c -> {
            String category = c.require("category"), week = c.get("week_id");
            JsonArray out = new JsonArray();
            for (DataSet.Tournament t : s.data.tournaments.values()) {
                LocalDate d = t.startDate;
                boolean when = week != null ? week.equals(weekId(d))
                        : String.valueOf(d.getMonthValue()).equals(c.get("month")) && String.valueOf(d.getYear()).equals(c.get("year"));
                if (when && category.equals(drawerCategory(categoryId(t)))) out.add(tournament(s, t));
            }
            return out;
        }));
        s.methods.put("tournament_get_v2", s.signedIn(c -> {
            JsonArray out = new JsonArray();
            out.add(tournament(s, tournament(s, c)));
            return out;
        }));
        // The draws are for subscribers: error 402 otherwise (the singles page then turns to the info page).
        s.methods.put("matches_get", s.signedIn(c -> {
            DataSet.Tournament t = tournament(s, c);
            requireDraw(c.user);
            c.params.addProperty("city", t.city);
            c.params.addProperty("country", t.country);
            c.params.addProperty("prize_money", t.prize_money);
            c.params.addProperty("tour", t.level);
            c.params.addProperty("surface_id", t.surface);
            c.params.addProperty("indoor", t.indoor);
            c.params.addProperty("tournament_id", t.id);
            c.params.addProperty("start_date", t.startDate.toString());
            c.params.addProperty("sibling", sibling(s, t));
            List<DataSet.Match> list = new ArrayList<>(s.data.matchesOf(t.id));
            list.sort(Comparator.comparingInt((DataSet.Match m) -> order(m.round)).reversed());
            int latest = list.stream().filter(DataSet.Match::finished).mapToInt(m -> order(m.round)).min().orElse(0);
            boolean thisWeek = DataSet.weekOffset(t, LocalDate.now()) == 0;
            JsonArray out = new JsonArray();
            for (DataSet.Match m : list) {
                DataSet.Player a = s.data.players.get(m.p1), b = s.data.players.get(m.p2);
                out.add(obj("match_id", m.id, "round", m.round, "p1_id", a.id, "p2_id", b.id, "p1_name", a.shortName(),
                        "p2_name", b.shortName(), "country_1", a.country, "country_2", b.country, "seed_1", MatchMethods.seed(s, t, a),
                        "seed_2", MatchMethods.seed(s, t, b), "match_result", m.result, "points", points(t, m.round),
                        "status", m.finished() ? 1 : 0, "comments", 0, "finished", !m.finished() ? "" : (thisWeek
                        ? LocalDateTime.now().minusHours(2).minusDays(order(m.round) - latest) : day(t.startDate, m.round).atTime(18, 0)).format(FINISHED)));
                // A player whose first main-draw match is in this round had a bye in the round before, if that was played.
                for (int p : new int[]{m.p1, m.p2}) {
                    if (m.round < 9 && list.stream().noneMatch(x -> x.involves(p) && x.round > m.round && x.round < 9)
                            && list.stream().anyMatch(x -> x.round == m.round + 1)) {
                        DataSet.Player pl = s.data.players.get(p);
                        out.add(obj("match_id", 0, "round", m.round + 1, "p1_id", p, "p2_id", BYE, "p1_name", pl.shortName(),
                                "p2_name", "Bye", "country_1", pl.country, "country_2", "", "seed_1", MatchMethods.seed(s, t, pl),
                                "seed_2", "", "match_result", "", "points", points(t, m.round + 1), "status", 1, "comments", 0));
                    }
                }
            }
            // byes go with their round, after its matches
            List<JsonObject> rows = new ArrayList<>();
            out.forEach(e -> rows.add(e.getAsJsonObject()));
            rows.sort(Comparator.comparingInt((JsonObject o) -> order(o.get("round").getAsInt())).reversed());
            JsonArray sorted = new JsonArray();
            rows.forEach(sorted::add);
            return sorted;
        }));
        s.methods.put("doubles_tournament_matches", s.signedIn(c -> {
            DataSet.Tournament t = tournament(s, c);
            requireDraw(c.user);
            JsonArray matches = new JsonArray();
            for (DataSet.DoublesMatch m : s.data.doubles) {
                if (m.tournamentId != t.id) continue;
                JsonObject o = obj("id", m.id, "round", m.round, "status", m.finished() ? 1 : 0, "result", m.result,
                        "comments_count", 0, "seed1", "", "seed2", "", "theoreticPoints", points(t, m.round));
                DoublesMethods.players(s.data, m, o);
                matches.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("matches", matches);
            return out;
        }));
        // The tournament's week, day by day; rounds are played from Monday (qualifying) to Sunday (final), singles and
        // doubles taking turns on two courts. No date: today within the week, else the first day with matches.
        s.methods.put("schedule", s.signedIn(c -> {
            DataSet.Tournament t = tournament(s, c);
            Set<Integer> mine = c.user.followed;
            LocalDate start = t.startDate;
            String date = c.get("date");
            LocalDate day = date != null && !date.isEmpty() ? LocalDate.parse(date)
                    : !LocalDate.now().isBefore(start) && LocalDate.now().isBefore(start.plusDays(7)) ? LocalDate.now()
                    : s.data.matchesOf(t.id).stream().map(m -> day(start, m.round)).min(Comparator.naturalOrder()).orElse(start);
            c.params.addProperty("date", day.toString());
            JsonArray days = new JsonArray();
            for (int i = 0; i < 7; i++) days.add(start.plusDays(i).toString());
            JsonObject[] courts = {obj("id", "1", "name", "Centre Court"), obj("id", "2", "name", "Court 1")};
            for (JsonObject court : courts) court.add("matches", new JsonArray());
            int n = 0;
            for (DataSet.Match m : s.data.matchesOf(t.id)) {
                if (!day(start, m.round).equals(day)) continue;
                courts[n % 2].getAsJsonArray("matches").add(courtMatch(s, t, mine, n++, m.id, 0, m.round, m.result, m.p1, m.p2));
            }
            for (DataSet.DoublesMatch m : s.data.doubles) {
                if (m.tournamentId != t.id || !day(start, m.round).equals(day)) continue;
                courts[n % 2].getAsJsonArray("matches").add(courtMatch(s, t, mine, n++, m.id, 1, m.round, m.result, m.a.get(0), m.b.get(0), m.a.get(1), m.b.get(1)));
            }
            JsonObject byKey = new JsonObject();
            for (JsonObject court : courts) if (court.getAsJsonArray("matches").size() > 0) byKey.add(court.get("id").getAsString(), court);
            JsonObject tour = tournament(s, t);
            JsonObject info = obj("tournament_id", t.id, "category", categoryId(t), "city", t.city, "country", t.country,
                    "prize_money", t.prize_money, "week_id", weekId(start), "surface_id", t.surface, "indoor", t.indoor,
                    "last_year_id", 0, "start", start.toString(), "defending_champion", "", "tour_name", tour.get("tour_name").getAsString(),
                    "text", "", "cut_md", "", "cut_q", "", "sibling", sibling(s, t), "timezone", 1);
            JsonObject out = obj("printable_link", s.url() + "/views/tournament_info.php?tournament_id=" + t.id);
            out.add("available_days", days);
            out.add("courts", byKey);
            out.add("tournament", info);
            return out;
        }));
    }

    private static void requireDraw(ReplacementServer.User user) throws ReplacementServer.ApiError {
        if (user.validTo == null || user.validTo.isBefore(LocalDate.now()))
            throw new ReplacementServer.ApiError(402, "The draw is for subscribers. Please renew your subscription to see it.");
    }

    private static DataSet.Tournament tournament(ReplacementServer s, ReplacementServer.Call c) throws ReplacementServer.ApiError {
        String id = c.require("tournament_id");
        DataSet.Tournament t = id.matches("\\d{1,9}") ? s.data.tournaments.get(Integer.parseInt(id)) : null;
        if (t == null) throw new ReplacementServer.ApiError(2, "Unknown tournament " + id);
        return t;
    }

    /** The client's tournament (old/model/Tournament); the winner is the final's. */
    static JsonObject tournament(ReplacementServer s, DataSet.Tournament t) {
        String winner = "", winnerId = "";
        for (DataSet.Match m : s.data.matchesOf(t.id)) {
            if (m.round == 1 && m.finished()) { winner = s.data.players.get(m.p1).fullName(); winnerId = String.valueOf(m.p1); }
        }
        return obj("tournament_id", t.id, "id", t.id, "city", t.city, "country", t.country, "tour_name", t.level, "level", t.level,
                "surface_id", t.surface, "surface", t.surface, "indoor", t.indoor, "category_id", categoryId(t), "category", categoryId(t),
                "start", t.startDate.toString(), "monday", t.startDate.toString(), "week_id", weekId(t.startDate),
                "prize_money", t.prize_money, "prize_money_real", t.prize_money, "money_short", t.level.replaceAll("\\D", ""),
                "updated", "", "winner_id", winnerId, "winner_name", winner, "defending_champion", "", "md_cut", "", "q_cut", "");
    }

    /** The client's category ids (GetTournamentsInMonthLoader), women's for WTA and "ITF W" levels. */
    private static int categoryId(DataSet.Tournament t) {
        return DataSet.categoryCode(t, t.tour.equals("WTA") || t.level.startsWith("ITF W") ? "1" : "0");
    }

    private static String drawerCategory(int categoryId) {
        return categoryId == 18 || categoryId == 19 ? "2" : categoryId >= 20 ? "3" : "1";
    }

    private static String weekId(LocalDate d) {
        return String.format("%4d%02d", d.get(IsoFields.WEEK_BASED_YEAR), d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
    }

    /** The other tour's tournament in the same city and week, or 0. */
    private static int sibling(ReplacementServer s, DataSet.Tournament t) {
        return s.data.tournaments.values().stream().filter(x -> x.id != t.id && x.city.equals(t.city) && x.startDate.equals(t.startDate))
                .mapToInt(x -> x.id).findFirst().orElse(0);
    }

    /** Ranking points of reaching the round: the level's points for the final, halved for each round before it. */
    private static String points(DataSet.Tournament t, int round) {
        String level = t.level.replaceAll("\\D", "");
        return round >= 9 || level.isEmpty() ? "" : String.valueOf(Integer.parseInt(level) >> (round - 1));
    }

    /** Rounds in the order they are played, last first: the final 1 ... qualifying (9 and up) after the main draw's first round. */
    private static int order(int round) {
        return round >= 9 ? round + 100 : round;
    }

    private static LocalDate day(LocalDate start, int round) {
        return start.plusDays(round >= 9 ? 0 : Math.max(0, 7 - round));
    }

    private static JsonObject courtMatch(ReplacementServer s, DataSet.Tournament t, Set<Integer> mine, int position, int id, int doubles,
                                         int round, String result, int... players) {
        JsonObject o = obj("match_id", id, "position", position, "doubles", doubles, "status", result.isEmpty() ? 0 : 1, "result", result,
                "round", String.valueOf(round), "planned_text", position < 2 ? "Starts at 12:00" : "Followed by", "planned_time", 0);
        for (int i = 0; i < players.length; i++) {
            DataSet.Player p = s.data.players.get(players[i]);
            o.add("player_" + (i + 1), obj("id", p.id, "first", p.first, "last", p.last, "seed", doubles == 1 ? "" : MatchMethods.seed(s, t, p),
                    "country", p.country, "my_player", mine.contains(p.id)));
        }
        return o;
    }
}
