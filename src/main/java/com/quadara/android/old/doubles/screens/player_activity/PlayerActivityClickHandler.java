/*
 * Holds one target object and acts on it in three roles. As an Action1 it fills the player's name
 * and country from a YearInfo and makes the player layout clickable. As a map function it returns
 * the stored view. As the list's item click listener it opens the partner player, the tournament
 * detail or the match detail, depending on the clicked row's view type.
 */
package com.quadara.android.old.doubles.screens.player_activity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quadara.android.R;
import com.quadara.android.old.doubles.screens.double_match_detail.DoubleMatchDetailActivity;
import com.quadara.android.old.doubles.screens.player_activity.DoublePlayerActivityPresenter.TeamPlayer;
import com.quadara.android.old.doubles.screens.player_activity.DoublePlayerActivityPresenter.YearInfo;
import com.quadara.android.old.doubles.screens.tournament_detail.TournamentDetailActivity;
import com.quadara.android.old.model.Tournament;
import com.quadara.android.old.model.response.PlayerActivityDoublesResponse;
import com.quadara.android.play.ui.view.ItemClickSupport;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;

import rx.functions.Action1;

import listeners.PlayerLayoutClickListener;

/**
 * The target type depends on the entry point. Action1 expects a YearInfo, apply (a map function) expects the view,
 * and item clicks expect the fragment. A wrong pairing throws ClassCastException.
 */
public final class PlayerActivityClickHandler implements Action1<IDoublePlayerActivityView>, ItemClickSupport.OnItemClickListener {
    public final Object target;

    public PlayerActivityClickHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void call(IDoublePlayerActivityView iDoublePlayerActivityView) {
        // YearInfoAction builds this handler with the YearInfo, which is the case this branch
        // needs.
        YearInfo yearInfo = (YearInfo) target;
        PlayerActivityDoublesResponse.Meta meta = yearInfo.meta;
        DoublePlayerActivityFragment doublePlayerActivityFragment = (DoublePlayerActivityFragment) iDoublePlayerActivityView;
        doublePlayerActivityFragment.txtPlayer.setText(meta.getFirst() + " " + meta.getLast());
        doublePlayerActivityFragment.txtCountry.setText(meta.getNat());
        // getView() must be non-null here, so this runs only after the fragment's view exists.
        doublePlayerActivityFragment.getView().findViewById(R.id.layout_player).setOnClickListener(new PlayerLayoutClickListener(doublePlayerActivityFragment));
    }

    /**
     * The flag is ignored; each visibility value is mapped to the stored view.
     */
    public final IDoublePlayerActivityView apply(Boolean bool) {
        IDoublePlayerActivityView view2 = (IDoublePlayerActivityView) target;
        return view2;
    }

    @Override
    public final void onItemClicked(RecyclerView recyclerView,int position,View v) {
        DoublePlayerActivityFragment doublesFragment = (DoublePlayerActivityFragment) target;
        // View types: 0 = match, 1 = tournament header, 2 = partner
        switch (recyclerView.getChildViewHolder(v).getItemViewType()) {
            case 2:
                ((BaseMenuActivity) doublesFragment.getActivity()).startPlayerActivity(((TeamPlayer) doublesFragment.matchesAdapter.items.get(position)).getId(), true);
                break;
            case 1:
                // The Tournament is created from its id alone and opens on the doubles tab.
                doublesFragment.startActivity(TournamentDetailActivity.createIntent(doublesFragment.getActivity(), new Tournament(((PlayerActivityDoublesResponse.Tournament) doublesFragment.matchesAdapter.items.get(position)).getTournament_id()), TournamentDetailActivity.Tab.DOUBLES));
                break;
            case 0:
                FragmentActivity activity = doublesFragment.getActivity();
                int match = ((PlayerActivityDoublesResponse.Match) doublesFragment.matchesAdapter.items.get(position)).getMatch_id();
                doublesFragment.startActivity(DoubleMatchDetailActivity.createIntent(match, activity));
                break;
        }
    }
}
