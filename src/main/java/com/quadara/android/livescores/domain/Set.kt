/*
 * Holds the score of one set, with nullable points and tieBreak. In this package, Set means this
 * class and not kotlin.collections.Set.
 */
package com.quadara.android.livescores.domain

data class Set(
        val points: Int?,
        val tieBreak: Int?,
        val winning: Boolean
)
