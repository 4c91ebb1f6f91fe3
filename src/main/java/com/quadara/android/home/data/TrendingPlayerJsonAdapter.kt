/*
 * Converts TrendingPlayer to and from JSON with Moshi. fromJson walks the object once, matching
 * each property name to an index in options and handing each value to a shared String or Boolean
 * adapter. It collects the values in nullable locals, and after endObject it rejects any field
 * that never appeared before building the object. toJson writes all six fields in a fixed order
 * and throws on a null value.
 */
package com.quadara.android.home.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrendingPlayerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrendingPlayer>() {
  /**
   * The index order here must match the branches in fromJson, with 0 for id through 5 for
   * my_player.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "last", "first", "country",
      "sex", "my_player")

  /**
   * One String adapter serves all five string fields.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "my_player")

  public override fun toString(): String {
    return buildString(36) {
      append("GeneratedJsonAdapter(").append("TrendingPlayer").append(')')
    }
  }

  public override fun fromJson(reader: JsonReader): TrendingPlayer {
    var id: String? = null
    var last: String? = null
    var first: String? = null
    var country: String? = null
    var sex: String? = null
    var my_player: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the matched name in options, or -1 for a name not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown property: skip both its name and its value
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value, because each branch simply reassigns its
          // local.
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here with unexpectedNull, which is a different error from
          // the missing-property check after the loop.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          last = stringAdapter.fromJson(reader)
          if (last == null) {
            throw Util.unexpectedNull("last", "last", reader)
          }
        }
        2 -> {
          first = stringAdapter.fromJson(reader)
          if (first == null) {
            throw Util.unexpectedNull("first", "first", reader)
          }
        }
        3 -> {
          country = stringAdapter.fromJson(reader)
          if (country == null) {
            throw Util.unexpectedNull("country", "country", reader)
          }
        }
        4 -> {
          sex = stringAdapter.fromJson(reader)
          if (sex == null) {
            throw Util.unexpectedNull("sex", "sex", reader)
          }
        }
        5 -> {
          my_player = booleanAdapter.fromJson(reader)
          if (my_player == null) {
            throw Util.unexpectedNull("my_player", "my_player", reader)
          }
        }
      }
    }
    reader.endObject()
    // A field that never appears stays null. For example, JSON holding only id and last passes
    // these first two checks and then fails at first.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (last == null) {
      throw Util.missingProperty("last", "last", reader)
    }
    if (first == null) {
      throw Util.missingProperty("first", "first", reader)
    }
    if (country == null) {
      throw Util.missingProperty("country", "country", reader)
    }
    if (sex == null) {
      throw Util.missingProperty("sex", "sex", reader)
    }
    if (my_player == null) {
      throw Util.missingProperty("my_player", "my_player", reader)
    }
    return TrendingPlayer(
      id = id,
      last = last,
      first = first,
      country = country,
      sex = sex,
      my_player = my_player
    )
  }

  public override fun toJson(writer: JsonWriter, value: TrendingPlayer?) {
    // A null value is rejected here. The message points to wrapping the adapter with nullSafe() to
    // allow nulls.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are always written in this fixed order, whatever order fromJson read them in.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("last")
    stringAdapter.toJson(writer, value.last)
    writer.name("first")
    stringAdapter.toJson(writer, value.first)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("sex")
    stringAdapter.toJson(writer, value.sex)
    writer.name("my_player")
    booleanAdapter.toJson(writer, value.my_player)
    writer.endObject()
  }
}
