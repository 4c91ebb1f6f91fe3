/*
 * Runs one HTTP request per load on the loader's background thread and turns the JSON reply into a
 * result of type T. A subclass supplies the request and the parsers for the reply's "data" member.
 * loadInBackground sends the request, keeps the reply's "params" and its sale and email flags, and
 * records any server error; if there is none, it parses "data". errorNum is -1 before any load, 0
 * after success, -12 after a network or parse failure, or else the server's error_code.
 * deliverResult and onStartLoading act on that state and on the cached data.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.quadara.android.old.utils.DebugLogConfig;
import com.quadara.android.old.utils.Utils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseLoader<T> extends AsyncTaskLoader<T>
{
  public static final String METHOD_KEY = "method";
  protected JSONObject errData;
  private JSONObject params;
  protected T data = null;
  protected String errorDesc = null;
  protected int errorNum = -1;
  
  public BaseLoader(Context context)
  {
    super(context);
  }
  
  public abstract T consumeData(JSONArray array)
      throws JSONException;
  
  public T consumeData(JSONObject object)
      throws JSONException
  {
    return null;
  }
  
  public abstract HttpUriRequest getHttpRequest();
  
  @Override
  public void deliverResult(T result)
  {
    // Results that arrive while the loader is stopped are dropped.
    if (isStarted()) {
      // a failed request delivers no data
      if (this.errorNum == -12) {
        super.deliverResult(null);
      } else {
        super.deliverResult(result);
      }
    }
  }
  
  public HttpClient getClient()
  {
    HttpClient client = new DefaultHttpClient();
    // Connecting may take up to 10 seconds, and each socket read up to 20 seconds, before the
    // request fails.
    HttpConnectionParams.setConnectionTimeout(client.getParams(), 10000);
    HttpConnectionParams.setSoTimeout(client.getParams(), 20000);
    return client;
  }
  
  public JSONObject getErrData()
  {
    return this.errData;
  }
  
  public int getErrorCode()
  {
    return this.errorNum;
  }
  
  public String getErrorDesc()
  {
    return this.errorDesc;
  }
  
  public JSONObject getParams()
  {
    return this.params;
  }
  
  /**
   * Joins the pairs as name=value with "&" and appends values unencoded: a=1 and b=2 give
   * "?a=1&b=2" with the question mark and "a=1&b=2" without it. An empty list gives "".
   */
  public String getUrlWithParams(List<? extends NameValuePair> list, boolean withQuestionMark)
  {
    StringBuilder builder = new StringBuilder();
    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      NameValuePair pair = (NameValuePair)iterator.next();
      if (builder.length() == 0)
      {
        if (withQuestionMark) {
          builder.append("?");
        }
      }
      else {
        builder.append("&");
      }
      builder.append(pair.getName());
      builder.append("=");
      builder.append(pair.getValue());
    }
    return builder.toString();
  }
  
  public boolean handleErrorMyself(int errorCode)
  {
    return false;
  }
  
  public T loadInBackground()
  {
    HttpClient client = getClient();
    DebugLogConfig.initLogging();
    try
    {
      HttpUriRequest request = getHttpRequest();
      request.addHeader("v", "a2.13.0");
      request.getURI().toString();
      String str = EntityUtils.toString(client.execute(request).getEntity(), "UTF-8");
      JSONObject json = new JSONObject(str);

      // A reply without a "params" object throws here, and the load ends as a -12 failure.
      params = json.getJSONObject("params");

      if ((params != null) && ((params.has("sale")) || (params.has("email_option")))) {
        Utils.setSale(params.optInt("sale", 0) == 1);
        Utils.setEmailOption(params.optBoolean("email_option", false));
      }
      if (json.has("error_code"))
      {
        int i = json.getInt("error_code");
        // When handleErrorMyself returns true, parsing continues to "data" despite the error code.
        // If "description" is missing, getString throws before errorNum is set, so the load is
        // recorded as -12.
        if (!handleErrorMyself(i))
        {
          this.errorDesc = json.getString("description");
          this.errorNum = json.getInt("error_code");
          this.errData = json.optJSONObject("data");
          return null;
        }
      }
      // "data" comes either as an array or as an object
      try
      {
        // Any JSONException on the array path, including one thrown inside a subclass's array
        // parser, falls through to the object parser, whose default returns null.
        this.data = consumeData(json.getJSONArray("data"));
      }
      catch (JSONException notArray)
      {
        this.data = consumeData(json.getJSONObject("data"));
      }
      this.errorNum = 0;
      return data;
    }
    catch (ClientProtocolException protocolException)
    {
      this.errorNum = -12;
      return null;
    }
    catch (IOException|JSONException ex) {
      this.errorNum = -12;
    }
    finally
    {
      // Runs on every path, so each load shuts down its own client.
      client.getConnectionManager().shutdown();
    }
    return null;
  }
  
  @Override
  public void onStartLoading()
  {
    // A fetch starts only while data is null, so a non-null result is reused when the loader
    // restarts.
    if (this.data == null) {
      forceLoad();
    }
  }
  
  public void setParams(JSONObject params)
  {
    this.params = params;
  }
}
