/*
 * Posts a player search to the server and turns the JSON array reply into a list of
 * QueryPlusPlayer objects. getPostParams builds and signs the form fields, adding sex and
 * omit_players only when they are given. consumeData maps each array element in order.
 */
package com.quadara.android.head2head;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.head2head.model.QueryPlusPlayer;
import com.quadara.android.old.loader.BasePostLoader;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchPlusPlayersLoader extends BasePostLoader {
	
	public final String sex;
	public final String query;
	public final String omitPlayers;

	public SearchPlusPlayersLoader(Context context, String query, String sex, String ommit) {
		super(context);
		this.query = query;
		this.sex = sex;
		this.omitPlayers = ommit;
	}
		
	@Override
	public final Object consumeData(JSONArray jo) throws JSONException {
		Gson gson = new Gson();
		ArrayList<QueryPlusPlayer> list = new ArrayList<>();
		// Each element is turned back into a string so Gson can map it. An empty array yields an
		// empty list, and an element that is not an object makes getJSONObject throw
		// JSONException.
		for (int i = 0; i < jo.length(); i++) {
			JSONObject json = jo.getJSONObject(i);
			QueryPlusPlayer player = gson.fromJson(json.toString(), QueryPlusPlayer.class);
			list.add(player);
		}
		return list;		
	}
	
	@Override
	public final List<NameValuePair> getPostParams() {
		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("method", "search_plus"));
		params.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
		params.add(new BasicNameValuePair("query", query));
		// A null sex or omit value leaves that field out of the request entirely rather than
		// sending it empty.
		if (sex != null) {
			params.add(new BasicNameValuePair("sex", sex));
		}
		if (omitPlayers != null) {
			params.add(new BasicNameValuePair("omit_players", omitPlayers));
		}
		// The token is computed from the list as built so far, so it must be added last; a
		// parameter appended after this line would not be passed to the signing call.
		params.add(new BasicNameValuePair("token", LoginUtils.signWithStoredPass(getContext(), params)));
		
		return params;
	}
}
