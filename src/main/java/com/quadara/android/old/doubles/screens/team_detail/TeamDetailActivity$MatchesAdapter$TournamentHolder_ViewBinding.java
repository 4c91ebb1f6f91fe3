/*
 * Binds a tournament header row's two text views onto a TournamentHolder by id. A missing or
 * mistyped view fails at bind time, with the quoted field description in the error.
 */
package com.quadara.android.old.doubles.screens.team_detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class TeamDetailActivity$MatchesAdapter$TournamentHolder_ViewBinding implements Unbinder {
	public TeamDetailActivity$MatchesAdapter$TournamentHolder_ViewBinding(TeamDetailActivity.MatchesAdapter.TournamentHolder target, View source) {
		target.txtTournamentInfo = Utils.findRequiredViewAsType(source, R.id.txt_tournament_info, "field 'txtTournamentInfo'", TextView.class);
		target.txtSubtitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_subtitle, "field 'txtSubtitle'"), R.id.txt_subtitle, "field 'txtSubtitle'", TextView.class);
	}

	@Override
	public void unbind() {

	}
}
