/*
 * Maps ranking category ids to enum constants and back; Gson routes every CategoryType value
 * through the nested adapter, which writes the id and reads it through fromId.
 */
package com.quadara.android.rankings_top_players.domain

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * nullSafe = false hands JSON nulls to the adapter itself, so a null category reads as UNKNOWN
 * instead of null.
 */
@JsonAdapter(CategoryType.TennisCategoryTypeAdapter::class, nullSafe = false)
enum class CategoryType(
    val id: String,
    val label: String
) {

    ATP_SINGLES("ATP2", "ATP singles"),
    WTA_SINGLES("WTA2", "WTA singles"),
    ATP_DOUBLES("ATP4", "ATP doubles"),
    WTA_DOUBLES("WTA4", "WTA doubles"),
    ITF_BOYS("ITF_boys", "ITF boys"),
    ITF_GIRLS("ITF_girls", "ITF girls"),
    U14_BOYS("U14_boys", "TE U14 boys"),
    U14_GIRLS("U14_girls", "TE U14 girls"),
    U16_BOYS("U16_boys", "TE U16 boys"),
    U16_GIRLS("U16_girls", "TE U16 girls"),
    UNKNOWN("unknown", "Neznámá kategorie");

    companion object {

        /**
         * Lookup from id to constant; keys are case-sensitive, so "atp2" matches nothing.
         */
        private val byId = values().associateBy { it.id }

        /**
         * A null or unmatched id, such as "ATP3", yields UNKNOWN rather than throwing.
         */
        fun fromId(value: String?): CategoryType =
            byId[value] ?: UNKNOWN
    }

    class TennisCategoryTypeAdapter : TypeAdapter<CategoryType>() {

        override fun write(out: JsonWriter, value: CategoryType?) {

            if (value == null) {
                out.nullValue()
            } else {
                out.value(value.id)
            }
        }

        override fun read(reader: JsonReader): CategoryType {

            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return UNKNOWN
            }

            val value = reader.nextString()

            return fromId(value)
        }
    }
}
