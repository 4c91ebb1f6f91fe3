package kotlin.collections

import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.Pair

/**
 * Returns an empty read-only map.
 */
@Suppress("UNCHECKED_CAST")
public fun <K, V> c(): Map<K, V> = EmptyMap as Map<K, V>

/**
 * Calculates the initial capacity of a hash map that is expected to hold [expectedSize] entries.
 */
public fun d(expectedSize: Int): Int {
    return when {
        // Negative sizes pass through unchanged.
        expectedSize < 0 -> expectedSize
        // Small sizes get one spare slot, so 2 gives 3.
        expectedSize < 3 -> expectedSize + 1
        // Keeps expectedSize under the 0.75 load factor so filling the map does not rehash, so 12
        // gives 12 / 0.75 + 1 = 17.
        expectedSize < 1073741824 -> ((expectedSize / 0.75F) + 1.0F).toInt()
        else -> Int.MAX_VALUE
    }
}


/**
 * Returns a [Map] containing the given [pair] as its only entry.
 */
public fun <K, V> e(pair: Pair<K, V>): Map<K, V> =
    Collections.singletonMap(pair.first, pair.second)

/**
 * Returns a map with the specified contents, given as a list of pairs
 * where the first component is the key and the second is the value.
 *
 * If multiple pairs have the same key, the resulting map will contain the value from the last of those pairs.
 *
 * Entries of the map are iterated in the order they were specified.
 */
public fun <K, V> f(vararg pairs: Pair<K, V>): Map<K, V> =
    if (pairs.size > 0) pairs.toMap(LinkedHashMap(d(pairs.size))) else c()

/**
 * Returns a map containing the key-value pairs of this list.
 */
public fun <K, V> ArrayList<Pair<K, V>>.g(): Map<K, V> =
    if (this.size == 0) {
        c()
    } else if (this.size == 1) {
        // A single pair becomes a singleton map instead of a LinkedHashMap.
        e(this[0])
    } else {
        LinkedHashMap<K, V>(d(this.size)).apply {
            MapsKt__MapsKt.b(this@g, this)
        }
    }

/**
 * Returns a copy of the key-value pairs of this map; an empty or single-entry map
 * when this map has no or one entry.
 *
 * The returned map preserves the entry iteration order of the original map.
 */
public fun <K, V> LinkedHashMap<K, V>.h(): Map<K, V> {
    return when (size) {
        // An empty map returns the shared empty map, not a new instance.
        0 -> c()
        1 -> MapsKt__MapsJVMKt.a(this)
        else -> LinkedHashMap<K, V>(this)
    }
}
