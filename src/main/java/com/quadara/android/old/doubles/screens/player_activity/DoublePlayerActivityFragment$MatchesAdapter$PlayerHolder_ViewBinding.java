package com.quadara.android.old.doubles.screens.player_activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

/**
 * Only txt_player is bound; it shows the partner line set in onBindViewHolder.
 */
public class DoublePlayerActivityFragment$MatchesAdapter$PlayerHolder_ViewBinding implements Unbinder {
    public DoublePlayerActivityFragment$MatchesAdapter$PlayerHolder_ViewBinding(DoublePlayerActivityFragment.MatchesAdapter.PlayerHolder holder, View view) {
        holder.txtPlayer = Utils.findRequiredViewAsType(view, R.id.txt_player, "field 'txtPlayer'", TextView.class);
    }

    @Override
    public void unbind() {
        // The constructor keeps no reference to the target, so there is nothing to clear.
    }
}
