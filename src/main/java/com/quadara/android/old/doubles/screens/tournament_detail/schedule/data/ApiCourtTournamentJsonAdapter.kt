/*
 * Converts between JSON objects with snake_case keys and ApiCourtTournament. fromJson matches each
 * incoming key against a fixed key table by index, keeps the value in a local nullable holder, and
 * builds the instance only after the whole object is read. Any required field that was never seen
 * then raises an error. toJson writes all seventeen keys in one fixed order. Four delegate
 * adapters are fetched from Moshi once, at construction, and each is shared by every field of its
 * type.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only in the field initializers below, so delegate lookups happen once
 * per adapter instance.
 */
class ApiCourtTournamentJsonAdapter(
   moshi: Moshi
) : JsonAdapter<ApiCourtTournament>() {
   /**
    * selectName returns a key's position in this list, so the order here must match the when
    * branches in fromJson. For example, "prize_money" is index 4 and "timezone" is index 16.
    */
   private val options: JsonReader.Options =
      JsonReader.Options.of("tournament_id", "category", "city", "country", "prize_money",
         "week_id", "surface_id", "indoor", "last_year_id", "start", "defending_champion", "tour_name",
         "text", "cut_md", "cut_q", "sibling", "timezone")

   /**
    * Shared by tournamentId, lastYearId and sibling.
    */
   private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "tournament_id")

   /**
    * Shared by category, surfaceId, indoor and timezone.
    */
   private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "category")

   /**
    * Used only for city, the one field whose null is stored rather than rejected.
    */
   private val nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "city")

   /**
    * Shared by the nine required String fields, from country through cutQ.
    */
   private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "country")

   /**
    * The key order in the JSON does not matter. If a key repeats, the later value overwrites the
    * earlier one, because each branch is a plain assignment.
    */
   override fun fromJson(reader: JsonReader): ApiCourtTournament {
      // Every holder starts as null so that a key absent from the JSON can be told apart after the
      // loop and reported as missing.
      var tournamentId: Long? = null
      var category: Int? = null
      var city: String? = null
      var country: String? = null
      var prizeMoney: String? = null
      var weekId: String? = null
      var surfaceId: Int? = null
      var indoor: Int? = null
      var lastYearId: Long? = null
      var start: String? = null
      var defendingChampion: String? = null
      var tourName: String? = null
      var text: String? = null
      var cutMd: String? = null
      var cutQ: String? = null
      var sibling: Long? = null
      var timezone: Int? = null
      // The reader must be positioned at the start of an object. The object is consumed up to its
      // closing brace by endObject below.
      reader.beginObject()
      while (reader.hasNext()) {
         // Each branch reads exactly one value, so the reader stays aligned on the next name.
         when (reader.selectName(options)) {
            -1 -> {
               // An unknown key such as "foo" gives -1. Both its name and its value, even a nested
               // object, are skipped so the loop can continue.
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               tournamentId = longAdapter.fromJson(reader)
               // A JSON null for a required field fails here and names the JSON key, instead of
               // surfacing later as a missing property.
               if (tournamentId == null) {
                  throw Util.unexpectedNull("tournament_id",
                     "tournament_id", reader)
               }
            }
            1 -> {
               category = intAdapter.fromJson(reader)
               if (category == null) {
                  throw Util.unexpectedNull("category",
                     "category", reader)
               }
            }
            // A JSON null, or a city key that never appears, both leave city as null.
            2 -> city = nullableStringAdapter.fromJson(reader)
            3 -> {
               country = stringAdapter.fromJson(reader)
               if (country == null) {
                  throw Util.unexpectedNull("country", "country",
                     reader)
               }
            }
            4 -> {
               prizeMoney = stringAdapter.fromJson(reader)
               if (prizeMoney == null) {
                  throw Util.unexpectedNull("prize_money",
                     "prize_money", reader)
               }
            }
            5 -> {
               weekId = stringAdapter.fromJson(reader)
               if (weekId == null) {
                  throw Util.unexpectedNull("week_id", "week_id", reader)
               }
            }
            6 -> {
               surfaceId = intAdapter.fromJson(reader)
               if (surfaceId == null) {
                  throw Util.unexpectedNull("surface_id",
                     "surface_id", reader)
               }
            }
            7 -> {
               indoor = intAdapter.fromJson(reader)
               if (indoor == null) {
                  throw Util.unexpectedNull("indoor", "indoor", reader)
               }
            }
            8 -> {
               lastYearId = longAdapter.fromJson(reader)
               if (lastYearId == null) {
                  throw Util.unexpectedNull("last_year_id",
                     "last_year_id", reader)
               }
            }
            9 -> {
               start = stringAdapter.fromJson(reader)
               if (start == null) {
                  throw Util.unexpectedNull("start", "start", reader)
               }
            }
            10 -> {
               defendingChampion = stringAdapter.fromJson(reader)
               if (defendingChampion == null) {
                  throw Util.unexpectedNull("defending_champion",
                     "defending_champion", reader)
               }
            }
            11 -> {
               tourName = stringAdapter.fromJson(reader)
               if (tourName == null) {
                  throw Util.unexpectedNull("tour_name", "tour_name", reader)
               }
            }
            12 -> {
               text = stringAdapter.fromJson(reader)
               if (text == null) {
                  throw Util.unexpectedNull("text", "text", reader)
               }
            }
            13 -> {
               cutMd = stringAdapter.fromJson(reader)
               if (cutMd == null) {
                  throw Util.unexpectedNull("cut_md", "cut_md", reader)
               }
            }
            14 -> {
               cutQ = stringAdapter.fromJson(reader)
               if (cutQ == null) {
                  throw Util.unexpectedNull("cut_q", "cut_q", reader)
               }
            }
            15 -> {
               sibling = longAdapter.fromJson(reader)
               if (sibling == null) {
                  throw Util.unexpectedNull("sibling", "sibling", reader)
               }
            }
            16 -> {
               timezone = intAdapter.fromJson(reader)
               if (timezone == null) {
                  throw Util.unexpectedNull("timezone", "timezone", reader)
               }
            }
         }
      }
      // Closing the object before building means a truncated object fails at this point rather
      // than producing a partial instance.
      reader.endObject()
      // Each Elvis throw fires only for a key that never appeared. For example, {"tournament_id":
      // 5} alone fails on category, the first required field checked after tournament_id.
      return ApiCourtTournament(
         tournamentId = tournamentId ?: throw Util.missingProperty("tournament_id",
            "tournament_id", reader),
         category = category ?: throw Util.missingProperty("category", "category", reader),
         city = city,
         country = country ?: throw Util.missingProperty("country", "country", reader),
         prizeMoney = prizeMoney ?: throw Util.missingProperty("prize_money",
            "prize_money", reader),
         weekId = weekId ?: throw Util.missingProperty("week_id", "week_id", reader),
         surfaceId = surfaceId ?: throw Util.missingProperty("surface_id", "surface_id",
            reader),
         indoor = indoor ?: throw Util.missingProperty("indoor", "indoor", reader),
         lastYearId = lastYearId ?: throw Util.missingProperty("last_year_id",
            "last_year_id", reader),
         start = start ?: throw Util.missingProperty("start", "start", reader),
         defendingChampion = defendingChampion ?: throw Util.missingProperty("defending_champion",
            "defending_champion", reader),
         tourName = tourName ?: throw Util.missingProperty("tour_name", "tour_name", reader),
         text = text ?: throw Util.missingProperty("text", "text", reader),
         cutMd = cutMd ?: throw Util.missingProperty("cut_md", "cut_md", reader),
         cutQ = cutQ ?: throw Util.missingProperty("cut_q", "cut_q", reader),
         sibling = sibling ?: throw Util.missingProperty("sibling", "sibling", reader),
         timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader)
      )
   }

   /**
    * Writes the keys in the same order as the options table.
    */
   override fun toJson(writer: JsonWriter,
                       value_: ApiCourtTournament?) {
      // This adapter never writes a JSON null for the whole object; callers wanting that must wrap
      // it as the message says.
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // city is passed as is, so a null city is handed to the string adapter rather than skipped.
      writer.beginObject()
      writer.name("tournament_id")
      longAdapter.toJson(writer, value_.tournamentId)
      writer.name("category")
      intAdapter.toJson(writer, value_.category)
      writer.name("city")
      nullableStringAdapter.toJson(writer, value_.city)
      writer.name("country")
      stringAdapter.toJson(writer, value_.country)
      writer.name("prize_money")
      stringAdapter.toJson(writer, value_.prizeMoney)
      writer.name("week_id")
      stringAdapter.toJson(writer, value_.weekId)
      writer.name("surface_id")
      intAdapter.toJson(writer, value_.surfaceId)
      writer.name("indoor")
      intAdapter.toJson(writer, value_.indoor)
      writer.name("last_year_id")
      longAdapter.toJson(writer, value_.lastYearId)
      writer.name("start")
      stringAdapter.toJson(writer, value_.start)
      writer.name("defending_champion")
      stringAdapter.toJson(writer, value_.defendingChampion)
      writer.name("tour_name")
      stringAdapter.toJson(writer, value_.tourName)
      writer.name("text")
      stringAdapter.toJson(writer, value_.text)
      writer.name("cut_md")
      stringAdapter.toJson(writer, value_.cutMd)
      writer.name("cut_q")
      stringAdapter.toJson(writer, value_.cutQ)
      writer.name("sibling")
      longAdapter.toJson(writer, value_.sibling)
      writer.name("timezone")
      intAdapter.toJson(writer, value_.timezone)
      writer.endObject()
   }

   /**
    * Returns a fixed label. The initial capacity of 40 matches the length of that label.
    */
   override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(ApiCourtTournament)")
   }
}
