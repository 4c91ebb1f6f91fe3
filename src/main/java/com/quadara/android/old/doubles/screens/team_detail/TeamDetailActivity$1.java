package com.quadara.android.old.doubles.screens.team_detail;

import android.widget.RadioGroup;

/**
 * Sets presenter.junior to true only when the junior button is checked. Any other checked id sets
 * it to false.
 */
class TeamDetailActivity$1 implements RadioGroup.OnCheckedChangeListener {

	public final TeamDetailActivity activity;

	public TeamDetailActivity$1(TeamDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup rg, int selectedId) {
		final TeamDetailPresenter presenter = activity.presenterDelegate.getPresenter();
		presenter.junior = (selectedId == activity.radioJunior.getId());
		presenter.viewIfExists().subscribe(new TeamActivityHandler(presenter, 2));
	}
}
