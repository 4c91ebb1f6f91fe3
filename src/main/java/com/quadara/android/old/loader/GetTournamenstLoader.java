/*
 * Loads the tournaments for one week and category and flattens them into a display list of week
 * headers, category headers and tournaments. The constructor reads the week, year, category and
 * two mode flags from the Bundle, and getPostParams sends them signed. consumeData hands the array
 * to getGeneralList, which sorts and groups it, or yields a dated week header and a NoTournaments
 * item when it is empty. addWeekHeader chooses each week label from the flags and today's date,
 * and handleErrorMyself singles out the no-tournaments-published error code.
 */
package com.quadara.android.old.loader;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.quadara.android.R;
import com.quadara.android.old.model.BaseTournament;
import com.quadara.android.old.model.NoTournaments;
import com.quadara.android.old.model.Tournament;
import com.quadara.android.old.model.TournamentHeader;
import com.quadara.android.old.model.TournamentWeek;
import com.quadara.android.old.model.response.ErrorCodes;
import com.quadara.android.old.utils.DateUtils;
import com.quadara.android.old.utils.LoginUtils;
import com.quadara.android.old.utils.TournamentCategories;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.IsoFields;

public class GetTournamenstLoader extends BasePostLoader<List<BaseTournament>> {


    public static final String METHOD = "tournaments_get_v2";
    public static final String CATEGORY_KEY = "category";
    public static final String WEEK_ID_KEY = "week_id";
    public static final String TAG = "GetTournamenstLoader";
    public List<BaseTournament> mData = null;
    public int week, year;
    public String category;
    private final boolean isCurrent;
    private final boolean isNextWeek;

    public GetTournamenstLoader(Context context, Bundle args) {
        super(context);
        this.week = args.getInt("week");
        this.year = args.getInt("year");
        this.category = args.getString("category");
        // Missing keys fall back to isCurrent true and nextWeek false; a missing week or year
        // reads as 0 and a missing category as null.
        this.isCurrent = args.getBoolean("isCurrent", true);
        this.isNextWeek = args.getBoolean("nextWeek", false);
    }

    private List<BaseTournament> addTournamentHeader(List<BaseTournament> asList, int categoryId) {
        asList.add(new TournamentHeader(TournamentCategories.getCategoryName(categoryId, getContext())));
        return asList;
    }

    private List<BaseTournament> getGeneralList(JSONArray data) {
        Gson gson = new Gson();
        List<BaseTournament> asList = new ArrayList<BaseTournament>();
        TournamentsList list = gson.fromJson(data.toString(), TournamentsList.class);
        // Sorting uses Tournament's natural order. The grouping below compares each tournament
        // only with the one before it, so a week or category that reappears out of order gets a
        // second header.
        Collections.sort(list);
        // An empty response still yields a week header plus a NoTournaments placeholder. The
        // placeholder's date is built from today's date with the year and week fields applied, moved
        // to that week's Monday, and shown as dd. MM. yyyy.
        if (list.isEmpty()) {
            LocalDate tournamentsWeek = LocalDate.now();
            tournamentsWeek = tournamentsWeek.with(IsoFields.WEEK_BASED_YEAR, year);
            tournamentsWeek = tournamentsWeek.with(IsoFields.WEEK_OF_WEEK_BASED_YEAR, week).with(DayOfWeek.MONDAY);
            String date = getContext().getString(R.string.monday) + ", " +
                    DateTimeFormatter.ofPattern("dd. MM. yyyy").format(tournamentsWeek);
            asList.add(new TournamentWeek(date));
            asList.add(new NoTournaments());
        } else {
            String lastNotEmptyWeek = null;
            int lastNotEmptyCategory = -1;
            // Mondays A, A, B with categories 3, 4, 4 produce: week A, category 3, t1, category 4,
            // t2, week B, category 4, t3.
            for (int i = 0; i < list.size(); i++) {
                Tournament tournament = list.get(i);
                if (!tournament.getMonday().equals(lastNotEmptyWeek)) {
                    asList = addWeekHeader(asList, tournament);
                    lastNotEmptyWeek = tournament.getMonday();
                    // Resetting the category forces a category header after every new week header,
                    // even when the category matches the last one of the previous week.
                    lastNotEmptyCategory = -1;
                }
                if (tournament.getCategory_id() != lastNotEmptyCategory) {
                    asList = addTournamentHeader(asList, tournament.getCategory_id());
                    lastNotEmptyCategory = tournament.getCategory_id();
                }
                asList.add(tournament);
            }
        }
        return asList;
    }

    public List<BaseTournament> addWeekHeader(List<BaseTournament> asList, Tournament tournament) {
        // isCurrent is checked first, so when both flags are set the this-week label wins; in that
        // mode the label does not depend on the tournament.
        if (isCurrent) {
            asList.add(new TournamentWeek(getContext().getString(R.string.thisWeek)));
        } else if (isNextWeek) {
            LocalDate nextWeek = LocalDate.now().plus(1, ChronoUnit.WEEKS);
            // Both the ISO week and the week-based year of today plus one week must equal the
            // loader's fields. If today is in week 10, a loader for week 11 of that week-based
            // year gets the next-week label, and week 12 gets its Monday date.
            if (nextWeek.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) == week && nextWeek.get(IsoFields.WEEK_BASED_YEAR) == year) {
                asList.add(new TournamentWeek(getContext().getString(R.string.nextWeek)));
            } else {
                asList.add(new TournamentWeek(getContext()
                        .getString(R.string.monday) + ", " +
                        DateUtils.formatLongDate(tournament.getMonday())));
            }
        } else {
            // With neither flag set, the loader's week is compared with one week before today in
            // the same way, giving the previous-week label or the Monday date.
            LocalDate prevWeek = LocalDate.now().minus(1, ChronoUnit.WEEKS);
            if (prevWeek.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) == week && prevWeek.get(IsoFields.WEEK_BASED_YEAR) == year) {
                asList.add(new TournamentWeek(getContext().getString(R.string.prevWeek)));
            } else {
                asList.add(new TournamentWeek(getContext()
                        .getString(R.string.monday) + ", " +
                        DateUtils.formatLongDate(tournament.getMonday())));
            }
        }
        return asList;
    }

    @Override
    public List<BasicNameValuePair> getPostParams() {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("method", METHOD));
        params.add(new BasicNameValuePair(CATEGORY_KEY, category));
        params.add(new BasicNameValuePair(WEEK_ID_KEY,
                DateUtils.formatYearMonth(week, year)));
        params.add(new BasicNameValuePair("user", LoginUtils.getUsername(getContext())));
        // Signed over method, category, week_id and user; the token is appended last.
        String token = LoginUtils.signWithStoredPass(getContext(), params);
        params.add(new BasicNameValuePair("token", token));
        return params;
    }

    public boolean isCurrentWeek() {
        return this.isCurrent;
    }


    public boolean isNextWeek() {
        return isNextWeek;
    }

    @Override
    public List<BaseTournament> consumeData(JSONArray data) {
        return getGeneralList(data);
    }

    @Override
    public boolean handleErrorMyself(int code) {
        // Only the no-tournaments-published code returns true; every other code falls through to
        // false.
        switch (code) {
            case ErrorCodes.ERROR_CODE_NO_TOURNAMENTS_PUBLISHED:
                return true;
        }
        return false;
    }

    /**
     * A concrete subclass lets Gson read the Tournament element type from the generic superclass
     * when parsing the array.
     */
    public static class TournamentsList extends ArrayList<Tournament> {
    }
}
