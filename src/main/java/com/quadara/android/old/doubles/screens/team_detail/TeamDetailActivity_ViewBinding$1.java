package com.quadara.android.old.doubles.screens.team_detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click target for img_prev_year. It forwards to onPrevYearClicked, which moves selectedYear back
 * one.
 */
class TeamDetailActivity_ViewBinding$1 extends DebouncingOnClickListener {
	public final TeamDetailActivity activity;
	public TeamDetailActivity_ViewBinding$1(TeamDetailActivity target) {
		activity = target;
	}

	@Override
	public final void doClick(View p0) {
		activity.onPrevYearClicked();
	}
}
