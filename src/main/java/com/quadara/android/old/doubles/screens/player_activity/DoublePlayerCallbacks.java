/*
 * Groups several presenter callbacks in one class and picks the behaviour from the kind given at
 * construction. apply turns a doubles activity response into a YearInfo: one category for each key
 * of the match map, each holding a flat list of tournament headers, partner rows and matches,
 * sorted by TournamentCategoryComparator. The two-argument call handles star add, remove and check
 * results, updating the favourites held by App. The one-argument call pushes presenter state into
 * the view, or treats its argument as an error. Both read presenter.yearInfo and selectedCategory,
 * which must be set first, as YearInfoAction does.
 */
package com.quadara.android.old.doubles.screens.player_activity;

import android.view.View;

import com.quadara.android.App;
import com.quadara.android.old.doubles.screens.player_activity.DoublePlayerActivityPresenter.TeamPlayer;
import com.quadara.android.old.doubles.screens.player_activity.DoublePlayerActivityPresenter.TournamentsCategoryDetail;
import com.quadara.android.old.doubles.screens.player_activity.DoublePlayerActivityPresenter.YearInfo;
import com.quadara.android.old.model.MyPlayer;
import com.quadara.android.old.model.response.AddPlayerResponse;
import com.quadara.android.old.model.response.PlayerActivityDoublesResponse;
import com.quadara.android.old.model.response.RemovePlayerResponse;
import com.quadara.android.old.utils.PlayerActivityUtils;

import java.util.ArrayList;
import java.util.Collections;

import rx.functions.Action1;
import rx.functions.Action2;

public final class DoublePlayerCallbacks implements Action1<Object>, Action2<IDoublePlayerActivityView, Object> {
    public final DoublePlayerActivityPresenter presenter;
    public final int kind;

    public DoublePlayerCallbacks(DoublePlayerActivityPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    /**
     * For matches in tournaments 7, 7 and 9, a category's items become T7, partner, M, M, T9,
     * partner, M. Only the previous match is compared, so a tournament id that comes back later
     * gets a second header.
     */
    public final YearInfo apply(PlayerActivityDoublesResponse playerActivityResponse) {
		ArrayList<TournamentsCategoryDetail> categories = new ArrayList();
		int lastTournamentId = 0;
		for (String key : playerActivityResponse.getMatches().keySet()) {
			ArrayList<Object> items = new ArrayList();
			// Reset for each category so the first match of every category starts with a header.
			lastTournamentId = 0;
			TournamentsCategoryDetail categoryDetail = new TournamentsCategoryDetail();
			categoryDetail.categoryKey = key;
			categoryDetail.categoryName = PlayerActivityUtils.getCategoryName(App.Companion.getInstance(), key);
			for (PlayerActivityDoublesResponse.Match match : playerActivityResponse.getMatches().get(key)) {
				// A tournament header and the partner row precede the first match of each tournament
				if (!(lastTournamentId != 0 && lastTournamentId == match.getTournament_id())) {
					PlayerActivityDoublesResponse.Tournament tournament = playerActivityResponse.getTournamentMap(key)
							.get(match.getTournament_id());
					items.add(tournament);
					int partnerId = tournament.getPartner_id();
					String partner = tournament.getPartner();
					TeamPlayer teamPlayer = new TeamPlayer();
					teamPlayer.setId(partnerId);
					teamPlayer.setName(partner);
					items.add(teamPlayer);
				}
				// A match is marked won when the response's own player id is in slot 1 or slot 3.
				boolean isWin = match.getPlayer_1().getId() == playerActivityResponse.getMeta().getId() || match.getPlayer_3().getId() == playerActivityResponse.getMeta().getId();
				match.setWin(isWin);
				items.add(match);
				lastTournamentId = match.getTournament_id();
			}
			categoryDetail.items = items;
			categories.add(categoryDetail);
		}
		// Categories end up in categoryToId order, not map key order, so index 0 holds the lowest
		// id.
		Collections.sort(categories, new TournamentCategoryComparator());
		YearInfo yearInfo = new YearInfo();
		yearInfo.categories = categories;
		yearInfo.meta = playerActivityResponse.getMeta();
		return yearInfo;
	}

    @Override
    public final void call(IDoublePlayerActivityView v, Object response) {
        // Kind 5 handles a remove result, kind 1 rechecks the star from App.hasPlayer, and any
        // other kind handles an add result.
        switch (kind) {
            case 5:
                RemovePlayerResponse removePlayerResponse = (RemovePlayerResponse) response;
                ((DoublePlayerActivityFragment) v).toggleProgressDialog(false);
                ((DoublePlayerActivityFragment) v).updateStarIcon(false);
                // Built from the same fields as in the add branch.
                MyPlayer myPlayer = new MyPlayer();
                myPlayer.setFirst_name(presenter.yearInfo.meta.getFirst());
                myPlayer.setLast_name(presenter.yearInfo.meta.getLast());
                myPlayer.setPlayer_id(presenter.playerId);
                App.Companion.getInstance().getPlayerIds().remove(myPlayer);
                // Called after each change to the player set.
                App.Companion.getInstance().updateReady(true);
                return;
            case 1:
                Boolean flag = (Boolean) response;
                ((DoublePlayerActivityFragment) v).updateStarIcon(App.Companion.getInstance().hasPlayer(presenter.playerId));
                return;
            default:
                AddPlayerResponse addPlayerResponse = (AddPlayerResponse) response;
                ((DoublePlayerActivityFragment) v).toggleProgressDialog(false);
                ((DoublePlayerActivityFragment) v).updateStarIcon(true);
                MyPlayer myPlayer2 = new MyPlayer();
                myPlayer2.setFirst_name(presenter.yearInfo.meta.getFirst());
                myPlayer2.setLast_name(presenter.yearInfo.meta.getLast());
                myPlayer2.setPlayer_id(presenter.playerId);
                App.Companion.getInstance().getPlayerIds().add(myPlayer2);
                App.Companion.getInstance().updateReady(true);
                return;
        }
    }

    @Override
    public final void call(Object v) {
        IDoublePlayerActivityView iDoublePlayerActivityView;
        // Kind 4 shows the selected category's items, 3 fills its stats, 0 resets the year
        // controls, 2 refreshes the star, and any other kind treats the argument as a Throwable.
        switch (kind) {
            case 4:
                iDoublePlayerActivityView = (IDoublePlayerActivityView) v;
                // The adapter gets this same list object. The empty text shows only when the
                // category has no items.
                ArrayList matches = presenter.selectedCategory.items;
                ((DoublePlayerActivityFragment) iDoublePlayerActivityView).matchesAdapter.items = matches;
                ((DoublePlayerActivityFragment) iDoublePlayerActivityView).matchesAdapter.notifyDataSetChanged();
                ((DoublePlayerActivityFragment) iDoublePlayerActivityView).txtEmpty.setVisibility(matches.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            case 3:
                iDoublePlayerActivityView = (IDoublePlayerActivityView) v;
                // Stats are looked up with the selected category's key.
                PlayerActivityDoublesResponse.Stats selectedStats = presenter.yearInfo.meta.getStatsForKey(presenter.selectedCategory.categoryKey);
                ((DoublePlayerActivityFragment) iDoublePlayerActivityView).txtFinals.setText(String.valueOf(selectedStats.getTournament_finals()));
                ((DoublePlayerActivityFragment) iDoublePlayerActivityView).txtRanking.setText(String.valueOf(selectedStats.getCurrent_ranking()));
                ((DoublePlayerActivityFragment) iDoublePlayerActivityView).txtWinsLosses.setText(selectedStats.getWins() + " - " + selectedStats.getLosses());
                ((DoublePlayerActivityFragment) iDoublePlayerActivityView).txtTitles.setText(String.valueOf(selectedStats.getTournament_wins()));
                return;
            case 0:
                iDoublePlayerActivityView = (IDoublePlayerActivityView) v;
                ((DoublePlayerActivityFragment) iDoublePlayerActivityView).updateYearControls(presenter.currentYear, true, false);
                return;
            case 2:
                iDoublePlayerActivityView = (IDoublePlayerActivityView) v;
                ((DoublePlayerActivityFragment) iDoublePlayerActivityView).updateStarIcon(App.Companion.getInstance().hasPlayer(presenter.playerId));
                return;
            default:
                Throwable error = (Throwable) v;
                // Hides the progress indicator before the presenter handles the error.
                presenter.viewIfExists().subscribe(new DoublePlayerViewAction(5));
                presenter.handleError(error);
                return;
        }
    }
}
