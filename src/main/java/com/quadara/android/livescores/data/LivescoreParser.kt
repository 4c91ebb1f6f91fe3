/*
 * Decodes one match's raw score JSON into a domain Livescore using a Moshi adapter that is built
 * once per parser.
 */
package com.quadara.android.livescores.data

import com.quadara.android.livescores.data.realtimedb.DbMatchLiveScore
import com.quadara.android.livescores.data.realtimedb.DbMatchLiveScoreKt
import com.quadara.android.livescores.domain.Livescore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class LivescoreParser(moshi: Moshi) {

    private val jsonAdapter: JsonAdapter<DbMatchLiveScore> = moshi.adapter(DbMatchLiveScore::class.java)

    fun parseLivescore(matchId: Long, json: String?): Livescore? {
        // A null string, or a null result from the adapter, yields null; otherwise the match id is
        // attached during conversion.
        val stats = json?.let { jsonAdapter.fromJson(it) }
        return stats?.let { DbMatchLiveScoreKt.toLivescore(it, matchId) }
    }
}
