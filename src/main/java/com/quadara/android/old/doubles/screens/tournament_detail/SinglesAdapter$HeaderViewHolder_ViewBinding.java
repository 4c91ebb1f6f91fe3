package com.quadara.android.old.doubles.screens.tournament_detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class SinglesAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public SinglesAdapter$HeaderViewHolder_ViewBinding(SinglesAdapter.HeaderViewHolder holderVar, View view) {
        holderVar.roundName = Utils.findRequiredViewAsType(view, R.id.textRoundName, "field 'roundName'", TextView.class);
        holderVar.roundPoints = Utils.castView(Utils.findRequiredView(view, R.id.textRoundPoints, "field 'roundPoints'"), R.id.textRoundPoints, "field 'roundPoints'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
