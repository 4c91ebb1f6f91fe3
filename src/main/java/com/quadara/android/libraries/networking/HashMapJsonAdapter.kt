/*
 * Decodes a flat JSON object into a map of strings, turning booleans and numbers into text so that
 * values of mixed types fit one String-valued map.
 */
package com.quadara.android.libraries.networking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Helper to force type converting to string
 */
class HashMapJsonAdapter : JsonAdapter<HashMap<String, String>>() {
    override fun fromJson(reader: JsonReader): HashMap<String, String>? {
        val map = HashMap<String, String>()
        reader.beginObject()
        while (reader.peek() !== JsonReader.Token.END_OBJECT) {
            val name: String = reader.nextName()
            val value = when (reader.peek()) {
                JsonReader.Token.BOOLEAN -> reader.nextBoolean().toString()
                JsonReader.Token.STRING -> reader.nextString()
                // Numbers keep their literal text, so an integer 3 is stored as "3".
                JsonReader.Token.NUMBER -> reader.nextString()
                else -> {
                    // Nulls, arrays and nested objects are skipped, and the key is still kept with
                    // an empty string.
                    reader.skipValue()
                    ""
                }
            }
            // A repeated key keeps its last value.
            map[name] = value
        }
        reader.endObject()
        return map
    }

    override fun toJson(writer: JsonWriter, map: HashMap<String, String>?) {
    }

}
