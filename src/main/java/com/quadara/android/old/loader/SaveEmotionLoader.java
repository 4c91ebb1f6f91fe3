/*
 * Stores an emotion value for a match through a signed POST. The POST holds the match id, the
 * emotion number under the key "type" and the user name, followed by a token computed over them.
 * An object reply is mapped by Gson directly onto EmotionResponse.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.model.response.EmotionResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class SaveEmotionLoader extends BasePostLoader<EmotionResponse> {

    private final String METHOD = "emotion";

    private final String MATCH_ID_KEY = "match_id";

    /**
     * The emotion number is sent under the key "type", not under a key named for emotions.
     */
    private final String EMOTION_KEY = "type";

    private final int matchId;

    private final int emotion;


    public SaveEmotionLoader(Context context, int matchId, int emotion) {
        super(context);
        this.matchId = matchId;
        this.emotion = emotion;
    }

    @Override
    public EmotionResponse consumeData(JSONArray jsonArray) {
        return null;
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        List<BasicNameValuePair> urlParams = new ArrayList<>();
        urlParams.add(new BasicNameValuePair("method", METHOD));
        urlParams.add(new BasicNameValuePair(MATCH_ID_KEY, String.valueOf(matchId)));
        urlParams.add(new BasicNameValuePair(EMOTION_KEY, String.valueOf(emotion)));
        urlParams.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        // The token covers method, match id, type and user, and it is appended only after it has
        // been computed.
        final String token = LoginUtils.signWithStoredPass(getContext(), urlParams);
        urlParams.add(new BasicNameValuePair("token", token));
        return urlParams;
    }

    @Override
    public EmotionResponse consumeData(JSONObject jsonObject) {
        // Gson skips JSON fields that EmotionResponse does not declare and leaves fields that are
        // absent from the reply at their defaults.
        return new Gson().fromJson(jsonObject.toString(), EmotionResponse.class);
    }
}
