/*
 * Wraps a remote API behind RxJava 1 Observables. Each public method builds a string map with a
 * "method" key plus its request fields, then passes it to the matching ApiDescription call. Most
 * replies come in a status envelope: a mapper checks whether status equals "Error" and, if so,
 * emits an ErrorResponse built from errorCode and description; otherwise it emits the payload, or
 * the envelope, which is then unwrapped with map(ApiResponse::getData). The two tournament flows
 * parse the raw body with Gson themselves and build flat, round-grouped match lists. Write calls
 * go through postToApi and map to Void; a failed game-result upload is written to the local
 * "results" table.
 */
package com.quadara.android.play.mvp.datasource;

import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quadara.android.App;
import com.quadara.android.head2head.model.DoubleH2HExtendedResponse;
import com.quadara.android.libraries.networking.ApiResponse;
import com.quadara.android.livescores.data.LivescoreParser;
import com.quadara.android.old.db.DatabaseHelper;
import com.quadara.android.old.model.BaseMatch;
import com.quadara.android.old.model.BaseMatchItem;
import com.quadara.android.old.model.DoubleH2H;
import com.quadara.android.old.model.DoubleMatch;
import com.quadara.android.old.model.DoubleMatchDetail;
import com.quadara.android.old.model.GameRanking;
import com.quadara.android.old.model.HighlightTopic;
import com.quadara.android.old.model.LiveRanking;
import com.quadara.android.old.model.Match;
import com.quadara.android.old.model.MatchHeader;
import com.quadara.android.old.model.MatchHighlightGroup;
import com.quadara.android.old.model.MyPlayer;
import com.quadara.android.old.model.Round;
import com.quadara.android.old.model.Tournament;
import com.quadara.android.old.model.UserGameInfo;
import com.quadara.android.old.model.game.GameDetailResponse;
import com.quadara.android.old.model.game.GameInfo;
import com.quadara.android.old.model.game.GameState;
import com.quadara.android.old.model.response.AddPlayerResponse;
import com.quadara.android.old.model.response.BaseResponse;
import com.quadara.android.old.model.response.DoubleH2HResponse;
import com.quadara.android.old.model.response.DoublesResponse;
import com.quadara.android.old.model.response.EmotionResponse;
import com.quadara.android.old.model.response.ErrorResponse;
import com.quadara.android.old.model.response.GetMatchesResponse;
import com.quadara.android.old.model.response.LiveRankingsBreakdownResponse;
import com.quadara.android.old.model.response.LiveRankingsResponse;
import com.quadara.android.old.model.response.PlayerActivityDoublesResponse;
import com.quadara.android.old.model.response.RemovePlayerResponse;
import com.quadara.android.old.model.response.TeamActivityResponse;
import com.quadara.android.old.model.rest.ApiDescription;
import com.quadara.android.old.utils.LoginUtils;
import com.quadara.android.play.GameResultDBModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousObservable;

@Deprecated
public class RetrofitDataSource {

    /**
     * Every public method reaches the network through this interface, either directly or through
     * postToApi.
     */
    private final ApiDescription apiDescription;
    /**
     * Used by both tournament list builders and by parseDoubleMatchDetail to turn a match id plus
     * its latest livescore value into the match's livescore field.
     */
    private final LivescoreParser livescoreParser;

    public RetrofitDataSource(ApiDescription apiDescription, LivescoreParser livescoreParser) {
        this.apiDescription = apiDescription;
        this.livescoreParser = livescoreParser;
    }

    /**
     * Uses the same getLiveRankingsBreakdown endpoint as the junior variant; only the "method"
     * value differs.
     */
    public Observable<LiveRankingsBreakdownResponse> getAdultLiveRankingsBreakdown(int playerId) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "live_rankings_breakdown");
        params.put("player_id", String.valueOf(playerId));

        return apiDescription.getLiveRankingsBreakdown(params).flatMap(RetrofitDataSource::mapAdultLiveRankings);
    }

    /**
     * An "Error" status becomes an ErrorResponse carrying the server's code and description; any
     * other status emits the data payload as one item.
     */
    static Observable mapAdultLiveRankings(Response<ApiResponse<LiveRankingsBreakdownResponse>> response) {
        if (response.body().status.equals("Error")) {
            ApiResponse<LiveRankingsBreakdownResponse> errorBody = response.body();

            return Observable.error(new ErrorResponse(errorBody.errorCode, errorBody.description));
        }
        // ScalarSynchronousObservable emits the single value synchronously and then completes.
        return ScalarSynchronousObservable.create(response.body().getData());
    }

    /**
     * The tour key carries the int type as a decimal string, for example 2 becomes "2", and the
     * surface string is passed as given.
     */
    public Observable<List<LiveRanking>> getLiveRankings(int type, String surface) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "live_rankings");
        params.put("tour", String.valueOf(type));
        params.put("filter", surface);
        return apiDescription.getLiveRankings(params).flatMap(RetrofitDataSource::mapLiveRankings);
    }

    private static Observable mapLiveRankings(Response<ApiResponse<LiveRankingsResponse>> response) {
        if (response.body().status.equals("Error")) {
            ApiResponse<LiveRankingsResponse> messageError = response.body();

            return Observable.error(new ErrorResponse(messageError.errorCode, messageError.description));
        }
        // Only the players list inside the payload is emitted, not the whole LiveRankingsResponse.
        return ScalarSynchronousObservable.create(response.body().getData().getPlayers());
    }

    /**
     * Differs from the adult breakdown only in the "live_rankings_breakdown_juniors" method value;
     * the reply is mapped the same way.
     */
    public Observable<LiveRankingsBreakdownResponse> getJuniorLiveRankingsBreakdown(int playerId) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "live_rankings_breakdown_juniors");
        params.put("player_id", String.valueOf(playerId));

        return apiDescription.getLiveRankingsBreakdown(params).flatMap(RetrofitDataSource::mapJuniorLiveRankings);
    }

    static Observable mapJuniorLiveRankings(Response<ApiResponse<LiveRankingsBreakdownResponse>> response) {
        if (response.body().status.equals("Error")) {
            ApiResponse<LiveRankingsBreakdownResponse> errorBody = response.body();

            return Observable.error(new ErrorResponse(errorBody.errorCode, errorBody.description));
        }
        return ScalarSynchronousObservable.create(response.body().getData());
    }

    /**
     * The id key here is "playerid" with no underscore, as in addToMyPlayers, unlike the
     * "player_id" key the ranking calls use.
     */
    public Observable<RemovePlayerResponse> removeFromMyPlayers(int playerId) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "watchdog_remove");
        params.put("playerid", String.valueOf(playerId));

        return apiDescription.removeFromMyPlayers(params).flatMap(RetrofitDataSource::mapRemovePlayer);
    }

    static Observable mapRemovePlayer(Response<ApiResponse<RemovePlayerResponse>> response) {
        if (response.body().status.equals("Error")) {
            ApiResponse<RemovePlayerResponse> errorBody = response.body();

            return Observable.error(new ErrorResponse(errorBody.errorCode, errorBody.description));
        }
        return ScalarSynchronousObservable.create(response.body().getData());
    }

    public Observable<Tournament> getTournament(int tournamentId) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "tournament_get_v2");
        params.put("tournament_id", String.valueOf(tournamentId));
        return apiDescription.getTournament(params).flatMap(RetrofitDataSource::mapTournament);
    }

    /**
     * Only the first tournament in the data list is emitted. An empty list makes get(0) throw
     * IndexOutOfBoundsException inside flatMap, and RxJava delivers that as onError.
     */
    private static Observable mapTournament(Response<ApiResponse<List<Tournament>>> response) {
        if (response.body().status.equals("Error")) {
            ApiResponse<List<Tournament>> errorResponse = response.body();

            return Observable.error(new ErrorResponse(errorResponse.errorCode, errorResponse.description));
        }
        return ScalarSynchronousObservable.create(response.body().getData().get(0));
    }

    /**
     * Two stages: parseDoublesTournament turns the raw body into a typed envelope, then
     * checkDoublesTournament checks its status and builds the display list.
     */
    public Observable<GetMatchesResponse> getTournamentDoubles(int tournamentId) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "doubles_tournament_matches");
        params.put("tournament_id", String.valueOf(tournamentId));
        return apiDescription.getTournamentDoubles(params)
                .flatMap(this::parseDoublesTournament)
                .flatMap(this::checkDoublesTournament);
    }

    /**
     * Reads the body as a string once, then deserializes it. If reading fails, json stays null and
     * the original exception is forwarded. If reading works but Gson cannot map the text to
     * DoublesResponse, the same text is parsed again with data typed as JsonArray, so only
     * errorCode and description are used for the ErrorResponse.
     */
    private Observable<ApiResponse<DoublesResponse>> parseDoublesTournament(Response<ResponseBody> responseBody) {
        final Type jsonType = new TypeToken<ApiResponse<DoublesResponse>>() {
        }.getType();
        Gson gson = new Gson();
        // Starts as null so the catch block can tell a failed read (still null) from a failed
        // parse (text available).
        String json = null;
        ApiResponse<DoublesResponse> response;
        try {
            json = responseBody.body().string();
            response = gson.fromJson(json, jsonType);
            return ScalarSynchronousObservable.create(response);
        } catch (Exception e) {
            if (json == null)
                return Observable.error(e);
            // The body did not match the expected payload, read it as an error envelope instead
            ApiResponse<JsonArray> errorResponse = gson.fromJson(json, new TypeToken<ApiResponse<JsonArray>>() {
            }.getType());
            return Observable.error(new ErrorResponse(errorResponse.errorCode, errorResponse.description));
        }
    }

    /**
     * Walks the matches in server order and adds a MatchHeader whenever the round changes. For
     * rounds 3,3,2 the list is header(3), m1, m2, header(2), m3. Grouping depends on the server
     * sending each round together: rounds 3,2,3 give three headers. Each match is also changed in
     * place: livescore, dashed flag and my-player flag are set before the list is returned.
     */
    private GetMatchesResponse buildDoublesMatches(ApiResponse<DoublesResponse> apiResponse) {
        ArrayList<BaseMatchItem> matches = new ArrayList<>();

        DoublesResponse doublesResponse = apiResponse.getData();
        int roundMatchesCount = 0;

        DoubleMatch currentMatch = null;
        for (DoubleMatch match : doublesResponse.getMatches()) {
            if (currentMatch == null ||
                    (match.getRound() != currentMatch.getRound() && !(matches.get(matches.size() - 1) instanceof MatchHeader))) {
                // The round id is mapped to a string resource id, which the application instance
                // then resolves to localized text for the header.
                String round = App.Companion.getInstance().getString(Round.getStringResourceById(match.getRound()));
                // The header takes the theoretic points and the round id of the first match of its
                // round.
                matches.add(new MatchHeader(round, match.getTheoreticPoints(), match.getRound()));
                roundMatchesCount = 0;
            }
            matches.add(match);
            // The livescore is attached while building, so every match in the result already
            // carries its parsed score.
            match.livescore = livescoreParser.parseLivescore(match.getId(), match.getLatestLivescore());
            // The counter restarts at 0 after each header, so within a round the dashed flags
            // alternate true, false, true, starting with true for the round's first match.
            match.setDashed(roundMatchesCount % 2 == 0);
            roundMatchesCount++;
            // True when any of the four player ids is found in the app's player id collection.
            // contains compares against probe MyPlayer objects that carry only the id and two
            // empty strings.
            final boolean myPlayer =
                    App.Companion.getInstance().getPlayerIds().contains(new MyPlayer(match.getPlayer1(), "", ""))
                            || App.Companion.getInstance().getPlayerIds().contains(new MyPlayer(match.getPlayer2(), "", ""))
                            || App.Companion.getInstance().getPlayerIds().contains(new MyPlayer(match.getPlayer3(), "", ""))
                            || App.Companion.getInstance().getPlayerIds().contains(new MyPlayer(match.getPlayer4(), "", ""));
            match.setHasMyPlayer(myPlayer);

            // Remembered so the next iteration can compare rounds.
            currentMatch = match;
        }

        // Built without the envelope's extra params, unlike the singles list, which passes
        // apiResponse.params through.
        GetMatchesResponse response = new GetMatchesResponse();
        response.setMatches(matches);

        return response;
    }

    /**
     * The status check comes after parsing because parseDoublesTournament returns the envelope as
     * is. The list is built inside map, so an exception thrown while building reaches the
     * subscriber as onError.
     */
    private Observable<GetMatchesResponse> checkDoublesTournament(ApiResponse<DoublesResponse> response) {
        if (response.status.equals("Error"))
            return Observable.error(new ErrorResponse(response.errorCode, response.description));

        return ScalarSynchronousObservable.create(response)
                .map(this::buildDoublesMatches);
    }

    /**
     * Same two-stage flow as the doubles list, using the "matches_get" method and singles parsing.
     */
    public Observable<GetMatchesResponse> getTournamentSingles(int tournamentId) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "matches_get");
        params.put("tournament_id", String.valueOf(tournamentId));
        return apiDescription.getTournamentSingles(params)
                .flatMap(this::parseSinglesTournament)
                .flatMap(this::checkSinglesTournament)
                ;
    }

    /**
     * Mirrors parseDoublesTournament, but the payload is a List of Match and the fallback error
     * envelope types data as JsonObject instead of JsonArray.
     */
    private Observable<ApiResponse<List<Match>>> parseSinglesTournament(Response<ResponseBody> responseBody) {
        final Type jsonType = new TypeToken<ApiResponse<List<Match>>>() {
        }.getType();
        String json = null;
        ApiResponse<List<Match>> response;
        Gson gson = new Gson();
        try {
            json = responseBody.body().string();
            response = gson.fromJson(json, jsonType);
            return ScalarSynchronousObservable.create(response);
        } catch (Exception e) {
            if (json == null)
                return Observable.error(e);
            // The body did not match the expected payload, read it as an error envelope instead
            ApiResponse<JsonObject> errorResponse = gson.fromJson(json, new TypeToken<ApiResponse<JsonObject>>() {
            }.getType());
            return Observable.error(new ErrorResponse(errorResponse.errorCode, errorResponse.description));
        }

    }

    /**
     * Uses the same grouping as buildDoublesMatches: a header before the first match and at each
     * round change, with the dashed counter reset per round. Differences: the header takes
     * getPoints, and only two player ids are checked against the app's player collection.
     */
    private GetMatchesResponse buildSinglesMatches(ApiResponse<List<Match>> apiResponse) {
        ArrayList<BaseMatchItem> matches = new ArrayList<>();

        BaseMatch currentMatch = null;
        int roundMatchesCount = 0;
        for (Match match : apiResponse.getData()) {
            if (currentMatch == null ||
                    (match.getRound() != currentMatch.getRound() && !(matches.get(matches.size() - 1) instanceof MatchHeader))) {
                String round = App.Companion.getInstance().getString(Round.getStringResourceById(match.getRound()));
                matches.add(new MatchHeader(round, match.getPoints(), match.getRound()));
                roundMatchesCount = 0;
            }
            matches.add(match);
            // The livescore is keyed by getMatch_id here; doubles matches use getId.
            match.livescore = livescoreParser.parseLivescore(match.getMatch_id(), match.getLatestLivescore());
            match.setDashed(roundMatchesCount % 2 == 0);
            roundMatchesCount++;
            final boolean myPlayer =
                    App.Companion.getInstance().getPlayerIds().contains(new MyPlayer(match.getP1_id(), "", ""))
                            || App.Companion.getInstance().getPlayerIds().contains(new MyPlayer(match.getP2_id(), "", ""));
            match.setHasMyPlayer(myPlayer);

            currentMatch = match;
        }
        // The envelope's params map is carried into the result so callers can read the extra
        // values next to the matches.
        HashMap<String, String> apiResponseExtra = apiResponse.params;
        GetMatchesResponse response = new GetMatchesResponse(apiResponseExtra);
        response.setMatches(matches);

        return response;
    }

    /**
     * Same ordering as checkDoublesTournament: status first, then the list is built inside map so
     * build failures become onError.
     */
    private Observable<GetMatchesResponse> checkSinglesTournament(ApiResponse<List<Match>> response) {
        if (response.status.equals("Error"))
            return Observable.error(new ErrorResponse(response.errorCode, response.description));

        return ScalarSynchronousObservable.create(response)
                .map(this::buildSinglesMatches);
    }

    /**
     * Goes through the generic post path. On success the caller receives one null item; an "Error"
     * status arrives as ErrorResponse.
     */
    public Observable<Void> changeEmail(String email) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "user_email_set");
        params.put("email", email);

        return postToApi(params).map(RetrofitDataSource::ignoreEmailChange);
    }

    /**
     * Returning null lets Observable<Void> emit a single null onNext before completing.
     */
    static Void ignoreEmailChange(BaseResponse ignored) {
        return null;
    }

    /**
     * Checks the envelope, unwraps the data, then uses doOnNext to replace the nick with the
     * username LoginUtils returns for the app context. The object is changed before any subscriber
     * receives it, so the server's nick value is never seen downstream.
     */
    public Observable<UserGameInfo> getUserGameInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "replay_user_info");

        return apiDescription.getUserInfo(params).flatMap(RetrofitDataSource::mapUserGameInfo)
                .map(ApiResponse::getData)
                .doOnNext(RetrofitDataSource::fillUserNick);
    }

    static Observable<ApiResponse<UserGameInfo>> mapUserGameInfo(Response<ApiResponse<UserGameInfo>> response) {
        if (response.body().status.equals("Error")) {
            ApiResponse<UserGameInfo> errorResponse = response.body();

            return Observable.error(new ErrorResponse(errorResponse.errorCode, errorResponse.description));
        }
        return ScalarSynchronousObservable.create(response.body());
    }

    static void fillUserNick(UserGameInfo info) {
        info.setNick(LoginUtils.getUsername(App.Companion.getInstance()));
    }

    /**
     * Sends only the matches already played: ids at indices 0 to getActualMatch()-1. For an actual
     * value of 3, the ids of matches 0, 1 and 2 are joined into one comma-separated string. An
     * actual value of 0 sends an empty matches string. Score and time come from getWons and
     * getDuration as decimal strings.
     */
    public Observable<Void> uploadGameResult(GameState gameState) {
        List<Object> matchesId = new ArrayList<>();
        for (int i = 0; i < gameState.getActualMatch(); i++) {
            matchesId.add(gameState.getMatches().get(i).getId());
        }
        Map<String, String> params = new HashMap<>();
        params.put("method", "replay_save_game");
        // TextUtils.join converts each id with its string form and puts commas only between
        // entries.
        params.put("matches", TextUtils.join(",", matchesId));
        params.put("score", String.valueOf(gameState.getWons()));
        params.put("time", String.valueOf(gameState.getDuration()));

        // doOnError runs on any error from postToApi, whether a network failure or an "Error"
        // status. It does not stop the error, so the subscriber still receives it after the row
        // has been inserted.
        Observable<BaseResponse> result = postToApi(params);

        // A failed upload is kept in the local database
        return result.doOnError(throwable -> insertResultLocally(params, throwable))
                .map(RetrofitDataSource::ignoreUploadGameResult);
    }

    /**
     * Discards the acknowledgement so the public method can expose Observable<Void>.
     */
    private static Void ignoreUploadGameResult(BaseResponse ignored) {
        return null;
    }

    /**
     * Sends the stored score, matches and duration as they are. A failure here is not written to
     * the database again.
     */
    public Observable<Void> uploadGameResult(GameResultDBModel gameResult) {
        // Uses the same method and keys as the GameState overload, so the server receives the same
        // request shape for a live upload and a stored one.
        Map<String, String> params = new HashMap<>();
        params.put("method", "replay_save_game");
        params.put("matches", gameResult.getMatches());
        params.put("score", gameResult.getScore());
        params.put("time", gameResult.getDuration());

        return postToApi(params).map(RetrofitDataSource::ignoreUploadGameAck);
    }

    /**
     * Discards the acknowledgement; the caller receives a single null item.
     */
    static Void ignoreUploadGameAck(BaseResponse ignored) {
        return null;
    }

    /**
     * The new name is sent under "new_username" through the generic post path.
     */
    public Observable<Void> changeNick(String nick) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "change_username");
        params.put("new_username", nick);

        return postToApi(params).map(RetrofitDataSource::ignoreNickChange);
    }

    static Void ignoreNickChange(BaseResponse ignored) {
        return null;
    }

    /**
     * The game id is sent as a decimal string; the mapper checks the envelope and map then unwraps
     * the detail payload.
     */
    public Observable<GameDetailResponse> getGameDetail(int gameId) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "replay_game_detail");
        params.put("game_id", String.valueOf(gameId));

        return apiDescription.getGameDetail(params).flatMap(RetrofitDataSource::mapGameDetail)
                .map(ApiResponse::getData);
    }

    /**
     * Emits the whole envelope rather than the data, so the caller's map(ApiResponse::getData)
     * does the unwrapping.
     */
    static Observable<ApiResponse<GameDetailResponse>> mapGameDetail(Response<ApiResponse<GameDetailResponse>> response) {
        if (response.body().status.equals("Error")) {
            ApiResponse<GameDetailResponse> errorResponse = response.body();

            return Observable.error(new ErrorResponse(errorResponse.errorCode, errorResponse.description));
        }
        return ScalarSynchronousObservable.create(response.body());
    }

    /**
     * The status check shared by every write call through postToApi. The whole BaseResponse is
     * emitted because these replies carry no typed payload.
     */
    static Observable<BaseResponse> mapBaseResponse(Response<BaseResponse> response) {
        if (response.body().status.equals("Error")) {
            BaseResponse errorResponse = response.body();

            return Observable.error(new ErrorResponse(errorResponse.errorCode, errorResponse.description));
        }
        return ScalarSynchronousObservable.create(response.body());
    }

    /**
     * Passed straight through: no parameter map and no status check.
     */
    public Observable<GameInfo> getGameInfo() {
        return apiDescription.getGameInfo();
    }

    /**
     * Posts only the method name; after the envelope check the list of rankings is unwrapped.
     */
    public Observable<List<GameRanking>> getRankings() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "replay_rankings");

        return apiDescription.postRankings(params).flatMap(RetrofitDataSource::mapRankings)
                .map(ApiResponse::getData);
    }

    static Observable<ApiResponse<List<GameRanking>>> mapRankings(Response<ApiResponse<List<GameRanking>>> response) {
        if (response.body().status.equals("Error")) {
            ApiResponse<List<GameRanking>> errorResponse = response.body();

            return Observable.error(new ErrorResponse(errorResponse.errorCode, errorResponse.description));
        }
        return ScalarSynchronousObservable.create(response.body());
    }

    /**
     * Counterpart of removeFromMyPlayers, with the same "playerid" key; emits the data payload.
     */
    public Observable<AddPlayerResponse> addToMyPlayers(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "watchdog_set");
        params.put("playerid", String.valueOf(id));

        return apiDescription.addToMyPlayers(params).flatMap(RetrofitDataSource::mapAddPlayer);
    }

    static Observable mapAddPlayer(Response<ApiResponse<AddPlayerResponse>> response) {
        if (response.body().status.equals("Error")) {
            ApiResponse<AddPlayerResponse> errorResponse = response.body();

            return Observable.error(new ErrorResponse(errorResponse.errorCode, errorResponse.description));
        }
        return ScalarSynchronousObservable.create(response.body().getData());
    }

    /**
     * The reply's data is a map from key to HighlightTopic, which mapDoublesHighlights turns into
     * a list of groups.
     */
    public Observable<List<MatchHighlightGroup>> getDoublesHighlights(int matchId) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "doubles_highlights");
        params.put("match_id", String.valueOf(matchId));
        return apiDescription.getDoubleMatchHighlights(params).flatMap(RetrofitDataSource::mapDoublesHighlights);
    }

    static Observable mapDoublesHighlights(Response<ApiResponse<Map<String, HighlightTopic>>> response) {
        if (response.body().status.equals("Error")) {
            ApiResponse<Map<String, HighlightTopic>> errorResponse = response.body();

            return Observable.error(new ErrorResponse(errorResponse.errorCode, errorResponse.description));
        }
        // After the status check, the payload map is passed to groupHighlights, which emits one
        // list instead of one item per key.
        return ScalarSynchronousObservable.create(response.body().getData()).flatMap(dummy -> groupHighlights(dummy));
    }

    /**
     * Turns each key into its topic's MatchHighlightGroup, and toList emits them as a single List
     * when the keys are used up. Order follows the map's key set. An empty map emits an empty
     * list.
     */
    static Observable groupHighlights(Map<String, HighlightTopic> dummy) {
        return Observable.from(dummy.keySet())
                .map(key -> topicOf(dummy, key))
                .toList();
    }

    /**
     * Looks up the topic for a key taken from the same map's key set, then returns that topic's
     * group.
     */
    private static MatchHighlightGroup topicOf(Map<String, HighlightTopic> dummy, String key) {
        return dummy.get(key).getTopic();
    }

    /**
     * Sends team id and year as decimal strings; the mapper emits the data payload.
     */
    public Observable<TeamActivityResponse> getTeamDetail(int year, int teamId) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "doubles_team_activity");
        params.put("team_id", String.valueOf(teamId));
        params.put("year", String.valueOf(year));

        return apiDescription.getTeamDetail(params).flatMap(RetrofitDataSource::mapTeamDetail);
    }

    static Observable mapTeamDetail(Response<ApiResponse<TeamActivityResponse>> response) {
        if (response.body().status.equals("Error")) {
            ApiResponse<TeamActivityResponse> errorResponse = response.body();

            return Observable.error(new ErrorResponse(errorResponse.errorCode, errorResponse.description));
        }
        return ScalarSynchronousObservable.create(response.body().getData());
    }

    /**
     * Same shape as getTeamDetail, keyed by player id and year.
     */
    public Observable<PlayerActivityDoublesResponse> getPlayerActivityDoubles(int id, int year) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "doubles_activity_v3");
        params.put("player_id", String.valueOf(id));
        params.put("year", String.valueOf(year));


        return apiDescription.getPlayerActivityDoubles(params).flatMap(RetrofitDataSource::mapPlayerActivityDoubles);
    }

    static Observable mapPlayerActivityDoubles(Response<ApiResponse<PlayerActivityDoublesResponse>> response) {
        if (response.body().status.equals("Error")) {
            ApiResponse<PlayerActivityDoublesResponse> errorResponse = response.body();

            return Observable.error(new ErrorResponse(errorResponse.errorCode, errorResponse.description));
        }
        return ScalarSynchronousObservable.create(response.body().getData());
    }

    /**
     * The token is sent under "devicetoken"; the reply's data list is never read.
     */
    public Observable<Void> sendPushToken(String pushToken) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "android_device_token");
        params.put("devicetoken", pushToken);

        return apiDescription.sendPushToken(params).flatMap(RetrofitDataSource::mapPushToken);
    }

    static Observable mapPushToken(Response<ApiResponse<List<Void>>> response) {
        if (response.body().status.equals("Error")) {
            ApiResponse<List<Void>> errorResponse = response.body();

            return Observable.error(new ErrorResponse(errorResponse.errorCode, errorResponse.description));
        }
        // Emits a single null so subscribers still receive one onNext before completion.
        return ScalarSynchronousObservable.create((Void) null);
    }

    /**
     * The doubles flag becomes "1" or "0", and the emotion id is sent under "type".
     */
    public Observable<EmotionResponse> setUserEmotion(int matchId, int emotionId, boolean isDoubles) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "emotion");
        params.put("match_id", String.valueOf(matchId));
        params.put("doubles", isDoubles ? "1" : "0");
        params.put("type", String.valueOf(emotionId));
        return apiDescription.setUserEmotion(params).flatMap(RetrofitDataSource::mapUserEmotion);
    }

    static Observable mapUserEmotion(Response<ApiResponse<EmotionResponse>> response) {
        if (response.body().status.equals("Error")) {
            ApiResponse<EmotionResponse> errorResponse = response.body();

            return Observable.error(new ErrorResponse(errorResponse.errorCode, errorResponse.description));
        }
        return ScalarSynchronousObservable.create(response.body().getData());
    }

    /**
     * Checks the envelope first; parseDoubleMatchDetail then picks the detail and attaches its
     * livescore.
     */
    public Observable<DoubleMatchDetail> getDoubleMatchDetail(int matchId) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "doubles_match_detail");
        params.put("match_id", String.valueOf(matchId));

        return apiDescription.getDoubleMatchDetail(params)
                .flatMap(RetrofitDataSource::doubleMatchDetailObservable)
                .map(this::parseDoubleMatchDetail);
    }

    static Observable<ApiResponse<List<DoubleMatchDetail>>> doubleMatchDetailObservable(Response<ApiResponse<List<DoubleMatchDetail>>> response) {
        if (response.body().status.equals("Error")) {
            ApiResponse<List<DoubleMatchDetail>> errorResponse = response.body();

            return Observable.error(new ErrorResponse(errorResponse.errorCode, errorResponse.description));
        }
        return ScalarSynchronousObservable.create(response.body());
    }

    /**
     * Takes the first detail in the list and sets its livescore from getLatest, then returns the
     * same changed object. An empty list throws inside map and reaches the subscriber as onError.
     */
    private DoubleMatchDetail parseDoubleMatchDetail(ApiResponse<List<DoubleMatchDetail>> apiResponse) {
        DoubleMatchDetail matchDetail = apiResponse.getData().get(0);
        matchDetail.livescore = livescoreParser.parseLivescore(matchDetail.getId(), matchDetail.getLatest());
        return matchDetail;
    }


    /**
     * Team ids are sent as team_id_1 and team_id_2 in the order given.
     */
    public Observable<DoubleH2HResponse> getDoublesH2H(int team1Id, int team2Id) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "doubles_team_h2h");
        params.put("team_id_1", String.valueOf(team1Id));
        params.put("team_id_2", String.valueOf(team2Id));

        return apiDescription.getDoubleH2H(params).flatMap(RetrofitDataSource::doublesH2HObservable);
    }

    static Observable doublesH2HObservable(Response<ApiResponse<List<DoubleH2H>>> response) {
        if (response.body().status.equals("Error")) {
            ApiResponse<List<DoubleH2H>> errorResponse = response.body();

            return Observable.error(new ErrorResponse(errorResponse.errorCode, errorResponse.description));
        }
        // The H2H result is built from the envelope's params together with the data list, so both
        // reach the caller.
        DoubleH2HResponse body = DoubleH2HResponse.fromApiResponse(response.body().params, response.body().getData());
        return ScalarSynchronousObservable.create(body);
    }

    /**
     * A zero id is left out of the request. For example, (10, 20, 0, 0) sends only p1_id=10 and
     * p2_id=20 with the method.
     */
    public Observable<DoubleH2HResponse> getDoublesH2HExtended(int p1_id, int p2_id, int p3_id, int p4_id) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "doubles_h2h_extended");
        if (p1_id != 0)
            params.put("p1_id", String.valueOf(p1_id));
        if (p2_id != 0)
            params.put("p2_id", String.valueOf(p2_id));
        if (p3_id != 0)
            params.put("p3_id", String.valueOf(p3_id));
        if (p4_id != 0)
            params.put("p4_id", String.valueOf(p4_id));

        return apiDescription.getDoubleH2HExtended(params).flatMap(RetrofitDataSource::doublesH2HExtendedObservable);
    }

    static Observable doublesH2HExtendedObservable(Response<ApiResponse<DoubleH2HExtendedResponse>> response) {
        if (response.body().status.equals("Error")) {
            ApiResponse<DoubleH2HExtendedResponse> errorResponse = response.body();

            return Observable.error(new ErrorResponse(errorResponse.errorCode, errorResponse.description));
        }
        // Uses the same DoubleH2HResponse factory as doublesH2HObservable, here with the extended
        // payload type, so both H2H calls return the same response type.
        DoubleH2HResponse body = DoubleH2HResponse.fromApiResponse(response.body().params, response.body().getData());
        return ScalarSynchronousObservable.create(body);
    }

    /**
     * The shared write path for changeEmail, changeNick and both uploadGameResult overloads. It
     * posts the map and applies the BaseResponse status check.
     */
    private Observable<BaseResponse> postToApi(Map<String, String> params) {
        return apiDescription.post(params)
                .flatMap(handleResponse());
    }

    /**
     * Returns mapBaseResponse as a typed Func1 so flatMap receives a function with matching
     * generic types.
     */
    private Func1<Response<BaseResponse>, Observable<BaseResponse>> handleResponse() {
        return RetrofitDataSource::mapBaseResponse;
    }

    /**
     * Opens a new DatabaseHelper for each call and inserts one row into "results" built from the
     * request parameters. close runs in finally, so the helper is released even if opening or
     * inserting throws. The throwable is not used.
     */
    private static void insertResultLocally(Map<String, String> params, Throwable ignored) {
        SQLiteOpenHelper dbHelper = new DatabaseHelper(App.Companion.getInstance());
        // The constructor takes score first, then matches, then time.
        GameResultDBModel gameResultDBModel = new GameResultDBModel(params.get("score"), params.get("matches"), params.get("time"));
        try {
            // getWritableDatabase may create or upgrade the database on first use before the
            // insert runs.
            dbHelper.getWritableDatabase().insert("results", null, gameResultDBModel.getContentValues());
        } finally {
            dbHelper.close();
        }
    }

}
