/*
 * Marker interface for the rankings view; it declares no methods.
 */
package com.quadara.android.old.liverankings.screens.rankings;

public interface LiveRankingsMVPView {
}
