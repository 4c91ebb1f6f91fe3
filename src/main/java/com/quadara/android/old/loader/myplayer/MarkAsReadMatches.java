/*
 * Sends a signed POST with method notifications_matches_remove_all, carrying the last value given
 * at construction. A JSON array reply is parsed into the same full and per-category match lists
 * the watchdog loaders build. A JSON object reply goes straight to the BasePostLoader handling.
 * The response's last value is read back from getParams() under the same key the request used.
 */
package com.quadara.android.old.loader.myplayer;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.loader.BasePostLoader;
import com.quadara.android.old.model.WatchdogMatch;
import com.quadara.android.old.model.response.WatchdogMatchResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarkAsReadMatches extends BasePostLoader<WatchdogMatchResponse> {

    public static final String LAST_KEY = "last";
    private static final String METHOD = "notifications_matches_remove_all";

    /**
     * Sent as the last field after conversion to a decimal string, so 42 goes out as "42".
     */
    private int last;

    public MarkAsReadMatches(Context ctx, int last) {
        super(ctx);
        this.last = last;
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
        pairs.add(new BasicNameValuePair("method", METHOD));
        pairs.add(new BasicNameValuePair(LAST_KEY, String.valueOf(last)));
        pairs.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        // signWithStoredPass receives the list with method, last and user already in it, so any
        // new field must be added above this line.
        pairs.add(new BasicNameValuePair("token", LoginUtils.signWithStoredPass(getContext(), pairs)));
        return pairs;
    }

    @Override
    public WatchdogMatchResponse consumeData(JSONArray jsonArray) throws JSONException {
        Gson gson = new Gson();

        ArrayList<WatchdogMatch> listAll = new ArrayList<WatchdogMatch>();
        ArrayList<WatchdogMatch> listMen = new ArrayList<WatchdogMatch>();
        ArrayList<WatchdogMatch> listWomen = new ArrayList<WatchdogMatch>();
        ArrayList<WatchdogMatch> listBoys = new ArrayList<WatchdogMatch>();
        ArrayList<WatchdogMatch> listGirls = new ArrayList<WatchdogMatch>();

        WatchdogMatch match;

        for (int i = 0; i < jsonArray.length(); i++) {
            match = gson.fromJson(jsonArray.getJSONObject(i).toString(), WatchdogMatch.class);
            // listAll gets every match, and the switch below adds it to at most one of the four
            // category lists.
            listAll.add(match);

            // other category codes only go into the full list
            switch (match.getCategory()) {
                // For example, category 13 goes to listMen and category 19 goes to listGirls. Both
                // also stay in listAll.
                case 3:
                case 7:
                case 8:
                case 13:
                    listMen.add(match);
                    break;
                case 4:
                case 6:
                case 14:
                    listWomen.add(match);
                    break;
                case 18:
                    listBoys.add(match);
                    break;
                case 19:
                    listGirls.add(match);
                    break;
            }
        }

        WatchdogMatchResponse response = new WatchdogMatchResponse();
        response.setListAll(listAll);
        response.setListBoys(listBoys);
        response.setListGirls(listGirls);
        response.setListMen(listMen);
        response.setListWomen(listWomen);
        // Reads back through LAST_KEY, the same constant used for the request field, so the two
        // stay in step if the key changes.
        response.setLast(getParams().getInt(LAST_KEY));
        return response;
    }

    @Override
    public WatchdogMatchResponse consumeData(JSONObject jsonObject) throws JSONException {
        // Delegates unchanged, so the array form is the only reply this class parses itself.
        return super.consumeData(jsonObject);
    }
}
