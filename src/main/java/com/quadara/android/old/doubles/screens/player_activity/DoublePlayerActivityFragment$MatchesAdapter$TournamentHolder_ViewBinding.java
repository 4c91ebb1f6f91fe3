package com.quadara.android.old.doubles.screens.player_activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

/**
 * txt_points is bound even for rows without points, because onBindViewHolder only toggles its
 * visibility.
 */
public class DoublePlayerActivityFragment$MatchesAdapter$TournamentHolder_ViewBinding implements Unbinder {
    public DoublePlayerActivityFragment$MatchesAdapter$TournamentHolder_ViewBinding(DoublePlayerActivityFragment.MatchesAdapter.TournamentHolder holder, View view) {
        holder.txtTournamentInfo = (TextView) Utils.c(view, R.id.txt_tournament_info, "field 'txtTournamentInfo'", TextView.class);
        holder.txtSubtitle = (TextView) Utils.a(Utils.b(view, R.id.txt_subtitle, "field 'txtSubtitle'"), R.id.txt_subtitle, "field 'txtSubtitle'", TextView.class);
        holder.txtPoints = (TextView) Utils.a(Utils.b(view, R.id.txt_points, "field 'txtPoints'"), R.id.txt_points, "field 'txtPoints'", TextView.class);
    }
}
