/*
 * View contract for the tournament info screen, adding nothing to IBaseView.
 */
package com.quadara.android.old.doubles.screens.tournament_detail;

import com.quadara.android.old.doubles.screens.base.IBaseView;

interface IInfoView extends IBaseView {
}
