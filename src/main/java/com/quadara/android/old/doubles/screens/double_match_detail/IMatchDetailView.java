package com.quadara.android.old.doubles.screens.double_match_detail;

import com.quadara.android.old.doubles.screens.base.IBaseView;

/**
 * Adds only showProgress to the base error and retry methods.
 */
public interface IMatchDetailView extends IBaseView {
    void showProgress(boolean show);
}
