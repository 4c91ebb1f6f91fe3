/*
 * Groups small inline helpers that Kotlin or Java callers reach as static methods. Most build a
 * string by appending their arguments in order, and a few return a StringBuilder so the caller can
 * keep appending. The rest throw ClassCastException when a value that must be null is not, throw
 * NullPointerException unconditionally, or forward a BillingResult to a listener. The object has
 * no fields, so no helper carries state from one call to the next.
 */
package app.util

import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.zzbx
import com.android.billingclient.api.zzce
import com.google.android.gms.internal.play_billing.zzgr
import com.google.android.gms.internal.play_billing.zzho
import org.threeten.bp.temporal.TemporalField

// Shared helpers for string building, size sums and failed-cast checks.
object CommonHelpers {
    /**
     * Returns normally only when value is null; any non-null value, of whatever type, raises
     * ClassCastException.
     */
    @JvmStatic
    inline fun assertIsNull(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    /**
     * Adds a and b to the result of zzgr.zzz(base); this is plain Int arithmetic, so it wraps on
     * overflow instead of failing.
     */
    @JvmStatic
    inline fun combineHashes(base: Int, a: Int, b: Int): Int {
        return zzgr.zzz(base) + a + b
    }

    @JvmStatic
    inline fun concatPair(x: String, y: String): String {
        return StringBuilder(x).append(y).toString()
    }

    @JvmStatic
    inline fun concatTriple(x: String, y: String, z: String): String {
        return x + y + z
    }

    /**
     * Scales the difference start - stop by fraction and adds offset, so stop is not where the
     * result ends up: start 10, stop 4, fraction 0.5, offset 1 gives (10 - 4) * 0.5 + 1 = 4.
     */
    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float, offset: Float): Float = (start - stop) * fraction + offset

    /**
     * Adds base to the string's hashCode and multiplies by offset, with Int wraparound; an offset
     * of 0 gives 0 for every string.
     */
    @JvmStatic
    inline fun hashStringWithSeed(value: String, base: Int, offset: Int): Int {
        return (value.hashCode() + base) * offset
    }

    // expression names the checked value for the not-null check on the result
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    inline fun stringWithCapacity(capacity: Int, value: String, expression: String): String {
        // capacity only sizes the builder's first buffer and the returned text is just value; a
        // negative capacity makes the StringBuilder constructor throw NegativeArraySizeException.
        return StringBuilder(capacity).append(value).toString()
    }

    @JvmStatic
    inline fun concatChar(prefix: String, ch: Char): String {
        return StringBuilder(prefix).append(ch).toString()
    }

    @JvmStatic
    inline fun concatInt(prefix: String, value: Int): String {
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    inline fun concatIntString(a: String, b: Int, c: String): String {
        return StringBuilder(a).append(b).append(c).toString()
    }

    @JvmStatic
    inline fun concatLong(prefix: String, value: Long): String {
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    inline fun concatFragment(prefix: String, fragment: Fragment?, suffix: String): String {
        // A null fragment is appended as the text "null", so the call does not fail on it.
        return StringBuilder(prefix).append(fragment).append(suffix).toString()
    }

    @JvmStatic
    inline fun plusStrings(a: String, b: String): String {
        return a + b
    }

    @JvmStatic
    inline fun appendTwo(x: String, a: String, b: String): String {
        return StringBuilder(x).append(a).append(b).toString()
    }

    @JvmStatic
    inline fun concatField(prefix: String, field: TemporalField?): String {
        // As with the fragment helper, a null field shows up as "null" in the text.
        return StringBuilder(prefix).append(field).toString()
    }

    @JvmStatic
    inline fun appendIntAndString(builder: StringBuilder, num: Int, str: String): String {
        // Appends to the caller's builder, which keeps the added characters afterwards; calling
        // this twice with one builder repeats the earlier content in the second result.
        builder.append(num)
        builder.append(str)
        return builder.toString()
    }

    @JvmStatic
    inline fun appendStringAndChar(builder: StringBuilder, str: String, ch: Char): String {
        builder.append(str)
        builder.append(ch)
        return builder.toString()
    }

    @JvmStatic
    inline fun appendStrings(builder: StringBuilder, a: String, b: String): String {
        builder.append(a)
        builder.append(b)
        return builder.toString()
    }

    @JvmStatic
    inline fun builderOf(value: String): StringBuilder {
        // Unlike the concat helpers, these return the builder itself so the caller can append more
        // before calling toString.
        return StringBuilder().append(value)
    }

    @JvmStatic
    inline fun builderOfPair(x: String, y: String): StringBuilder {
        return StringBuilder().append(x).append(y)
    }

    @JvmStatic
    inline fun builderOfTriple(x: String, y: String, z: String): StringBuilder {
        return StringBuilder(x).append(y).append(z)
    }

    @JvmStatic
    inline fun singletonHashMap(key: String, value: String): HashMap<String, String> {
        // Returns a new mutable map that holds exactly one entry, key to value.
        val map = HashMap<String, String>()
        map[key] = value
        return map
    }

    @JvmStatic
    inline fun assertWidgetIsNull(value: ConstraintWidget?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    inline fun acceptBillingResult(listener: zzbx, result: BillingResult) {
        // Passes result straight to listener.accept and adds nothing else.
        listener.accept(result)
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    inline fun throwNull(value: zzce?): Nothing {
        // Ignores its argument and always throws; the Nothing return type lets callers use it
        // wherever any value is expected.
        throw NullPointerException()
    }

    @JvmStatic
    inline fun assertIsNullCast(value: zzho?) {
        // Same null check as assertIsNull, typed for zzho.
        if (value != null) {
            throw ClassCastException()
        }
    }
}
