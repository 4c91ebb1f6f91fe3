/*
 * Fills a round header holder's name and points TextViews from its row view; ButterKnife.bind in
 * the holder's constructor runs it. Both ids are required, so a header layout lacking either fails
 * at bind time.
 */
package com.quadara.android.old.doubles.screens.tournament_detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class SinglesAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public SinglesAdapter$HeaderViewHolder_ViewBinding(SinglesAdapter.HeaderViewHolder target, View view) {
        target.roundName = Utils.findRequiredViewAsType(view, R.id.textRoundName, "field 'roundName'", TextView.class);
        target.roundPoints = Utils.castView(Utils.findRequiredView(view, R.id.textRoundPoints, "field 'roundPoints'"), R.id.textRoundPoints, "field 'roundPoints'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
