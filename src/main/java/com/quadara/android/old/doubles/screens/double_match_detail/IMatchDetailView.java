package com.quadara.android.old.doubles.screens.double_match_detail;

import com.quadara.android.old.doubles.screens.base.IBaseView;

/**
 * Adds nothing; the match detail screen needs only the base error and retry methods.
 */
public interface IMatchDetailView extends IBaseView {
}
