package com.quadara.android.shared.domain

/**
 * Applying opposite() twice always returns the starting constant; it never crosses between
 * men/women and boys/girls.
 */
enum class GenderCategory {
    MEN {
        override fun opposite(): GenderCategory = WOMEN
    },
    WOMEN {
        override fun opposite(): GenderCategory = MEN
    },
    BOYS {
        override fun opposite(): GenderCategory = GIRLS
    },
    GIRLS {
        override fun opposite(): GenderCategory = BOYS
    };

    /** The mirrored category: men and women map to each other, boys and girls to each other. */
    abstract fun opposite(): GenderCategory

    companion object
}
