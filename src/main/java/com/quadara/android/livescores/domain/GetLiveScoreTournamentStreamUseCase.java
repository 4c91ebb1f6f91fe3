/*
 * Interface with no members; the livescores view model factory injects implementations of it.
 */
package com.quadara.android.livescores.domain;

public interface GetLiveScoreTournamentStreamUseCase {
}
