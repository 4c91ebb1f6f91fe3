package com.quadara.android.old.doubles.screens.team_detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click target for img_next_year. It forwards to onNextYearClicked, which moves selectedYear
 * forward one.
 */
class TeamDetailActivity_ViewBinding$2 extends DebouncingOnClickListener {
	public final TeamDetailActivity activity;
	public TeamDetailActivity_ViewBinding$2(TeamDetailActivity target) {
		activity = target;
	}

	@Override
	public final void doClick(View p0) {
		activity.onNextYearClicked();
	}
}
