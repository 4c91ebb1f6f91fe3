/*
 * Marker view contract for the team detail screen; it adds nothing to IBaseView.
 */
package com.quadara.android.old.doubles.screens.team_detail;

import com.quadara.android.old.doubles.screens.base.IBaseView;

interface ITeamDetailView extends IBaseView {
}
