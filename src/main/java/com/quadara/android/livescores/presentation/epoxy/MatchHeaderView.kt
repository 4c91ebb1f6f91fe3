/*
 * Renders a match header row: the constructor inflates a fixed layout as the only child of this
 * frame, and setData puts the court on the left text and the round on the right.
 */
package com.quadara.android.livescores.presentation.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quadara.android.R
import com.quadara.android.databinding.ListItemLivescoreMatchHeaderBinding

class MatchHeaderView : FrameLayout {

    data class Data(
        val court: String,
        val round: String,
    )

    private val headerBinding: ListItemLivescoreMatchHeaderBinding

    constructor(context: Context) : super(context, null, 0)

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.list_item_livescore_match_header, this, false)
        addView(view)
        headerBinding = ListItemLivescoreMatchHeaderBinding.bind(view)
    }

    /**
     * Strings are shown as given, so an empty court or round leaves that side blank.
     */
    fun setData(uiData: Data) {
        headerBinding.leftText.text = uiData.court
        headerBinding.rightText.text = uiData.round
    }
}
