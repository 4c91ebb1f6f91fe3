/*
 * Holds one tournament's details with every field defaulted, so an instance can be built empty;
 * singles and doubles map string keys to Player entries.
 */
package com.quadara.android.home.data

data class MyTournament(
        val tournament_id:String? = null,
        val city: String? = null,
        val country: String? = null,
        val prize_money: String? = null,
        val level: String? = null,
        val surface: String? = null,
        val indoor: String? = null,
        val tour: String? = null,
        val week: Int = 0,
        val singles: Map<String, Player>? = null,
        val doubles: Map<String, Player>? = null
)
