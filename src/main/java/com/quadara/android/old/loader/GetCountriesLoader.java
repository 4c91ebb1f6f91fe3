/*
 * Fetches the countries with rankings available for one tour and sorts them by name. The request
 * sends the method, the user name and the tour id, then a token computed from those three. Gson
 * maps the reply's "data" array onto CountriesResponse, which is then sorted in place as a list of
 * Country.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.old.model.Country;
import com.quadara.android.old.model.response.CountriesResponse;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class GetCountriesLoader extends BasePostLoader<CountriesResponse>
{
  private static final String TOUR_ID_KEY = "tour_id";
  private String METHOD = "rankings_available_countries";
  private int tourId;
  
  public GetCountriesLoader(Context context, int tourId)
  {
    super(context);
    this.tourId = tourId;
  }
  
  public List<BasicNameValuePair> getPostParams()
  {
    ArrayList list = new ArrayList();
    list.add(new BasicNameValuePair("method", this.METHOD));
    list.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
    list.add(new BasicNameValuePair("tour_id", String.valueOf(this.tourId)));
    list.add(new BasicNameValuePair("token", LoginUtils.signWithStoredPass(getContext(), list)));
    return list;
  }
  
  /**
   * This is the only parser defined here, so an object-shaped "data" falls back to the base parser
   * and yields null.
   */
  public CountriesResponse consumeData(JSONArray array)
  {
    Gson gson = new Gson();
    CountriesResponse response = (CountriesResponse)gson.fromJson(array.toString(), CountriesResponse.class);
    Collections.sort(response, new Comparator<Country>()
    {
      public int compare(Country country, Country other)
      {
        // String.compareTo orders by character code and is case-sensitive, so "Zambia" sorts
        // before "austria".
        return country.getCountryName().compareTo(other.getCountryName());
      }
    });
    return response;
  }
}
