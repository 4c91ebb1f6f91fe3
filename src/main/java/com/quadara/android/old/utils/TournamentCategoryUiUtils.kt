package com.quadara.android.old.utils

import com.quadara.android.R
import com.quadara.android.shared.domain.GenderCategory

fun getFabIcon(genderCategory: GenderCategory): Int {
    // Exhaustive over GenderCategory, so adding a category will not compile until it is given an
    // icon here.
    return when(genderCategory) {
        GenderCategory.Men -> R.drawable.ic_fab_men
        GenderCategory.Women -> R.drawable.ic_fab_women
        GenderCategory.Boys -> R.drawable.ic_fab_boys
        GenderCategory.Girls -> R.drawable.ic_fab_girls
    }
}
