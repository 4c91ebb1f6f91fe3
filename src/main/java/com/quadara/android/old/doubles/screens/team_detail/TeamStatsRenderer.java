/*
 * Fills the header of the team detail screen from one YearInfo: player names, countries and
 * favourite stars, the team statistics, the stat card widths, the click listeners and the
 * junior/adult switch. All data comes from the response held in the YearInfo given at
 * construction. The presenter is read only for its junior flag, which picks the checked radio
 * button. The view passed to call is cast to TeamDetailActivity for every update.
 */
package com.quadara.android.old.doubles.screens.team_detail;

import android.view.View;
import android.widget.LinearLayout;

import com.quadara.android.App;
import com.quadara.android.R;
import com.quadara.android.old.model.response.TeamActivityResponse;
import com.quadara.android.old.utils.Utils;

import app.teamdetail.PlayerClickListener;
import app.teamdetail.SubscriptionClickListener;

import rx.functions.Action1;

public final class TeamStatsRenderer implements Action1 {
    public final TeamDetailPresenter presenter;
    public final TeamDetailPresenter.YearInfo yearInfo;

    public TeamStatsRenderer(final TeamDetailPresenter presenter, final TeamDetailPresenter.YearInfo yearInfo) {
        this.presenter = presenter;
        this.yearInfo = yearInfo;
    }

    @Override
    public void call(final Object o) {
        ITeamDetailView view = (ITeamDetailView) o;
        final TeamActivityResponse response = yearInfo.response;
        // The junior/adult switch is only shown when both lists have entries
        final boolean hasBothLists = yearInfo.seasons.size() > 0 && yearInfo.tournaments.size() > 0;
        ((TeamDetailActivity) view).layout.setVisibility(View.VISIBLE);
        // The first player is read without a check, so an empty players list throws
        // IndexOutOfBoundsException.
        final TeamActivityResponse.Player player = response.getPlayers().get(0);
        TeamActivityResponse.Player player2;
        // The second player is used only when the list holds exactly two. With one, or with three
        // or more, player2 stays null and the second slot's star, name, country and click listener
        // keep whatever they had before.
        if (response.getPlayers().size() == 2) {
            player2 = response.getPlayers().get(1);
        } else {
            player2 = null;
        }

        ((TeamDetailActivity) view).imgStar1.setImageResource(App.Companion.getInstance().hasPlayer(player.getId()) ? R.drawable.icon_star_on : R.drawable.icon_star_off);
        ((TeamDetailActivity) view).txtPlayer1.setText(player.getFirst() + " " + player.getLast());
        ((TeamDetailActivity) view).txtCountry1.setText(player.getNat());
        if (player2 != null) {
            ((TeamDetailActivity) view).imgStar2.setImageResource(App.Companion.getInstance().hasPlayer(player2.getId()) ? R.drawable.icon_star_on : R.drawable.icon_star_off);
            ((TeamDetailActivity) view).txtPlayer2.setText(player2.getFirst() + " " + player2.getLast());
            ((TeamDetailActivity) view).txtCountry2.setText(player2.getNat());
            ((TeamDetailActivity) view).layoutPlayer2.setOnClickListener(new PlayerClickListener((TeamDetailActivity) view, player2, 0));
        }
        ((TeamDetailActivity) view).viewStatsWinsLosses.setValue(response.getTeam_stats().getWins() + " - " + response.getTeam_stats().getLosses());
        ((TeamDetailActivity) view).viewStatsTitles.setValue(String.valueOf(response.getTeam_stats().getTitles()));
        ((TeamDetailActivity) view).viewStatsFinals.setValue(String.valueOf(response.getTeam_stats().getFinals()));
        ((TeamDetailActivity) view).viewStatsSuperTb.setValue(response.getTeam_stats().getMtbw() + " - " + response.getTeam_stats().getMtbl());
        // These four stats go through bindStatValue, while the four above are set as text
        // directly. Wins and losses of 12 and 5 show as "12 - 5", and the Mtbw and Mtbl pair is
        // joined the same way.
        TeamDetailActivity.bindStatValue(((TeamDetailActivity) view).viewStatsDecidingPoints, response.getTeam_stats().getNo_ad_pct());
        TeamDetailActivity.bindStatValue(((TeamDetailActivity) view).viewStatsPtsDiff, response.getTeam_stats().getPts_diff());
        TeamDetailActivity.bindStatValue(((TeamDetailActivity) view).viewStatsSlams, response.getTeam_stats().getSlam_record());
        TeamDetailActivity.bindStatValue(((TeamDetailActivity) view).viewStatsExtendedSets, response.getTeam_stats().getExtended_sets());
        // Four stat cards fit the width, with 1dp gaps between them
        final int cardWidth = (((TeamDetailActivity) view).recyclerView.getWidth() - Utils.dpToPx(1, (TeamDetailActivity) view) * 3) / 4;
        // Card width is the list's width minus three 1dp gaps, divided by four with integer
        // division. A 1080px list at 3px per dp gives (1080 - 9) / 4 = 267px. Every child of
        // carouselStats gets that width, however many there are.
        for (int i = 0; i < ((TeamDetailActivity) view).carouselStats.getChildCount(); ++i) {
            ((TeamDetailActivity) view).carouselStats.getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(cardWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        ((TeamDetailActivity) view).layoutPlayer1.setOnClickListener(new PlayerClickListener((TeamDetailActivity) view, player, 1));
        ((TeamDetailActivity) view).star1Clickable.setOnClickListener(new SubscriptionClickListener((TeamDetailActivity) view, 0));
        ((TeamDetailActivity) view).star2Clickable.setOnClickListener(new SubscriptionClickListener((TeamDetailActivity) view, 1));
        ((TeamDetailActivity) view).radioJuniorBar.setVisibility(hasBothLists ? View.VISIBLE : View.GONE);
        ((TeamDetailActivity) view).radioJuniorBar.check((presenter.junior ? ((TeamDetailActivity) view).radioJunior : ((TeamDetailActivity) view).radioAdult).getId());
    }
}
