/*
 * Renders one coach as a list row. The view inflates its binding into itself once, when it is
 * built. setCoach then fills the name, languages and worked-with texts, and setOnClick attaches or
 * clears a click handler.
 */
package com.quadara.android.coaches.presentation.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quadara.android.R
import com.quadara.android.coaches.domain.Coach
import com.quadara.android.databinding.ListItemCoachBinding

class CoachItemView @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context) {

    private val binding: ListItemCoachBinding

    init {
        binding = ListItemCoachBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setCoach(coach: Coach) {
        // The name line joins name and nationality, so name "A" with nationality "B" shows "A
        // (B)".
        binding.txtName.apply { text = coach.name + " (" + coach.nationality + ")" }
        binding.txtLanguages.apply { text = coach.languages }
        binding.txtWorkedWith.apply {
            text = context.getString(R.string.coaches_coached, coach.workedWith)
        }
    }

    fun setOnClick(listener: (() -> Unit)?) {
        if (listener == null) setOnClickListener(null) else setOnClickListener { listener() }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
