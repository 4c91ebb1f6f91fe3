package com.quadara.android.old.doubles.screens.team_detail;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quadara.android.old.doubles.screens.tournament_detail.TournamentDetailActivity;
import com.quadara.android.old.model.Tournament;
import com.quadara.android.old.model.response.TeamActivityResponse;
import com.quadara.android.play.ui.view.ItemClickSupport;

import java.util.List;

import rx.functions.Action1;

/**
 * As an Action1, type selects the update and target is the presenter. As a click listener, target
 * must be the activity. As a map function (apply), it builds a YearInfo from a response.
 */
public final class TeamActivityHandler implements ItemClickSupport.OnItemClickListener, Action1 {
    // Either the presenter or the activity, depending on which callback is used
    public final Object target;
    public final int type;

    public TeamActivityHandler(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void call(final Object o) {
        switch (this.type) {
            case 0: {
                ((TeamDetailActivity) o).showYear(((TeamDetailPresenter) this.target).currentYear, true, false);
                break;
            }
            case 1: {
                TeamDetailActivity activity = (TeamDetailActivity) o;
                // Junior mode lists seasons, otherwise tournaments. The empty text is VISIBLE
                // only when the chosen list is empty, otherwise GONE. The list returns to its
                // top after each swap.
                if (((TeamDetailPresenter) this.target).junior) {
                    final List seasons = ((TeamDetailPresenter) this.target).yearInfo.seasons;
                    activity.txtEmpty.setVisibility(seasons.isEmpty() ? View.VISIBLE : View.GONE);
                    // The adapter holds the presenter's list object itself, not a copy.
                    activity.adapter.items = seasons;
                    activity.adapter.notifyDataSetChanged();
                    activity.recyclerView.scrollToPosition(0);
                    break;
                }
                final List tournaments = ((TeamDetailPresenter) this.target).yearInfo.tournaments;
                activity.txtEmpty.setVisibility(tournaments.isEmpty() ? View.VISIBLE : View.GONE);
                activity.adapter.items = tournaments;
                activity.adapter.notifyDataSetChanged();
                activity.recyclerView.scrollToPosition(0);
                break;
            }
            // Type 2 does exactly what type 1 does.
            case 2: {
                TeamDetailActivity activity = (TeamDetailActivity) o;
                if (((TeamDetailPresenter) this.target).junior) {
                    final List seasons = ((TeamDetailPresenter) this.target).yearInfo.seasons;
                    activity.txtEmpty.setVisibility(seasons.isEmpty() ? View.VISIBLE : View.GONE);
                    activity.adapter.items = seasons;
                    activity.adapter.notifyDataSetChanged();
                    activity.recyclerView.scrollToPosition(0);
                    break;
                }
                final List tournaments = ((TeamDetailPresenter) this.target).yearInfo.tournaments;
                activity.txtEmpty.setVisibility(tournaments.isEmpty() ? View.VISIBLE : View.GONE);
                activity.adapter.items = tournaments;
                activity.adapter.notifyDataSetChanged();
                activity.recyclerView.scrollToPosition(0);
                break;
            }
            // Any other type treats the input as an error. It hides progress and content, then
            // passes the error to the presenter.
            default: {
                final Throwable t = (Throwable) o;
                ((TeamDetailPresenter) this.target).viewIfExists().doOnNext(new ProgressCallback(2)).doOnNext(new ProgressCallback(3)).subscribe();
                ((TeamDetailPresenter) this.target).handleError(t);
                break;
            }
        }
    }

    @Override
    public void onItemClicked(final RecyclerView recyclerView, final int position, final View view) {
        TeamDetailActivity teamDetailActivity = (TeamDetailActivity) this.target;
        // A match row opens a team detail screen for that match's team id.
        if (teamDetailActivity.adapter.items.get(position) instanceof TeamActivityResponse.Match) {
            teamDetailActivity.startActivity(new Intent(teamDetailActivity, TeamDetailActivity.class).putExtra("team_id", ((TeamActivityResponse.Match) teamDetailActivity.adapter.items.get(position)).getTeam()));
        } else if (teamDetailActivity.adapter.items.size() > position + 1) {
            // A header row opens the tournament of the match that follows it
            // A header row needs a following row, which must be a Match or the cast throws. A
            // header in the last position does nothing.
            TeamActivityResponse.Match m = (TeamActivityResponse.Match) teamDetailActivity.adapter.items.get(position + 1);
            teamDetailActivity.startActivity(TournamentDetailActivity.createIntent(teamDetailActivity,
                    new Tournament(m.getTournament_id()),
                    TournamentDetailActivity.Tab.DOUBLES));
        }
    }

    public TeamDetailPresenter.YearInfo apply(final TeamActivityResponse teamActivityResponse) {
        // Both lists come from one response: true gives the seasons list (junior), false the
        // tournaments list (adult).
        final List seasons = TeamDetailPresenter.buildMatchList(teamActivityResponse, true);
        final List tournaments = TeamDetailPresenter.buildMatchList(teamActivityResponse, false);
        final TeamDetailPresenter.YearInfo yearInfo = new TeamDetailPresenter.YearInfo();
        yearInfo.seasons = seasons;
        yearInfo.tournaments = tournaments;
        // The response is kept because the stats renderer and the year switches read team_stats
        // from it.
        yearInfo.response = teamActivityResponse;
        return yearInfo;
    }
}
