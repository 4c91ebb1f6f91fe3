/*
 * Converts ApiMyPlayerMatchPlayer to and from JSON by the same scheme as the completed-match
 * adapter. Option indices drive a when over the keys, and nullable locals collect values in any
 * order. The object is built once endObject has consumed the input.
 */
package com.quadara.android.myplayers.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiMyPlayerMatchPlayerJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMyPlayerMatchPlayer>() {
    /**
     * Index order runs from id at 0 to my_player at 5, and the when branches below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "first", "last", "seed", "country", "my_player")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Shared by first, last and country, even though it was requested under the firstName name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Nullable String adapter, so seed is the only field here that accepts a JSON null.
     */
    private val seedAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "seed")

    /**
     * Primitive boolean adapter for my_player; a missing or null flag is an error rather than
     * defaulting to false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "myPlayer")

    override fun fromJson(reader: JsonReader): ApiMyPlayerMatchPlayer {
      reader.beginObject()
      var id: Long? = null
      var firstName: String? = null
      var lastName: String? = null
      var seed: String? = null
      var country: String? = null
      var myPlayer: Boolean? = null
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Dropping unrecognised keys with their full values lets extra keys in the input pass
            // without breaking parsing.
            reader.skipValue()
          }
          0 -> {
            id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          }
          1 -> {
            firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "first",
                reader)
          }
          2 -> {
            lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "last", reader)
          }
          3 -> {
            // An absent seed and an explicit-null seed both end up null.
            seed = seedAdapter.fromJson(reader)
          }
          4 -> {
            country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
          }
          5 -> {
            myPlayer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("myPlayer", "my_player",
                reader)
          }
        }
      }
      reader.endObject()
      // Example: {"id": 7, "first": "A", "last": "B", "country": "X"} lacks my_player, so
      // construction throws missingProperty("myPlayer", "my_player").
      return ApiMyPlayerMatchPlayer(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          firstName = firstName ?: throw Util.missingProperty("firstName", "first", reader),
          lastName = lastName ?: throw Util.missingProperty("lastName", "last", reader),
          seed = seed,
          country = country ?: throw Util.missingProperty("country", "country", reader),
          myPlayer = myPlayer ?: throw Util.missingProperty("myPlayer", "my_player", reader)
      )
    }

    /**
     * A null player throws here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ApiMyPlayerMatchPlayer?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      longAdapter.toJson(writer, value.id)
      writer.name("first")
      stringAdapter.toJson(writer, value.firstName)
      writer.name("last")
      stringAdapter.toJson(writer, value.lastName)
      writer.name("seed")
      seedAdapter.toJson(writer, value.seed)
      writer.name("country")
      stringAdapter.toJson(writer, value.country)
      writer.name("my_player")
      booleanAdapter.toJson(writer, value.myPlayer)
      writer.endObject()
    }

    /**
     * Capacity 44 is 21 for GeneratedJsonAdapter(, 22 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ApiMyPlayerMatchPlayer").append(')')
      }
}
