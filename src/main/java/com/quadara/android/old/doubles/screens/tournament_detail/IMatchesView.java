/*
 * View contract adding one call to IBaseView, which shows a list of match items.
 */
package com.quadara.android.old.doubles.screens.tournament_detail;

import com.quadara.android.old.doubles.screens.base.IBaseView;

import java.util.List;

public interface IMatchesView extends IBaseView {
    void showMatches(List items);
}
