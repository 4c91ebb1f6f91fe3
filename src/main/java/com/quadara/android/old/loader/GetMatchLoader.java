/*
 * Fetches one match's details by id and returns the first entry of the reply's "data" array as a
 * MatchDetail. The "ua" and "um" integers from the reply's params are then copied onto it.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.model.MatchDetail;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;

public class GetMatchLoader extends BasePostLoader<MatchDetail>
{
  public static final String MATCH_ID_KEY = "match_id";
  private static final String METHOD = "match_get";
  private final int matchId;
  
  public GetMatchLoader(Context context, int matchId)
  {
    super(context);
    this.matchId = matchId;
  }
  
  public List<BasicNameValuePair> getPostParams()
  {
    ArrayList list = new ArrayList();
    list.add(new BasicNameValuePair("method", "match_get"));
    list.add(new BasicNameValuePair("match_id", String.valueOf(this.matchId)));
    list.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
    list.add(new BasicNameValuePair("token", LoginUtils.signWithStoredPass(getContext(), list)));
    return list;
  }
  
  public MatchDetail consumeData(JSONArray array)
      throws JSONException
  {
    // An empty array throws JSONException here, which BaseLoader records as a -12 failure; entries
    // after the first are ignored.
    MatchDetail detail = (MatchDetail) new Gson().fromJson(array.getJSONObject(0).toString(), MatchDetail.class);
    // getParams holds the params that loadInBackground read from this same reply. A missing "ua"
    // or "um" also ends the load as a -12 failure.
    detail.setUa(getParams().getInt("ua"));
    detail.setUm(getParams().getInt("um"));
    return detail;
  }
}
