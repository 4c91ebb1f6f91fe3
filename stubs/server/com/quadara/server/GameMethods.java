// Replacement server for local runs and tests: the replay game's api.php methods (play/mvp/datasource/RetrofitDataSource).
package com.quadara.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

/** Games live in memory only; rankings and user info are computed from the games sent with replay_save_game. */
final class GameMethods {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private record Game(int id, ReplacementServer.User user, int score, int time, String date, List<DataSet.Match> matches) {}

    /** Better first: higher score, then shorter time, then earlier. */
    private static final Comparator<Game> BEST = Comparator.comparingInt((Game g) -> -g.score)
            .thenComparingInt(Game::time).thenComparingInt(Game::id);

    private final ReplacementServer s;
    private final List<Game> games = new ArrayList<>();

    private GameMethods(ReplacementServer s) { this.s = s; }

    static void register(ReplacementServer s) {
        GameMethods g = new GameMethods(s);
        s.methods.put("replay_save_game", s.signedIn(g::saveGame));
        s.methods.put("replay_user_info", s.signedIn(g::userInfo));
        s.methods.put("replay_rankings", s.signedIn(g::rankings));
        s.methods.put("replay_game_detail", s.signedIn(g::gameDetail));
    }

    /** matches = played ids "1,2,..", score = wins, time = seconds. Replies an empty object (BaseResponse). */
    private synchronized Object saveGame(ReplacementServer.Call c) throws ReplacementServer.ApiError {
        List<DataSet.Match> played = new ArrayList<>();
        for (String id : c.require("matches").split(",")) {
            DataSet.Match m = s.data.matches.stream().filter(x -> String.valueOf(x.id).equals(id) && x.finished()).findFirst()
                    .orElseThrow(() -> new ReplacementServer.ApiError(2, "Unknown match " + id));
            played.add(m);
        }
        int score = number(c, "score"), time = number(c, "time");
        if (score > played.size()) throw new ReplacementServer.ApiError(2, "Score exceeds the matches played");
        games.add(new Game(games.size() + 1, c.user, score, time, LocalDateTime.now().format(DATE), played));
        return new JsonObject();
    }

    private static int number(ReplacementServer.Call c, String name) throws ReplacementServer.ApiError {
        String v = c.require(name);
        if (!v.matches("\\d{1,6}")) throw new ReplacementServer.ApiError(2, "Bad parameter: " + name);
        return Integer.parseInt(v);
    }

    /** Each user's best game, best first. */
    private List<Game> bestPerUser() {
        Map<ReplacementServer.User, Game> best = new HashMap<>();
        for (Game g : games) best.merge(g.user, g, (a, b) -> BEST.compare(a, b) <= 0 ? a : b);
        List<Game> out = new ArrayList<>(best.values());
        out.sort(BEST);
        return out;
    }

    /** {nick, best_score, global_rank, national_rank, best_score_date, best_games:[{score, game_id, time, date}]}; ranks 0 = no game. */
    private synchronized Object userInfo(ReplacementServer.Call c) {
        List<Game> mine = games.stream().filter(g -> g.user == c.user).sorted(BEST).toList();
        List<Game> ranking = bestPerUser();
        int global = mine.isEmpty() ? 0 : ranking.indexOf(mine.get(0)) + 1;
        int national = mine.isEmpty() ? 0 : 1 + (int) ranking.subList(0, global - 1).stream()
                .filter(g -> g.user.country.equals(c.user.country)).count();
        JsonObject o = ReplacementServer.obj("nick", c.user.name, "best_score", mine.isEmpty() ? 0 : mine.get(0).score,
                "global_rank", global, "national_rank", national, "best_score_date", mine.isEmpty() ? "" : mine.get(0).date);
        JsonArray best = new JsonArray();
        for (Game g : mine.subList(0, Math.min(10, mine.size())))
            best.add(ReplacementServer.obj("score", g.score, "game_id", g.id, "time", g.time, "date", g.date));
        o.add("best_games", best);
        return o;
    }

    /** Each user's best game, best first: [{rank, nick, score, time, date, game_id, country}]. */
    private synchronized Object rankings(ReplacementServer.Call c) {
        JsonArray arr = new JsonArray();
        List<Game> ranking = bestPerUser();
        for (int i = 0; i < Math.min(100, ranking.size()); i++) {
            Game g = ranking.get(i);
            arr.add(ReplacementServer.obj("rank", i + 1, "nick", g.user.name, "score", g.score, "time", g.time,
                    "date", g.date, "game_id", g.id, "country", g.user.country));
        }
        return arr;
    }

    /** game_id -> {game_id, user_id, nick, score, date, matches:[{match_id, p1, p2, result, city, country, tournament_id, ...}]}. */
    private synchronized Object gameDetail(ReplacementServer.Call c) throws ReplacementServer.ApiError {
        int id = number(c, "game_id");
        if (id < 1 || id > games.size()) throw new ReplacementServer.ApiError(2, "Unknown game " + id);
        Game g = games.get(id - 1);
        JsonObject o = ReplacementServer.obj("game_id", g.id, "user_id", g.user.id, "nick", g.user.name, "score", g.score, "date", g.date);
        JsonArray matches = new JsonArray();
        for (DataSet.Match m : g.matches) {
            DataSet.Tournament t = s.data.tournaments.get(m.tournamentId);
            matches.add(ReplacementServer.obj("match_id", m.id, "p1", s.data.players.get(m.p1).fullName(),
                    "p2", s.data.players.get(m.p2).fullName(), "result", m.result, "city", t.city, "country", t.country,
                    "tournament_id", String.valueOf(t.id), "tour_desc", t.level + " " + t.startDate.getYear(),
                    "prize_money", t.prize_money, "surface", String.valueOf(t.surface), "round", m.round));
        }
        o.add("matches", matches);
        return o;
    }
}
