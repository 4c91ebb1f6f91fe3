/*
 * ButterKnife binding for header models. ButterKnife.bind finds this class by the model's runtime
 * class name and calls its constructor. The constructor looks up each annotated view in the
 * inflated header layout and stores it in the model. Each lookup uses a required-view helper. A
 * layout missing one of these ids, or holding a view of the wrong type, therefore fails at bind
 * time and names the field in the error.
 */
package com.quadara.android.old.liverankings.screens.breakdown.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class HeaderModel_ViewBinding implements Unbinder {
    /**
     * Runs on every bind, so the model's fields point at the views of the row being bound.
     */
    public HeaderModel_ViewBinding(HeaderModel target, View source) {
        target.txtPlayer = Utils.findRequiredViewAsType(source, R.id.txt_player, "field 'txtPlayer'", TextView.class);
        target.imgStar = Utils.castView(Utils.findRequiredView(source, R.id.img_star, "field 'imgStar'"), R.id.img_star, "field 'imgStar'", ImageView.class);
        target.txtCountry = Utils.castView(Utils.findRequiredView(source, R.id.txt_country, "field 'txtCountry'"), R.id.txt_country, "field 'txtCountry'", TextView.class);
        target.txtRankingTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_ranking_title, "field 'txtRankingTitle'"), R.id.txt_ranking_title, "field 'txtRankingTitle'", TextView.class);
        target.txtRanking = Utils.castView(Utils.findRequiredView(source, R.id.txt_ranking, "field 'txtRanking'"), R.id.txt_ranking, "field 'txtRanking'", TextView.class);
        target.txtLiveRanking = Utils.castView(Utils.findRequiredView(source, R.id.txt_live_rankings, "field 'txtLiveRanking'"), R.id.txt_live_rankings, "field 'txtLiveRanking'", TextView.class);
        target.txtLiveRankingDelta = Utils.castView(Utils.findRequiredView(source, R.id.txt_live_rankings_delta, "field 'txtLiveRankingDelta'"), R.id.txt_live_rankings_delta, "field 'txtLiveRankingDelta'", TextView.class);
        target.txt6m = Utils.castView(Utils.findRequiredView(source, R.id.txt_6_m, "field 'txt6m'"), R.id.txt_6_m, "field 'txt6m'", TextView.class);
        target.txt12m = Utils.castView(Utils.findRequiredView(source, R.id.txt_12_m, "field 'txt12m'"), R.id.txt_12_m, "field 'txt12m'", TextView.class);
        // Kept as plain View, since only click listeners are set on these two.
        target.layoutPlayer = Utils.findRequiredView(source, R.id.layout_player, "field 'layoutPlayer'");
        target.starOverlay = Utils.findRequiredView(source, R.id.star_overlay, "field 'starOverlay'");
    }

    @Override
    public void unbind() {
        // The constructor keeps no reference to the target, so there is nothing to clear.
    }
}
