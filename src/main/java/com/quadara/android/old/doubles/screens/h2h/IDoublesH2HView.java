/*
 * Screen contract for head-to-head data: a summary, a match list, and separate error, content and
 * progress switches, added to IBaseView's error reporting.
 */
package com.quadara.android.old.doubles.screens.h2h;

import com.quadara.android.old.doubles.screens.base.IBaseView;
import com.quadara.android.old.model.response.DoubleH2HResponse;

import java.util.List;

public interface IDoublesH2HView extends IBaseView {
    void showSummary(DoubleH2HResponse response);
    void showMatches(List players);
    void showError(boolean show);
    void showContent(boolean show);
    void showProgress(boolean show);
}
