/*
 * Nucleus presenter for the team detail screen; it keeps the team id, the selected and current
 * years, the junior flag and the loaded year's data. loadTeamDetail fetches one year on a
 * background thread and maps the response off the main thread. It then delivers the result on the
 * main thread to a YearInfoLoader, or errors to a TeamActivityHandler. buildMatchList flattens a
 * response into the adapter's mixed header/match list. toggleFavoritePlayer adds a team player to,
 * or removes them from, the user's players, based on the app's current membership.
 */
package com.quadara.android.old.doubles.screens.team_detail;

import android.os.Bundle;

import com.quadara.android.App;
import com.quadara.android.R;
import com.quadara.android.old.doubles.screens.base.BaseErrorPresenter;
import com.quadara.android.old.model.Surface;
import com.quadara.android.old.model.TournamentHeader;
import com.quadara.android.old.model.response.TeamActivityResponse;
import com.quadara.android.old.utils.DateUtils;
import com.quadara.android.old.utils.Utils;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamDetailPresenter extends BaseErrorPresenter<ITeamDetailView> {

	/**
	 * Injected in onCreate; every load and favourite toggle uses it, so it must be set before
	 * loadData runs.
	 */
	public RetrofitDataSource dataSource;

	public int teamId;
	// selected year
	public int selectedYear;
	public int currentYear;
	public YearInfo yearInfo;
	/**
	 * Chooses whether buildMatchList keeps junior matches (true) or adult matches (false).
	 */
	public boolean junior;
	/**
	 * The in-flight year load; it is kept so the next load can cancel it.
	 */
	public Subscription subscription;
	public static final int NO_VALUE = 0;

	public static ArrayList<Object> buildMatchList(TeamActivityResponse response, boolean isJunior) {
		ArrayList<Object> matchList = new ArrayList<>();
		String prevCity = null;
		for (TeamActivityResponse.Match match : response.getMatches()) {
			// Matches of the other category are skipped before prevCity is updated, so they never
			// cause or suppress a header.
			if (match.isJunior() != isJunior) {
				continue;
			}
			// add a tournament header whenever the city changes
			if (prevCity == null || !prevCity.equals(match.getCity())) {
				String tournamentInfo = match.getCity() + ", " + match.getTour();
				// The subtitle joins prize money, surface name, short start date and the indoor
				// label. The label is passed as null unless indoor is greater than 0.
				String subtitle = Utils.joinNonEmpty(match.getPrize_money(),
						Surface.getNameById(match.getSurface(), App.Companion.getInstance()),
						DateUtils.formatShortDate(match.getStart_date()),
						(match.getIndoor() > 0) ? App.Companion.getInstance().getString(R.string.indoor) : null);

				TournamentHeader header = new TournamentHeader(tournamentInfo, subtitle);
				matchList.add(header);
			}
			prevCity = match.getCity();
			matchList.add(match);
		}
		return matchList;
	}

	@Override
	public final void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		// Injection fills dataSource.
		App.Companion.getAppComponent().inject(this);
	}

	@Override
	public final void loadData() {
		loadTeamDetail(selectedYear);
	}

	public final void toggleFavoritePlayer(boolean isPostion1) {
		// Progress code 6 is sent before the request; the success and error paths then use their
		// own codes.
		viewIfExists().subscribe(new ProgressCallback(6));

		// Position 1 maps to list index 0 and position 2 to index 1. yearInfo must already be
		// loaded, and its response must list at least two players.
		int playerId = yearInfo.response.getPlayers().get((isPostion1) ? 0 : 1).getId();
		TeamActivityResponse.Player player = yearInfo.response.getPlayers().get((isPostion1) ? 0 : 1);
		// The app's current membership decides the action: an existing player is removed, and any
		// other is added. The StarToggleHandler receives 0 for removal and 1 for addition.
		if (App.Companion.getInstance().hasPlayer(playerId)) {
			Observable observable = dataSource.removeFromMyPlayers(playerId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
			// deliverFirst delivers the first result to the attached view. split sends success to
			// the StarToggleHandler and errors to the ProgressCallback.
			deliverFirst().call(observable).subscribe(split(new StarToggleHandler(isPostion1, player, playerId, 0), new ProgressCallback(7)));
		} else {
			Observable observable = dataSource.addToMyPlayers(playerId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
			deliverFirst().call(observable).subscribe(split(new StarToggleHandler(isPostion1, player, playerId, 1), new ProgressCallback(8)));
		}
	}

	/**
	 * Loads the team details for the given year.
	 */
	public final void loadTeamDetail(final int year) {

		// When a view exists, progress callbacks 0 and 1 run in that order before the request is
		// built.
		viewIfExists().doOnNext(new ProgressCallback(0))
				.doOnNext(new ProgressCallback(1)).subscribe();
		Observable<TeamActivityResponse> observable = dataSource.getTeamDetail(year, teamId);

		// Cancelling the previous load keeps a slower, older year's response from arriving after
		// the newer one.
		if (subscription != null) {
			subscription.unsubscribe();
		}
		// The fetch and the TeamActivityHandler mapping run on a new thread, and results are
		// observed on the main thread. Success goes to YearInfoLoader with the requested year, and
		// errors go to a handler with code 4.
		subscription = observable.subscribeOn(Schedulers.newThread())
				.map(new TeamActivityHandler(this, 3)::apply)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new YearInfoLoader(this, year, 0), new TeamActivityHandler(this, 4));
	}

	/**
	 * Holds one loaded year; toggleFavoritePlayer reads the players from response.
	 */
	public static class YearInfo {
		public List tournaments;
		public List seasons;
		public TeamActivityResponse response;
	}
}
