/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava 1 Observable that sends
 * the request when subscribed. Apart from one GET for a static replay JSON, every method posts a
 * form-encoded field map to the same api.php path, so the operation is chosen only by the fields
 * the caller puts in the map. Most results come wrapped in Retrofit's Response, so callers can
 * check the HTTP status before unwrapping the ApiResponse envelope, a BaseResponse or a raw body.
 * ApiInterceptor adds the header, user and token fields to these posts on the way out.
 */
package com.quadara.android.old.model.rest;

import com.quadara.android.head2head.model.DoubleH2HExtendedResponse;
import com.quadara.android.libraries.networking.ApiResponse;
import com.quadara.android.old.model.DoubleH2H;
import com.quadara.android.old.model.DoubleMatchDetail;
import com.quadara.android.old.model.GameRanking;
import com.quadara.android.old.model.HighlightTopic;
import com.quadara.android.old.model.Tournament;
import com.quadara.android.old.model.UserGameInfo;
import com.quadara.android.old.model.game.GameDetailResponse;
import com.quadara.android.old.model.game.GameInfo;
import com.quadara.android.old.model.response.AddPlayerResponse;
import com.quadara.android.old.model.response.BaseResponse;
import com.quadara.android.old.model.response.EmotionResponse;
import com.quadara.android.old.model.response.LiveRankingsBreakdownResponse;
import com.quadara.android.old.model.response.LiveRankingsResponse;
import com.quadara.android.old.model.response.PlayerActivityDoublesResponse;
import com.quadara.android.old.model.response.RemovePlayerResponse;
import com.quadara.android.old.model.response.TeamActivityResponse;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit generates the implementation, and each path is resolved against the base URL of the
 * Retrofit instance.
 */
public interface ApiDescription {

    /**
     * This is the only GET and has no Response wrapper. Its path lacks api.php, so ApiInterceptor
     * passes it through untouched, and an HTTP error reaches the subscriber as an Observable
     * error.
     */
    @GET("export/replay/replay.json")
    Observable<GameInfo> getGameInfo();

    @FormUrlEncoded
    @POST("api/api.php")
    Observable<Response<ApiResponse<List<Tournament>>>> getTournament(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/api.php")
    Observable<Response<ApiResponse<UserGameInfo>>> getUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/api.php")
    Observable<Response<ApiResponse<List<GameRanking>>>> postRankings(@FieldMap Map<String, String> params);

    /**
     * List<Void> declares that no payload is read, so callers use only the status and envelope.
     */
    @FormUrlEncoded
    @POST("api/api.php")
    Observable<Response<ApiResponse<List<Void>>>> sendPushToken(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/api.php")
    Observable<Response<ApiResponse<List<DoubleH2H>>>> getDoubleH2H(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/api.php")
    Observable<Response<ApiResponse<DoubleH2HExtendedResponse>>> getDoubleH2HExtended(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/api.php")
    Observable<Response<ApiResponse<GameDetailResponse>>> getGameDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/api.php")
    Observable<Response<ApiResponse<List<DoubleMatchDetail>>>> getDoubleMatchDetail(@FieldMap Map<String, String> params);

    /**
     * Highlights arrive as a JSON object keyed by string, so the payload type is a Map.
     */
    @FormUrlEncoded
    @POST("api/api.php")
    Observable<Response<ApiResponse<Map<String, HighlightTopic>>>> getDoubleMatchHighlights(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/api.php")
    Observable<Response<ApiResponse<LiveRankingsResponse>>> getLiveRankings(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/api.php")
    Observable<Response<ApiResponse<LiveRankingsBreakdownResponse>>> getLiveRankingsBreakdown(@FieldMap Map<String, String> params);

    /**
     * Replies decode straight into BaseResponse, without the ApiResponse envelope.
     */
    @FormUrlEncoded
    @POST("api/api.php")
    Observable<Response<BaseResponse>> post(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/api.php")
    Observable<Response<ApiResponse<AddPlayerResponse>>> addToMyPlayers(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/api.php")
    Observable<Response<ApiResponse<RemovePlayerResponse>>> removeFromMyPlayers(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/api.php")
    Observable<Response<ApiResponse<TeamActivityResponse>>> getTeamDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/api.php")
    Observable<Response<ApiResponse<EmotionResponse>>> setUserEmotion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/api.php")
    Observable<Response<ApiResponse<PlayerActivityDoublesResponse>>> getPlayerActivityDoubles(@FieldMap Map<String, String> params);

    /**
     * These two give the undecoded ResponseBody, which the caller must parse and close.
     */
    @FormUrlEncoded
    @POST("api/api.php")
    Observable<Response<ResponseBody>> getTournamentSingles(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/api.php")
    Observable<Response<ResponseBody>> getTournamentDoubles(@FieldMap Map<String, String> params);

}
