// Replacement server for local runs and tests: statistics and coaches api.php methods (statistics/, coaches/).
package com.quadara.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.*;

/**
 * stats: per player of a sex, counted over the finished singles matches of tournaments that started in the
 * year: wins, matches or titles; ranking_filter N (0 = all) keeps players ranked up to N. ytd_change is the
 * rise against the previous year's table of the same type, "NEW" when the player was not in it.
 */
final class StatisticsMethods {

    private static final String[][] TYPES = {{"wins", "Wins"}, {"matches", "Matches played"}, {"titles", "Titles"}};

    private final DataSet data;

    private StatisticsMethods(DataSet data) { this.data = data; }

    static void register(ReplacementServer s) {
        StatisticsMethods m = new StatisticsMethods(s.data);
        s.methods.put("stats", s.signedIn(m::stats));
        s.methods.put("coaches", s.signedIn(m::coaches));
    }

    private Object stats(ReplacementServer.Call c) throws ReplacementServer.ApiError {
        String sex = c.require("sex"), filter = c.require("ranking_filter"), year = c.require("year");
        String type = c.get("type") == null || c.get("type").isEmpty() ? TYPES[0][0] : c.get("type");
        if (!sex.matches("[01]") || !filter.matches("0|100|250|500") || !year.matches("\\d{4}")
                || Arrays.stream(TYPES).noneMatch(t -> t[0].equals(type)))
            throw new ReplacementServer.ApiError(2, "Unknown sex, filter, year or type");
        int limit = Integer.parseInt(filter), y = Integer.parseInt(year);
        List<DataSet.Player> now = table(sex, limit, y, type), before = table(sex, limit, y - 1, type);
        JsonArray players = new JsonArray();
        for (int i = 0; i < now.size(); i++) {
            DataSet.Player p = now.get(i);
            int was = before.indexOf(p);
            players.add(ReplacementServer.obj("ranking", i + 1, "id", p.id, "last", p.last, "first", p.first,
                    "tour_rank", p.ranking, "ytd_change", was < 0 ? "NEW" : String.valueOf(was - i), "value", value(p.id, y, type)));
        }
        JsonObject types = new JsonObject();
        for (String[] t : TYPES) types.addProperty(t[0], t[1]);
        int first = LocalDate.now().getYear(); // years: from the first one with data to this one, latest first
        for (DataSet.Match m : data.matches) first = Math.min(first, data.tournaments.get(m.tournamentId).startDate.getYear());
        JsonArray yearList = new JsonArray();
        for (int i = LocalDate.now().getYear(); i >= first; i--) yearList.add(i);
        JsonObject meta = new JsonObject(), out = new JsonObject();
        meta.add("available_types", types);
        meta.add("available_years", yearList);
        out.add("players", players);
        out.add("meta", meta);
        return out;
    }

    /** Players with a value above 0, highest first (ties: better tour rank). */
    private List<DataSet.Player> table(String sex, int limit, int year, String type) {
        List<DataSet.Player> out = new ArrayList<>();
        for (DataSet.Player p : data.players.values())
            if (p.sex.equals(sex) && (limit == 0 || p.ranking <= limit) && value(p.id, year, type) > 0) out.add(p);
        out.sort(Comparator.comparingInt((DataSet.Player p) -> -value(p.id, year, type)).thenComparingInt(p -> p.ranking));
        return out;
    }

    private int value(int playerId, int year, String type) {
        int n = 0;
        for (DataSet.Match m : data.matches) {
            if (!m.finished() || !m.involves(playerId) || data.tournaments.get(m.tournamentId).startDate.getYear() != year) continue;
            if (type.equals("matches") || m.p1 == playerId && (type.equals("wins") || m.round == 1)) n++;
        }
        return n;
    }

    /** coaches: all, or those of the given nationality; nationalities: every coach's, in the data set's order. */
    private Object coaches(ReplacementServer.Call c) {
        String nat = c.get("nationality");
        JsonArray coaches = new JsonArray();
        Set<String> nats = new LinkedHashSet<>();
        for (DataSet.Coach k : data.coaches.values()) {
            nats.add(k.nat);
            if (nat == null || nat.isEmpty() || nat.equals(k.nat)) coaches.add(ReplacementServer.obj("id", k.id, "first_name", k.first_name,
                    "last_name", k.last_name, "nat", k.nat, "languages", k.languages, "worked_with", k.worked_with));
        }
        JsonArray natList = new JsonArray();
        nats.forEach(natList::add);
        JsonObject out = new JsonObject();
        out.add("coaches", coaches);
        out.add("nationalities", natList);
        return out;
    }
}
