/*
 * Shows one line of schedule info text, inflating its layout into this frame at creation and
 * writing the string through setInfo.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quadara.android.databinding.ListItemCourtMatchInfoBinding

class MatchInfoView : FrameLayout {

    val binding = ListItemCourtMatchInfoBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context, null, 0)

    fun setInfo (info: String) {
        binding.txtInfo.text = info
    }
}
