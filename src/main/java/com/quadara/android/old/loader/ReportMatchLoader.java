/*
 * Sends a report about a match with a signed POST carrying the match id, a numeric code and a
 * free-text note. Whether the reply is an array or an object, its content is ignored and an empty
 * SendReportResponse is returned.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.quadara.android.old.model.response.SendReportResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ReportMatchLoader extends BasePostLoader<SendReportResponse>{

    private static final String METHOD = "match_report";

    private int mCode;

    private int mMatchId;

    private String mNote;

    private static final String CODE_KEY = "code";

    private static final String NOTE_KEY = "note";

    private final static String MATCH_ID_KEY= "match_id";

    public ReportMatchLoader(Context context, int matchId, int code, String note) {
        super(context);
        this.mCode = code;
        this.mNote = note;
        this.mMatchId = matchId;
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        List<BasicNameValuePair> urlParams = new ArrayList<>();
        urlParams.add(new BasicNameValuePair("method", METHOD));
        urlParams.add(new BasicNameValuePair(MATCH_ID_KEY, String.valueOf(mMatchId)));
        urlParams.add(new BasicNameValuePair(CODE_KEY, String.valueOf(mCode)));
        urlParams.add(new BasicNameValuePair(NOTE_KEY, mNote));
        urlParams.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        // All five fields, the note and the user included, are in the list when the token is
        // computed, in the order added above. Only the token comes after, so a field added below
        // this line would not be covered.
        final String token = LoginUtils.signWithStoredPass(getContext(), urlParams);
        urlParams.add(new BasicNameValuePair("token", token));
        return urlParams;
    }

    @Override
    public SendReportResponse consumeData(JSONArray jsonArray) {
        return new SendReportResponse();
    }

    @Override
    public SendReportResponse consumeData(JSONObject jsonObject) {
        return new SendReportResponse();
    }
}
