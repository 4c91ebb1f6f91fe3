/*
 * ButterKnife binding for points models, found by the runtime class name PointsModel_. It fills
 * the city, prize-money and points views from the row layout and fails if any id is missing or is
 * not a TextView.
 */
package com.quadara.android.old.liverankings.screens.breakdown.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class PointsModel_ViewBinding implements Unbinder {
    /**
     * Runs on each bind, so the fields track the row being bound.
     */
    public PointsModel_ViewBinding(PointsModel target, View source) {
        target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
        target.txtPrizeMoney = Utils.castView(Utils.findRequiredView(source, R.id.txt_prize_money, "field 'txtPrizeMoney'"), R.id.txt_prize_money, "field 'txtPrizeMoney'", TextView.class);
        target.txtPoints = Utils.castView(Utils.findRequiredView(source, R.id.txt_points, "field 'txtPoints'"), R.id.txt_points, "field 'txtPoints'", TextView.class);
    }

    @Override
    public void unbind() {
        // The constructor keeps no reference to the target, so there is nothing to clear.
    }
}
