/*
 * Inflates the header layout once at construction and keeps its binding, so setHeader only writes
 * the string into the title view.
 */
package com.quadara.android.home.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quadara.android.R
import com.quadara.android.databinding.ListItemMyTournamentHeaderBinding

class MyTournamentHeaderView(context: Context) : FrameLayout(context, null, 0) {
    val binding: ListItemMyTournamentHeaderBinding
    fun setHeader(header: String) {
        binding.headerTitle.text = header
    }

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with attachToRoot false and then added by addView, so it becomes
        // this frame's only child before it is bound.
        val view = inflater.inflate(R.layout.list_item_my_tournament_header, this, false)
        addView(view)
        binding = ListItemMyTournamentHeaderBinding.bind(view)
    }
}
