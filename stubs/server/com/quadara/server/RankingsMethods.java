// Replacement server for local runs and tests: rankings (old/activity/RankingsActivity) and the top players of a country (rankings_top_players).
package com.quadara.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.*;

/**
 * A category is tour 0 men, 1 women (doubles: those who played doubles, numbered in ranking order), 2/3 ITF and 6/7
 * TE boys/girls (under 19), 4/5 TE U14 (under 15), juniors numbered in ranking order. Countries are the players'
 * codes; a code the client sends may be ISO alpha-3 (rankings_top_players' countries) for one of the data set's IOC codes.
 */
final class RankingsMethods {

    private static final String[] TYPES = {"ATP2", "WTA2", "ATP4", "WTA4", "ITF_boys", "ITF_girls", "U14_boys", "U14_girls", "U16_boys", "U16_girls"};
    private static final Map<String, String> IOC = Map.of("GER", "DEU", "BUL", "BGR", "SUI", "CHE");

    private final ReplacementServer s;

    private RankingsMethods(ReplacementServer s) { this.s = s; }

    static void register(ReplacementServer s) {
        RankingsMethods m = new RankingsMethods(s);
        s.methods.put("rankings_v2", s.signedIn(m::rankings));
        s.methods.put("countries", s.signedIn(c -> m.countries()));
        s.methods.put("rankings_top_players", s.signedIn(m::topPlayers));
    }

    /** rankings_v2: start, tour 0..7, [doubles=1], [country]: {players:[...], countries:[{short,full,count}]}; params rankings_date, start. */
    private Object rankings(ReplacementServer.Call c) throws ReplacementServer.ApiError {
        s.requireSubscription(c.user);
        String tour = c.require("tour"), start = c.require("start"), country = c.get("country");
        if (!tour.matches("[0-7]") || !start.matches("\\d{1,6}")) throw new ReplacementServer.ApiError(2, "Unknown tour or start");
        List<Map.Entry<DataSet.Player, Integer>> group = category(Integer.parseInt(tour), "1".equals(c.get("doubles")), p -> p.ranking);
        Map<String, Integer> counts = new TreeMap<>();
        JsonArray players = new JsonArray();
        int from = country == null ? Integer.parseInt(start) : 0;
        for (Map.Entry<DataSet.Player, Integer> e : group) {
            DataSet.Player p = e.getKey();
            counts.merge(p.country, 1, Integer::sum);
            if (country != null && !iso3(p.country).equals(iso3(country))) continue;
            if (players.size() < 100 && from-- <= 0) players.add(ReplacementServer.obj("id", p.id, "ranking", e.getValue(),
                    "points", p.points, "first", p.first, "last", p.last, "country", p.country, "born", String.valueOf(p.born)));
        }
        JsonArray countries = new JsonArray();
        counts.forEach((code, n) -> countries.add(ReplacementServer.obj("short", code, "full", name(code), "count", n)));
        c.params.addProperty("rankings_date", monday().toString());
        c.params.addProperty("start", country == null ? Integer.parseInt(start) : 0);
        JsonObject out = new JsonObject();
        out.add("players", players);
        out.add("countries", countries);
        return out;
    }

    /** Every country: [{id (= short), short (ISO alpha-3), iso (alpha-2), full}]. */
    private Object countries() {
        JsonArray out = new JsonArray();
        for (String iso : Locale.getISOCountries()) {
            Locale l = new Locale("", iso);
            out.add(ReplacementServer.obj("id", l.getISO3Country(), "short", l.getISO3Country(), "iso", iso, "full", l.getDisplayCountry(Locale.ENGLISH)));
        }
        return out;
    }

    /**
     * The ten categories with the country's best five, positions "1".."5", then a "^" row: its player who went
     * furthest in this week's tournaments (week_id), if any. plus_minus: places gained since last week's ranking (previous);
     * the career best (best, best_year) is the singles ranking's, sent in its two categories only.
     */
    private Object topPlayers(ReplacementServer.Call c) throws ReplacementServer.ApiError {
        String country = iso3(c.require("country"));
        JsonArray out = new JsonArray();
        for (int t = 0; t < TYPES.length; t++) {
            JsonArray players = new JsonArray();
            Map.Entry<DataSet.Player, Integer> week = null;
            int weekRound = Integer.MAX_VALUE, weekId = 0;
            int tour = t < 4 ? t % 2 : t - 2;
            Map<DataSet.Player, Integer> before = new HashMap<>();
            category(tour, t == 2 || t == 3, p -> p.previous).forEach(e -> before.put(e.getKey(), e.getValue()));
            for (Map.Entry<DataSet.Player, Integer> e : category(tour, t == 2 || t == 3, p -> p.ranking)) {
                if (!iso3(e.getKey().country).equals(country)) continue;
                if (players.size() < 5) players.add(row(String.valueOf(players.size() + 1), e, 0, before, t < 2));
                for (DataSet.Match m : s.data.matches) {
                    if (!m.involves(e.getKey().id) || DataSet.weekOffset(s.data.tournaments.get(m.tournamentId), LocalDate.now()) != 0) continue;
                    if (m.round < weekRound) { weekRound = m.round; week = e; weekId = m.tournamentId; }
                }
            }
            if (week != null) players.add(row("^", week, weekId, before, t < 2));
            JsonObject o = ReplacementServer.obj("type", TYPES[t], "date", monday().toString());
            o.add("players", players);
            out.add(o);
        }
        return out;
    }

    private static JsonObject row(String position, Map.Entry<DataSet.Player, Integer> e, int weekId, Map<DataSet.Player, Integer> before,
                                  boolean careerBest) {
        DataSet.Player p = e.getKey();
        return ReplacementServer.obj("position", position, "id", String.valueOf(p.id), "week_id", String.valueOf(weekId),
                "firstname", p.first, "lastname", p.last, "born", String.valueOf(p.born), "rank", String.valueOf(e.getValue()),
                "plus_minus", String.valueOf(before.get(p) - e.getValue()), "career_best", careerBest ? String.valueOf(p.best) : null,
                "career_best_date", careerBest ? String.valueOf(p.best_year) : null);
    }

    /** The category's players in the order of the given ranking (this week's or last week's) with their rank in it. */
    private List<Map.Entry<DataSet.Player, Integer>> category(int tour, boolean doubles, java.util.function.ToIntFunction<DataSet.Player> ranking) {
        int maxAge = tour < 2 ? Integer.MAX_VALUE : tour < 4 || tour > 5 ? 19 : 15;
        List<DataSet.Player> list = new ArrayList<>();
        for (DataSet.Player p : s.data.players.values()) {
            if (!p.sex.equals(String.valueOf(tour % 2)) || LocalDate.now().getYear() - p.born >= maxAge) continue;
            if (!doubles || s.data.doubles.stream().anyMatch(m -> m.a.contains(p.id) || m.b.contains(p.id))) list.add(p);
        }
        list.sort(Comparator.comparingInt(ranking));
        List<Map.Entry<DataSet.Player, Integer>> out = new ArrayList<>();
        for (DataSet.Player p : list) out.add(Map.entry(p, tour < 2 && !doubles ? ranking.applyAsInt(p) : out.size() + 1));
        return out;
    }

    private static String iso3(String code) { return IOC.getOrDefault(code, code); }

    private static String name(String code) {
        for (String iso : Locale.getISOCountries()) {
            Locale l = new Locale("", iso);
            if (l.getISO3Country().equals(iso3(code))) return l.getDisplayCountry(Locale.ENGLISH);
        }
        return code;
    }

    private static LocalDate monday() { return LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)); }
}
