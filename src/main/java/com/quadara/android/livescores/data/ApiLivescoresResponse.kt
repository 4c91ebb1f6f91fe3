/*
 * Top-level livescores payload: tournament list and match list, both required.
 */
package com.quadara.android.livescores.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiLivescoresResponse(
	val tournaments: List<ApiLivescoreTournament>,
	val matches: List<ApiLivescoreMatch>
)
