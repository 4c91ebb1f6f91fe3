/*
 * Maps each GenderCategory to its floating action button drawable; the when is exhaustive, so a
 * new category will not compile until it gets an icon.
 */
package com.quadara.android.old.utils

import com.quadara.android.R
import com.quadara.android.shared.domain.GenderCategory

fun getFabIcon(genderCategory: GenderCategory): Int {
    return when(genderCategory) {
        GenderCategory.MEN -> R.drawable.ic_fab_men
        GenderCategory.WOMEN -> R.drawable.ic_fab_women
        GenderCategory.BOYS -> R.drawable.ic_fab_boys
        GenderCategory.GIRLS -> R.drawable.ic_fab_girls
    }
}
