/*
 * Converts a ScheduleResponse to and from a JSON object with the keys courts, printable_link,
 * available_days and tournament, handing each value to a Moshi adapter built once in the
 * constructor. fromJson collects matched names into local variables and builds the response after
 * the object ends, while toJson writes the four keys in a fixed order. Only available_days is
 * required: a JSON null or a missing key makes reading fail, while the other three default to
 * null.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ScheduleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScheduleResponse>() {
  /**
   * Order matters: selectName returns the position in this list, 0 for courts through 3 for
   * tournament, and the when branches in fromJson rely on it; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      COURTS,
      PRINTABLE_LINK,
      AVAILABLE_DAYS,
      TOURNAMENT
  )

  // JSON property names
  internal companion object {
    private val COURTS: String = "courts"

    private val PRINTABLE_LINK: String = "printable_link"

    private val AVAILABLE_DAYS: String = "available_days"

    private val TOURNAMENT: String = "tournament"
  }

  private val courtsAdapter: JsonAdapter<Map<String, ApiCourt>?> = moshi.adapter<Map<String, ApiCourt>?>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, ApiCourt::class.java), emptySet(), COURTS)

  private val printableLinkAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), PRINTABLE_LINK)

  private val availableDaysAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(MutableList::class.java,
      String::class.java), emptySet(), AVAILABLE_DAYS)

  private val tournamentAdapter: JsonAdapter<ApiCourtTournament?> = moshi.adapter<ApiCourtTournament?>(ApiCourtTournament::class.java, emptySet(), TOURNAMENT)

  override fun toString(): String = "GeneratedJsonAdapter(ScheduleResponse)"

  override fun fromJson(reader: JsonReader): ScheduleResponse {
    var courts: Map<String, ApiCourt>? = null
    var printableLink: String? = null
    var availableDays: List<String>? = null
    var tournament: ApiCourtTournament? = null
    reader.beginObject()
    // A key that appears twice is read twice, and the later value wins. For example
    // {"courts":null,"available_days":[]} gives null courts, printableLink and tournament, and an
    // empty availableDays.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> courts = courtsAdapter.fromJson(reader)
        1 -> printableLink = printableLinkAdapter.fromJson(reader)
        // A JSON null fails here at once, while a missing key is caught only after the loop, by
        // missingProperty.
        2 -> availableDays = availableDaysAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("available_days", "available_days", reader)
        3 -> tournament = tournamentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ScheduleResponse(
      courts = courts,
      printableLink = printableLink,
      availableDays = availableDays ?: throw Util.missingProperty("available_days", "available_days", reader),
      tournament = tournament
    )
  }

  override fun toJson(writer: JsonWriter, value: ScheduleResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields still get their name written; whether a null then appears in the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name(COURTS)
    courtsAdapter.toJson(writer, value.courts)
    writer.name(PRINTABLE_LINK)
    printableLinkAdapter.toJson(writer, value.printableLink)
    writer.name(AVAILABLE_DAYS)
    availableDaysAdapter.toJson(writer, value.availableDays)
    writer.name(TOURNAMENT)
    tournamentAdapter.toJson(writer, value.tournament)
    writer.endObject()
  }
}
