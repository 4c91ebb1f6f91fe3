/*
 * Epoxy row showing a tournament total: bind looks up the two TextViews with ButterKnife, then
 * sets a label and the points number.
 */
package com.quadara.android.old.liverankings.screens.breakdown.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.SimpleEpoxyModel;
import com.quadara.android.R;

public abstract class TotalModel extends SimpleEpoxyModel {
    public boolean counted;
    public int points;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_points)
    TextView txtPoints;

    public TotalModel(int layout) {
        super(layout);
    }

    @Override
    public final void bind(View view) {
        super.bind(view);
        ButterKnife.bind(this, view);

        // counted selects the counted-points label; otherwise the plain points label is used.
        txtTitle.setText(counted ? R.string.live_rankings_breakdown_total_counted : R.string.live_rankings_breakdown_total_points);
        // Concatenation turns the int into text, e.g. 250 into "250", so setText does not read it
        // as a string resource id.
        txtPoints.setText("" + points);
    }
}
