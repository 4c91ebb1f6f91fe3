/*
 * Click listener for a row of the match detail list, with the target chosen by position: 0 opens
 * TeamDetailActivity for team1, 1 opens it for team2, and any other value opens DoublesH2HActivity
 * with both teams.
 */
package com.quadara.android.old.doubles.screens.double_match_detail;

import android.content.Intent;
import android.view.View;

import com.quadara.android.old.doubles.screens.h2h.DoublesH2HActivity;
import com.quadara.android.old.doubles.screens.team_detail.TeamDetailActivity;
import com.quadara.android.old.model.DoubleMatchDetail;

public final class MatchRowClickListener implements View.OnClickListener {
    public final DoubleMatchDetailActivity.DetailAdapter.MatchViewHolder holder;
    public final DoubleMatchDetail match;
    public final int position;

    public MatchRowClickListener(DoubleMatchDetailActivity.DetailAdapter.MatchViewHolder holder, DoubleMatchDetail match, int position) {
        this.position = position;
        this.holder = holder;
        this.match = match;
    }

    @Override
    public final void onClick(View view) {
        // position is the value passed at construction, not the adapter position read at click
        // time.
        switch (position) {
            case 0:
                holder.adapter.activity.startActivity(new Intent(holder.adapter.activity, TeamDetailActivity.class).putExtra("team_id", match.getTeam1()));
                break;
            case 1:
                holder.adapter.activity.startActivity(new Intent(holder.adapter.activity, TeamDetailActivity.class).putExtra("team_id", match.getTeam2()));
                break;
            default:
                // DoublesH2HActivity.onCreate reads these two keys with getInt into its
                // presenter's team1Id and team2Id, so the key names here and there must match.
                holder.adapter.activity.startActivity(new Intent(holder.adapter.activity, DoublesH2HActivity.class).putExtra("team_1", match.getTeam1()).putExtra("team_2", match.getTeam2()));
        }
    }
}
