/*
 * Requests a match's highlights with a signed POST and builds a MatchHighlights made of groups.
 * getPostParams sends method, user and match id, followed by a token computed over them. An object
 * reply is walked key by key, and each value's nested "topic" object becomes one
 * MatchHighlightGroup. An array reply yields an empty group list.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.model.MatchHighlightGroup;
import com.quadara.android.old.model.MatchHighlights;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchHighlightLoader extends BasePostLoader<MatchHighlights>{

    public static final String TAG = "com.quadara.android.old.loader.MatchHighlightLoader";

    private static final String METHOD = "highlights";

    private final int mMatchId;

    private static final String MATCH_ID_KEY = "match_id";

    public MatchHighlightLoader(Context context, int matchId) {
        super(context);
        this.mMatchId = matchId;
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        List<BasicNameValuePair> urlParams = new ArrayList<>();
        urlParams.add(new BasicNameValuePair("method", METHOD));
        urlParams.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        urlParams.add(new BasicNameValuePair(MATCH_ID_KEY, String.valueOf(mMatchId)));
        // match_id is already in the list when signing happens, so the token covers it; only the
        // token itself is appended afterwards.
        final String token = LoginUtils.signWithStoredPass(getContext(), urlParams);
        urlParams.add(new BasicNameValuePair("token", token));
        return urlParams;
    }

    @Override
    public MatchHighlights consumeData(JSONArray jsonArray) {
        return new MatchHighlights(new ArrayList<MatchHighlightGroup>());
    }

    @Override
    public MatchHighlights consumeData(JSONObject jsonObject) throws JSONException {
        // The keys only locate their values and are not used otherwise. Each value must be an
        // object containing a "topic" object, or getJSONObject throws JSONException and the load
        // fails. An empty reply object yields highlights with no groups.
        Iterator<String> iterator = jsonObject.keys();
        final Gson gson = new Gson();
        final List<MatchHighlightGroup> groups = new ArrayList<>();
        MatchHighlights highlights = new MatchHighlights(groups);
        while(iterator.hasNext()) {
            final String next = iterator.next();
            final MatchHighlightGroup group = gson.fromJson(jsonObject.getJSONObject(next).getJSONObject("topic").toString(),
                    MatchHighlightGroup.class);
            groups.add(group);
        }
        return highlights;
    }
}
