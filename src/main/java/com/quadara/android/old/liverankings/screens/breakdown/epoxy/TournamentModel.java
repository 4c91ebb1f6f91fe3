/*
 * Epoxy row for one tournament in the breakdown. bind looks up four TextViews with ButterKnife,
 * fills them from the public tournament field and attaches a click listener to the whole row.
 * tournament must be set before binding, because its getters are called directly.
 */
package com.quadara.android.old.liverankings.screens.breakdown.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyModel;
import com.quadara.android.R;
import com.quadara.android.old.model.response.LiveRankingsBreakdownResponse;
import com.quadara.android.old.utils.Utils;

import app.clicklisteners.ClickActionListener;

import rx.functions.Action1;

public abstract class TournamentModel extends EpoxyModel<View> {
    public LiveRankingsBreakdownResponse.Tournament tournament;
    public Action1 clickListener;
    @BindView(R.id.txt_wtd)
    TextView txtWtd;
    @BindView(R.id.txt_tournament)
    TextView txtTournament;
    @BindView(R.id.txt_round)
    TextView txtRound;
    @BindView(R.id.txt_points)
    TextView txtPoints;

    @Override
    public final void bind(View view) {
        ButterKnife.bind(this, view);

        txtWtd.setText("" + tournament.getOld());
        txtTournament.setText(Utils.joinNonEmpty(tournament.getCity(), tournament.getPrize_money()));
        txtRound.setText(tournament.getRound());
        txtPoints.setText(tournament.getPoints());
        // Each bind sets a fresh ClickActionListener on the row, which replaces the one from an
        // earlier bind of a recycled view.
        view.setOnClickListener(new ClickActionListener(this, 5));
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_breakdown_tournament;
    }
}
