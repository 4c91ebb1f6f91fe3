@file:JvmName("ApiCoachesListResponseKt")

package com.quadara.android.coaches.data

import com.quadara.android.coaches.domain.Coach
import com.quadara.android.coaches.domain.CoachesWithNationalities
import java.text.Collator

// Maps raw coach rows to domain models, with a trimmed "last first" display name.
fun ApiCoachesListResponse.toCoachesWithNationalities(): CoachesWithNationalities {
    // Null coaches becomes an empty list. Trim drops the separator when a part is missing: a null
    // last name with "Ana" as first name gives "Ana".
    val coaches = coaches.orEmpty()
        .map { coach ->
            Coach(
                id = coach.id,
                name = "${coach.last_name.orEmpty()} ${coach.first_name.orEmpty()}".trim(),
                languages = coach.languages.orEmpty(),
                workedWith = coach.worked_with.orEmpty(),
                nationality = coach.nat.orEmpty(),
            )
        }
        // Locale-aware ordering by name.
        .sortedWith(compareBy(Collator.getInstance()) { it.name })
    // Nationalities keep the server's order and are not sorted.
    return CoachesWithNationalities(coaches, nationalities.orEmpty())
}
