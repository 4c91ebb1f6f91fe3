/*
 * Epoxy model for the latest-match row: a single TextView showing the match text, with a win or
 * loss icon on its left and a click that reports the latest match id to clickListener.
 */
package com.quadara.android.old.liverankings.screens.breakdown.epoxy;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyModel;
import com.quadara.android.R;
import com.quadara.android.old.model.response.LiveRankingsBreakdownResponse;

import rx.functions.Action1;

public abstract class LatestMatchModel extends EpoxyModel<TextView> {

    public LiveRankingsBreakdownResponse data;
    public Action1 clickListener;

    @Override
    public final void bind(TextView itemView) {
        TextView view = (TextView) itemView;
        ButterKnife.bind(this, view);
        view.setText(data.getMeta().getLatest_match());

        // Order is left, top, right, bottom. Only the left slot is replaced below, so the other
        // three drawables from the layout are kept.
        Drawable[] d = view.getCompoundDrawables();
        String status = data.getMeta().getLatest_match_status();
        // Status "w" shows the win icon and "l" the loss icon; anything else clears the left icon.
        // A null status throws, as any switch on a null String does.
        switch (status) {
            case "w": view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(view.getContext(), R.drawable.icon_win), d[1], d[2], d[3]); break;
            case "l": view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(view.getContext(), R.drawable.icon_loss), d[1], d[2], d[3]); break;
            default: view.setCompoundDrawablesWithIntrinsicBounds(null, d[1], d[2], d[3]);
        }

        view.setOnClickListener(v -> clickListener.call(data.getMeta().getLatest_match_id()));
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_breakdown_latest_match;
    }
}
