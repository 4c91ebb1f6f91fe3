package com.quadara.android.old.liverankings.screens.breakdown.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

/**
 * Fills the three text fields of PointsModel from source by id. item_breakdown_points must contain
 * txt_city, txt_prize_money and txt_points.
 */
public class PointsModel_ViewBinding implements Unbinder {
    public PointsModel_ViewBinding(PointsModel target, View source) {
        target.txtCity = Utils.c(source, R.id.txt_city, "field 'txtCity'", TextView.class);
        target.txtPrizeMoney = Utils.a(Utils.b(source, R.id.txt_prize_money, "field 'txtPrizeMoney'"), R.id.txt_prize_money, "field 'txtPrizeMoney'", TextView.class);
        target.txtPoints = Utils.a(Utils.b(source, R.id.txt_points, "field 'txtPoints'"), R.id.txt_points, "field 'txtPoints'", TextView.class);
    }
}
