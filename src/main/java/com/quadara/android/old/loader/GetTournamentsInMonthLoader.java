/*
 * Loads tournaments for one calendar month and category and flattens them into week headers,
 * category headers and tournaments. It uses the same method name as the weekly loader but sends
 * month and year instead of a week id. consumeData hands the array to menList, which sorts and
 * groups the same way, except that an empty array gives an empty list and every week header shows
 * that week's Monday date.
 */
package com.quadara.android.old.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.quadara.android.R;
import com.quadara.android.old.model.BaseTournament;
import com.quadara.android.old.model.Tournament;
import com.quadara.android.old.model.TournamentHeader;
import com.quadara.android.old.model.TournamentWeek;
import com.quadara.android.old.utils.DateUtils;
import com.quadara.android.old.utils.LoginUtils;
import com.quadara.android.old.utils.TournamentCategories;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class GetTournamentsInMonthLoader extends BasePostLoader<List<BaseTournament>> {
	public static final String METHOD = "tournaments_get_v2";
	public static final String CATEGORY_KEY = "category";
	public static final String YEAR_KEY = "year";
	public static final String MONTH_KEY = "month";
	private static final String TAG = "GetTournamentsInMonthLoader";
	private int month;
	private int year;
	private String category;
	public static final int WTA = 4;
	public static final int ATP = 3;
	public static final int ATP_CHALLENGER = 8;
	public static final int WOMENS_ITF = 6;
	public static final int FUTURES = 7;
	public static final int DAVIS_CUP = 13;
	public static final int FED_CUP = 14;

	public static final int BOYS = 19;
	public static final int TE_BOYS_U12 = 20;
	public static final int TE_BOYS_U14 = 22;
	public static final int TE_BOYS_U16 = 24;
	public static final int GIRLS = 18;
	public static final int TE_GIRLS_U12 = 21;
	public static final int TE_GIRLS_U14 = 23;
	public static final int TE_GIRLS_U16 = 25;

	public GetTournamentsInMonthLoader(Context context, String category,
			int month, int year) {
		super(context);
		this.month = month;
		this.category = category;
		this.year = year;
	}

	/**
	 * A concrete subclass lets Gson resolve the Tournament element type from the generic
	 * superclass.
	 */
	public static class TournamentsList extends ArrayList<Tournament> {
	}

	private List<BaseTournament> addTournamentHeader(List<BaseTournament> asList, int categoryId) {
		asList.add(new TournamentHeader(TournamentCategories.getCategoryName(categoryId, getContext())));
		return asList;
	}

	private List<BaseTournament> menList(JSONArray data) {
		Gson gson = new Gson();
		List<BaseTournament> asList = new ArrayList<BaseTournament>();
		TournamentsList list = gson.fromJson(data.toString(),
                TournamentsList.class);
		// After sorting, headers are inserted only where a value differs from the previous
		// tournament. Mondays A, A, B with categories 3, 3, 8 give: week A, category 3, t1, t2,
		// week B, category 8, t3.
		Collections.sort(list);
		String lastNotEmptyWeek = null;
		int lastNotEmptyCategory = -1;
		for (int i = 0; i < list.size(); i++) {
			Tournament tournament = list.get(i);
			if (!tournament.getMonday().equals(lastNotEmptyWeek)) {
				asList = addWeekHeader(asList, tournament);
				lastNotEmptyWeek = tournament.getMonday();
				// Resetting the category makes every new week start with its own category header.
				lastNotEmptyCategory = -1;
			}
			if (tournament.getCategory_id() != lastNotEmptyCategory) {
				asList = addTournamentHeader(asList,
						tournament.getCategory_id());
				lastNotEmptyCategory = tournament.getCategory_id();
			}
			asList.add(tournament);
		}
		return asList;
	}

	public List<BaseTournament> addWeekHeader(List<BaseTournament> asList,
			Tournament tournament) {
		// No relative this-, next- or previous-week label here: the header is the R.string.monday
		// text followed by the tournament's Monday in DateUtils.formatLongDate form.
		String date = getContext().getString(R.string.monday) + ", " + DateUtils.formatLongDate(tournament.getMonday());
		asList.add(new TournamentWeek(date));
		return asList;
	}

	@Override
	public List<BasicNameValuePair> getPostParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("method", METHOD));
		params.add(new BasicNameValuePair(CATEGORY_KEY, category));
		params.add(new BasicNameValuePair(MONTH_KEY, String.valueOf(month)));
		params.add(new BasicNameValuePair(YEAR_KEY, String.valueOf(year)));
		params.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
		String token = LoginUtils.signWithStoredPass(getContext(), params);
		// The token is computed from method, category, month, year and user, and is added after
		// them.
		params.add(new BasicNameValuePair("token", token));
		return params;
	}

	@Override
	public List<BaseTournament> consumeData(JSONArray data) {
		// An empty array yields an empty list, with no placeholder item.
		return menList(data);
	}

}
