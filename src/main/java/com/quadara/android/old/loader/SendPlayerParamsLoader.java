/*
 * Saves a player's attributes and note with a signed POST and ignores the reply. getPostParams
 * sends method, user, player id, the attributes string and the note, then a token computed over
 * all of them. Both consumeData overloads return an empty SendPlayerParamsResponse.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.quadara.android.old.model.response.SendPlayerParamsResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class SendPlayerParamsLoader extends BasePostLoader<SendPlayerParamsResponse> {

    private final long mPlayerId;

    /**
     * The attributes string is stored and sent unchanged, and its format is not checked here.
     */
    private final String mAttributes;

    private final String mNote;

    private static final String METHOD = "player_attributes_set";

    private static final String PLAYER_ID_KEY = "player_id";

    private static final String NOTE_KEY = "note";

    private static final String ATTRIBUTES__KEY = "attributes";

    public SendPlayerParamsLoader(Context context, long playerId, String attributes, String note) {
        super(context);
        this.mPlayerId = playerId;
        this.mAttributes = attributes;
        this.mNote = note;
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        List<BasicNameValuePair> urlParams = new ArrayList<>();
        urlParams.add(new BasicNameValuePair("method", METHOD));
        urlParams.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        urlParams.add(new BasicNameValuePair(PLAYER_ID_KEY, String.valueOf(mPlayerId)));
        urlParams.add(new BasicNameValuePair(ATTRIBUTES__KEY, mAttributes));
        urlParams.add(new BasicNameValuePair(NOTE_KEY, mNote));
        // The attributes and note are already in the list when signing happens, so the token
        // covers the edited text. The token is appended afterwards.
        final String token = LoginUtils.signWithStoredPass(getContext(), urlParams);
        urlParams.add(new BasicNameValuePair("token", token));
        return urlParams;
    }

    @Override
    public SendPlayerParamsResponse consumeData(JSONArray jsonArray) {
        return new SendPlayerParamsResponse();
    }

    @Override
    public SendPlayerParamsResponse consumeData(JSONObject jsonObject) {
        return new SendPlayerParamsResponse();
    }
}
