/*
 * Shows a court's name as a list header: the header layout is inflated into this frame when the
 * instance is created, and setName writes the text.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quadara.android.databinding.ListItemCourtHeaderBinding

class CourtHeaderView : FrameLayout {

    val binding = ListItemCourtHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context, null, 0)

    fun setName (name: String) {
        binding.txtCourtName.text = name
    }
}
