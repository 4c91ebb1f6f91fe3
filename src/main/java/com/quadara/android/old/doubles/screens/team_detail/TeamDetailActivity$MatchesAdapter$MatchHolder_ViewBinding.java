/*
 * Binds a match row's views onto a MatchHolder: each field is looked up by id in the row view and
 * cast to TextView or ImageView. A missing id or a wrong view type fails at bind time, with the
 * quoted field description in the error.
 */
package com.quadara.android.old.doubles.screens.team_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class TeamDetailActivity$MatchesAdapter$MatchHolder_ViewBinding implements Unbinder {
	public TeamDetailActivity$MatchesAdapter$MatchHolder_ViewBinding(TeamDetailActivity.MatchesAdapter.MatchHolder target, View source) {
		target.txtNames = Utils.findRequiredViewAsType(source, R.id.txt_names, "field 'txtNames'", TextView.class);
		target.txtRound = Utils.castView(Utils.findRequiredView(source, R.id.textRound, "field 'txtRound'"), R.id.textRound, "field 'txtRound'", TextView.class);
		target.txtPoints = Utils.castView(Utils.findRequiredView(source, R.id.txt_result, "field 'txtPoints'"), R.id.txt_result, "field 'txtPoints'", TextView.class);
		target.imgRound = Utils.castView(Utils.findRequiredView(source, R.id.imgRound, "field 'imgRound'"), R.id.imgRound, "field 'imgRound'", ImageView.class);
	}

	/**
	 * Nothing is released here, so the holder's fields stay set after unbinding.
	 */
	@Override
	public void unbind() {

	}
}
