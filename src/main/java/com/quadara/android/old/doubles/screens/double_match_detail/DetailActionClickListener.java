/*
 * One click listener class whose action is chosen by index at construction. Indices 0 to 3 treat
 * owner as a match view holder and send an emotion (LOVE, UPS, DOWNS, KILLER in that order) to the
 * detail presenter, which they reach through holder.adapter.activity. Any other index treats owner
 * as the DoubleMatchDetailActivity itself and opens the tournament detail on its doubles tab.
 */
package com.quadara.android.old.doubles.screens.double_match_detail;

import android.view.View;

import com.quadara.android.old.doubles.screens.tournament_detail.TournamentDetailActivity;
import com.quadara.android.old.model.Emotion;

public final class DetailActionClickListener implements View.OnClickListener {
    /**
     * Its runtime type must match index: a MatchViewHolder for 0 to 3 and a
     * DoubleMatchDetailActivity otherwise, or the cast in onClick throws ClassCastException.
     */
    public final Object owner;
    public final int index;

    public DetailActionClickListener(Object owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The index is fixed when the listener is built; for example, index 2 always sends
        // Emotion.DOWNS, and index 4 or -1 both take the default branch.
        switch (index) {
            case 0: {
                DoubleMatchDetailActivity.DetailAdapter.MatchViewHolder matchHolder = (DoubleMatchDetailActivity.DetailAdapter.MatchViewHolder) owner;
                DoubleMatchDetailPresenter presenter = matchHolder.adapter.activity.getPresenter();
                presenter.emotionChanged(Emotion.LOVE);
                break;
            }
            case 1: {
                DoubleMatchDetailActivity.DetailAdapter.MatchViewHolder matchHolder = (DoubleMatchDetailActivity.DetailAdapter.MatchViewHolder) owner;
                DoubleMatchDetailPresenter presenter = matchHolder.adapter.activity.getPresenter();
                presenter.emotionChanged(Emotion.UPS);
                break;
            }
            case 2: {
                DoubleMatchDetailActivity.DetailAdapter.MatchViewHolder matchHolder = (DoubleMatchDetailActivity.DetailAdapter.MatchViewHolder) owner;
                DoubleMatchDetailPresenter presenter = matchHolder.adapter.activity.getPresenter();
                presenter.emotionChanged(Emotion.DOWNS);
                break;
            }
            case 3: {
                DoubleMatchDetailActivity.DetailAdapter.MatchViewHolder matchHolder = (DoubleMatchDetailActivity.DetailAdapter.MatchViewHolder) owner;
                DoubleMatchDetailPresenter presenter = matchHolder.adapter.activity.getPresenter();
                presenter.emotionChanged(Emotion.KILLER);
                break;
            }
            default: {
                DoubleMatchDetailActivity activity = (DoubleMatchDetailActivity) owner;
                // Both the loaded detail and its tournament must be non-null; while either is
                // missing, the click does nothing.
                if (activity.getPresenter().getDetail() != null && activity.getPresenter().getDetail().getTournament() != null)
                    activity.startActivity(TournamentDetailActivity.createIntent(activity, activity.getPresenter().getDetail().getTournament(), TournamentDetailActivity.Tab.DOUBLES));
            }
        }
    }
}
