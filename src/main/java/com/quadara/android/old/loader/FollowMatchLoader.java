/*
 * Sends a match_watch request for one match and returns the user_watching value from the reply as
 * a FollowMatchResponse.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.quadara.android.old.model.response.FollowMatchResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowMatchLoader extends BasePostLoader<FollowMatchResponse>
{
  public static final String MATCH_ID_KEY = "match_id";
  public static final String METHOD = "match_watch";
  private int matchId;
  
  public FollowMatchLoader(Context context, int matchId)
  {
    super(context);
    this.matchId = matchId;
  }
  
  /**
   * An array-shaped "data" yields null here, without falling back to the object parser.
   */
  public FollowMatchResponse consumeData(JSONArray array)
  {
    return null;
  }
  
  public List<BasicNameValuePair> getPostParams()
  {
    ArrayList list = new ArrayList();
    list.add(new BasicNameValuePair("method", "match_watch"));
    list.add(new BasicNameValuePair("match_id", String.valueOf(this.matchId)));
    list.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
    // The token covers method, match_id and user, the pairs added before it.
    list.add(new BasicNameValuePair("token", LoginUtils.signWithStoredPass(getContext(), list)));
    return list;
  }
  
  public FollowMatchResponse consumeData(JSONObject object)
      throws JSONException
  {
    // A missing or non-integer user_watching throws JSONException, which BaseLoader records as a
    // -12 failure.
    return new FollowMatchResponse(object.getInt("user_watching"));
  }
}
