/*
 * Submits a match result with a signed POST carrying the match id, the winner number and the score
 * text, then the user name and a token computed over all of them. Both reply shapes are ignored,
 * and an empty UpdateScoreResponse is returned.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.quadara.android.old.model.response.UpdateScoreResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateScoreLoader extends BasePostLoader<UpdateScoreResponse> {

    private final String METHOD = "score";

    public static final String MATCH_ID_KEY = "match_id";

    public static final String WINNER_KEY = "winner";

    public static final String SCORE_KEY = "score";

    private int matchId;

    private int winner;

    /**
     * The score text is sent as given under "score", and its format is not checked here.
     */
    private String score;

    public UpdateScoreLoader(Context context, int matchId, int winner, String score) {
        super(context);
        this.matchId = matchId;
        this.winner = winner;
        this.score = score;
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        List<BasicNameValuePair> urlParams = new ArrayList<>();
        urlParams.add(new BasicNameValuePair("method", METHOD));
        urlParams.add(new BasicNameValuePair(MATCH_ID_KEY, String.valueOf(matchId)));
        urlParams.add(new BasicNameValuePair(WINNER_KEY, String.valueOf(winner)));
        urlParams.add(new BasicNameValuePair(SCORE_KEY, score));
        urlParams.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        // The token is computed over method, match id, winner, score and user in that order. It is
        // added last, so any change to those fields needs a fresh call to getPostParams.
        final String token = LoginUtils.signWithStoredPass(getContext(), urlParams);
        urlParams.add(new BasicNameValuePair("token", token));
        return urlParams;
    }

    @Override
    public UpdateScoreResponse consumeData(JSONArray jsonArray) {
        return new UpdateScoreResponse();
    }


    @Override
    public UpdateScoreResponse consumeData(JSONObject jsonObject) {
        return new UpdateScoreResponse();
    }
}
