/*
 * Epoxy model for the breakdown header row. On bind it fills the player name, country, rankings
 * and star icon from the response meta and wires the player and star clicks. The controller sets
 * the public fields before adding the model. ButterKnife fills the @BindView fields on each bind
 * through HeaderModel_ViewBinding, which it finds from the runtime class name HeaderModel_.
 */
package com.quadara.android.old.liverankings.screens.breakdown.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyModel;
import com.quadara.android.R;
import com.quadara.android.old.model.response.LiveRankingsBreakdownResponse;

import app.breakdown.controller.HeaderClickListener;

import rx.functions.Action0;
import rx.functions.Action1;

public abstract class HeaderModel extends EpoxyModel<View> {

    @BindView(R.id.txt_player)
    TextView txtPlayer;
    @BindView(R.id.img_star)
    ImageView imgStar;
    @BindView(R.id.txt_country)
    TextView txtCountry;
    @BindView(R.id.txt_ranking_title)
    TextView txtRankingTitle;
    @BindView(R.id.txt_ranking)
    TextView txtRanking;
    @BindView(R.id.txt_live_rankings)
    TextView txtLiveRanking;
    @BindView(R.id.txt_live_rankings_delta)
    TextView txtLiveRankingDelta;
    @BindView(R.id.txt_6_m)
    TextView txt6m;
    @BindView(R.id.txt_12_m)
    TextView txt12m;
    @BindView(R.id.layout_player)
    View layoutPlayer;
    @BindView(R.id.star_overlay)
    View starOverlay;

    /**
     * Read on every bind, and its meta must be non-null.
     */
    public LiveRankingsBreakdownResponse data;
    /**
     * Ranking-type code: 0 to 3 pick the ATP, WTA, ITF boys or ITF girls title. Any other value
     * leaves the resource id at 0.
     */
    public int type;
    public boolean inMyPlayers;
    public Action0 playerClickedListener;
    public Action1 starClickedListener;

    @Override
    public final void bind(View view) {
        // Must come first, since every view field written below is assigned by this call.
        ButterKnife.bind(this, view);
        txtPlayer.setText(data.getMeta().getFirst() + " " + data.getMeta().getLast());
        imgStar.setImageResource(inMyPlayers ? R.drawable.icon_star_on : R.drawable.icon_star_off);
        txtCountry.setText(data.getMeta().getCountry());
        txtRanking.setText(data.getMeta().getRanking());
        txtLiveRanking.setText(data.getMeta().getLive_ranking());
        txtLiveRankingDelta.setText(data.getMeta().getLive_delta());
        txt6m.setText(data.getMeta().getRanking_6m());
        txt12m.setText(data.getMeta().getRanking_12m());

        int ranking = 0;
        switch (type) {
            case 0: ranking = R.string.rankingATP; break;
            case 1: ranking = R.string.rankingWTA; break;
            case 2: ranking = R.string.rankingITFBoys; break;
            case 3: ranking = R.string.rankingITFGirls; break;
        }
        txtRankingTitle.setText(ranking);

        // The lambda reads playerClickedListener only when tapped, so the field must be set by
        // then, as the controller does.
        layoutPlayer.setOnClickListener(v -> playerClickedListener.call());
        starOverlay.setOnClickListener(new HeaderClickListener(this, 1));
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_breakdown_header;
    }
}
