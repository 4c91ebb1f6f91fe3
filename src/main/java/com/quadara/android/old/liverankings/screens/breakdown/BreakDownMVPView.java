/*
 * Empty view interface for BreakDownPresenter; it declares no methods.
 */
package com.quadara.android.old.liverankings.screens.breakdown;

public interface BreakDownMVPView {
}
