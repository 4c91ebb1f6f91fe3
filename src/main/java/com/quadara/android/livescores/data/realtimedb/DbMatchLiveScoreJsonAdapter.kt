/*
 * Converts DbMatchLiveScore to and from a JSON object with 25 fixed keys using Moshi. fromJson
 * reads the keys in any order, matches each one against the options table, stores its value in a
 * local and clears one mask bit per key seen. If every key appeared, it calls the primary
 * constructor directly. Otherwise it calls, by reflection, the constructor that takes the mask, so
 * absent parameters get their declared defaults; that constructor is looked up once and kept in
 * constructorCache. toJson writes all 25 keys in one fixed order through the same four delegate
 * adapters.
 */
package com.quadara.android.livescores.data.realtimedb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DbMatchLiveScoreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DbMatchLiveScore>() {

    /**
     * The position of a name in this list is the value selectName returns, so this order must
     * match the when branches in fromJson (0 is id, 24 is lfs) and the mask bit each branch clears
     * (index n clears bit n).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "msg", "mt", "pt_1", "pt_2", "s_11", "s_12", "s_21", "s_22", "s_31",
        "s_32", "s_41", "s_42", "s_51", "s_52", "serve", "status", "winner", "tb_1",
        "tb_2", "tb_3", "tb_4", "tb_5", "best_of_5", "lfs"
    )

    /**
     * The third argument is the field name Moshi uses in error messages, but each adapter serves
     * every key of its type; for example, intAdapter reads pt_1, pt_2, serve, status, winner and
     * lfs.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "msg"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "pt_1"
    )

    /**
     * Boxed Int, so a JSON null is read as null instead of failing; used for the s_*, tb_* and
     * best_of_5 keys.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "s_11"
    )

    /**
     * Filled by the first fromJson call that needs defaults. If two threads both see null, each
     * looks the constructor up and one write wins, and both get the same constructor.
     */
    @Volatile
    private var constructorCache: Constructor<DbMatchLiveScore>? = null

    override fun fromJson(reader: JsonReader): DbMatchLiveScore {
        // These starting values matter only on the default path. The non-null zeros give the
        // primitive constructor parameters a box to unbox when a key is absent, and that value is
        // then replaced by the default because its mask bit stays set. msg and mt may stay null
        // because their parameters are references.
        var id: Long? = 0L
        var msg: String? = null
        var mt: String? = null
        var pt1: Int? = 0
        var pt2: Int? = 0
        var s11: Int? = null
        var s12: Int? = null
        var s21: Int? = null
        var s22: Int? = null
        var s31: Int? = null
        var s32: Int? = null
        var s41: Int? = null
        var s42: Int? = null
        var s51: Int? = null
        var s52: Int? = null
        var serve: Int? = 0
        var status: Int? = 0
        var winner: Int? = 0
        var tb1: Int? = null
        var tb2: Int? = null
        var tb3: Int? = null
        var tb4: Int? = null
        var tb5: Int? = null
        var bestO5: Int? = null
        var lfs: Int? = 0
        // One bit per property; a cleared bit means the property was read
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // Returns -1 for any name not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so extra fields
                    // in the JSON are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a non-null property throws here; only an absent
                    // key falls back to the constructor default.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    // Clearing a bit that is already clear changes nothing, so a repeated key just
                    // overwrites the stored value and the last occurrence wins.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "msg",
                        "msg",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    mt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mt", "mt", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    pt1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pt_1",
                        "pt_1",
                        reader
                    )
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    pt2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pt_2",
                        "pt_2",
                        reader
                    )
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    // An explicit null is kept as null and still clears the bit, so it overrides
                    // whatever default the constructor declares; only an absent key gets the
                    // default.
                    s11 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    s12 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    s21 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    s22 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    s31 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    s32 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    s41 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    s42 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    s51 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    s52 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    serve = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serve",
                        "serve",
                        reader
                    )
                    mask0 = mask0 and (32768.inv())
                }

                16 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                    mask0 = mask0 and (65536.inv())
                }

                17 -> {
                    winner = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "winner",
                        "winner",
                        reader
                    )
                    mask0 = mask0 and (131072.inv())
                }

                18 -> {
                    tb1 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (262144.inv())
                }

                19 -> {
                    tb2 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (524288.inv())
                }

                20 -> {
                    tb3 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1048576.inv())
                }

                21 -> {
                    tb4 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (2097152.inv())
                }

                22 -> {
                    tb5 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (4194304.inv())
                }

                23 -> {
                    bestO5 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (8388608.inv())
                }

                24 -> {
                    lfs = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lfs", "lfs", reader)
                    mask0 = mask0 and (16777216.inv())
                }
            }
        }
        reader.endObject()

        // Clearing bits 0 to 24 of -1 leaves only bits 25 to 31 set, which is -2^25 = -33554432,
        // so this holds exactly when all 25 keys were seen. If only s_11 was missing, bit 5 stays
        // set, the mask is -33554400 and the else branch runs.
        if (mask0 == -33554432) {
            // The !! operators and casts cannot fail here, because each non-null property's branch
            // either stored a non-null value or threw before clearing its bit.
            return DbMatchLiveScore(
                id = id!!,
                msg = msg as String,
                mt = mt as String,
                pt_1 = pt1!!,
                pt_2 = pt2!!,
                s_11 = s11,
                s_12 = s12,
                s_21 = s21,
                s_22 = s22,
                s_31 = s31,
                s_32 = s32,
                s_41 = s41,
                s_42 = s42,
                s_51 = s51,
                s_52 = s52,
                serve = serve!!,
                status = status!!,
                winner = winner!!,
                tb_1 = tb1,
                tb_2 = tb2,
                tb_3 = tb3,
                tb_4 = tb4,
                tb_5 = tb5,
                best_of_5 = bestO5,
                lfs = lfs!!
            )
        } else {
            // Some properties are missing: use the synthetic constructor that fills in defaults
            var localConstructor: Constructor<DbMatchLiveScore>? = constructorCache
            if (localConstructor == null) {
                // The parameter types must line up with the constructor's declaration: primitives
                // for non-null Long and Int, boxed Int for the nullable properties, then an int
                // for the mask and the marker type that only the defaults constructor has.
                localConstructor = DbMatchLiveScore::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply {
                    constructorCache = this
                }
            }
            // mask0 tells the constructor which parameters to replace with defaults, and null
            // fills the marker slot; anything the constructor throws arrives wrapped in
            // InvocationTargetException, as with any reflective call.
            return localConstructor.newInstance(
                id,
                msg,
                mt,
                pt1,
                pt2,
                s11,
                s12,
                s21,
                s22,
                s31,
                s32,
                s41,
                s42,
                s51,
                s52,
                serve,
                status,
                winner,
                tb1,
                tb2,
                tb3,
                tb4,
                tb5,
                bestO5,
                lfs,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DbMatchLiveScore?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on every call, in the same order as options, so reading the output
        // back normally takes the direct constructor path.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.name("mt")
        stringAdapter.toJson(writer, value.mt)
        writer.name("pt_1")
        intAdapter.toJson(writer, value.pt_1)
        writer.name("pt_2")
        intAdapter.toJson(writer, value.pt_2)
        writer.name("s_11")
        // A null value is handed to nullableIntAdapter; if the writer has serializeNulls off,
        // Moshi drops the key, and reading the output back then takes the defaults path for that
        // property.
        nullableIntAdapter.toJson(writer, value.s_11)
        writer.name("s_12")
        nullableIntAdapter.toJson(writer, value.s_12)
        writer.name("s_21")
        nullableIntAdapter.toJson(writer, value.s_21)
        writer.name("s_22")
        nullableIntAdapter.toJson(writer, value.s_22)
        writer.name("s_31")
        nullableIntAdapter.toJson(writer, value.s_31)
        writer.name("s_32")
        nullableIntAdapter.toJson(writer, value.s_32)
        writer.name("s_41")
        nullableIntAdapter.toJson(writer, value.s_41)
        writer.name("s_42")
        nullableIntAdapter.toJson(writer, value.s_42)
        writer.name("s_51")
        nullableIntAdapter.toJson(writer, value.s_51)
        writer.name("s_52")
        nullableIntAdapter.toJson(writer, value.s_52)
        writer.name("serve")
        intAdapter.toJson(writer, value.serve)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("winner")
        intAdapter.toJson(writer, value.winner)
        writer.name("tb_1")
        nullableIntAdapter.toJson(writer, value.tb_1)
        writer.name("tb_2")
        nullableIntAdapter.toJson(writer, value.tb_2)
        writer.name("tb_3")
        nullableIntAdapter.toJson(writer, value.tb_3)
        writer.name("tb_4")
        nullableIntAdapter.toJson(writer, value.tb_4)
        writer.name("tb_5")
        nullableIntAdapter.toJson(writer, value.tb_5)
        writer.name("best_of_5")
        nullableIntAdapter.toJson(writer, value.best_of_5)
        writer.name("lfs")
        intAdapter.toJson(writer, value.lfs)
        writer.endObject()
    }

    override fun toString(): String {
        // Used only for logging and debugging; it has no effect on serialization.
        return "GeneratedJsonAdapter(" + "DbMatchLiveScore" + ')'
    }
}
