/*
 * Epoxy model for one points-added or points-dropping-off row. isOff and isSingle together pick
 * which meta fields fill the city, prize-money and points views. Dropping points show a leading
 * minus, and added points show the plain number.
 */
package com.quadara.android.old.liverankings.screens.breakdown.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyModel;
import com.quadara.android.R;
import com.quadara.android.old.model.response.LiveRankingsBreakdownResponse;

import java.util.Locale;

public abstract class PointsModel extends EpoxyModel<View> {

    @BindView(R.id.txt_city) TextView txtCity;
    @BindView(R.id.txt_prize_money) TextView txtPrizeMoney;
    @BindView(R.id.txt_points) TextView txtPoints;

    /**
     * True selects the dropping-off fields; false selects the added fields.
     */
    public boolean isOff;
    public boolean isSingle;
    public LiveRankingsBreakdownResponse data;

    @Override
    public final void bind(View view) {
        ButterKnife.bind(this, view);

        if(isOff) { //drop off
            if(isSingle) { // singles
                txtCity.setText(data.getMeta().getOff_city());
                txtPrizeMoney.setText(data.getMeta().getOff_prize_money());
                showPoints(data.getMeta().getOff_points());
            } else { // doubles
                txtCity.setText(data.getMeta().getOff_doubles_city());
                txtPrizeMoney.setText(data.getMeta().getOff_doubles_prize_money());
                showPoints(data.getMeta().getOff_doubles_points());
            }
        } else { //add
            if(isSingle) { // singles
                txtCity.setText(data.getMeta().getAdd_city());
                txtPrizeMoney.setText(data.getMeta().getAdd_prize_money());
                // Formatted with the default locale, so 180 becomes "180" in an English locale and
                // uses that locale's digits elsewhere.
                txtPoints.setText(String.format(Locale.getDefault(), "%d", data.getMeta().getAdd_points()));
            } else { // doubles
                txtCity.setText(data.getMeta().getAdd_doubles_city());
                txtPrizeMoney.setText(data.getMeta().getAdd_doubles_prize_money());
                txtPoints.setText(String.format(Locale.getDefault(), "%d", data.getMeta().getAdd_doubles_points()));
            }
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_breakdown_points;
    }

    public final void showPoints(int points) {
        // Adds a minus only for a nonzero value: 45 gives "-45" and 0 gives "0".
        txtPoints.setText(String.format(Locale.getDefault(), "%s%d", points != 0 ? "-" : "" , points));
    }
}
