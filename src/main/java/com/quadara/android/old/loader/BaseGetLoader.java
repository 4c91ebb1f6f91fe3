/*
 * Base for loaders that send a GET request to the URL a subclass builds in createUrl.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;

public abstract class BaseGetLoader<T> extends BaseLoader<T>
{
  public BaseGetLoader(Context context)
  {
    super(context);
  }

  public HttpUriRequest getHttpRequest()
  {
    return new HttpGet(createUrl());
  }

  /**
   * Encodes the pairs as a UTF-8 query string with a leading "?". For example, a=1 and b=2 give
   * "?a=1&b=2", and an empty list gives just "?".
   */
  public String getUrlWithParams(List<? extends NameValuePair> list)
  {
    return "?" + URLEncodedUtils.format(list, "UTF-8");
  }

  public abstract String createUrl();
}
