/*
 * Marker view type for this screen, adding nothing to IBaseView.
 */
package com.quadara.android.old.doubles.screens.player_activity;

import com.quadara.android.old.doubles.screens.base.IBaseView;

public interface IDoublePlayerActivityView extends IBaseView {

}
