/*
 * Renders one footer row of a livescore match list: the constructor inflates a fixed layout into
 * this frame, and setData copies a message and a time into its two text views.
 */
package com.quadara.android.livescores.presentation.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quadara.android.R
import com.quadara.android.databinding.ListItemLivescoreMatchFooterBinding

class MatchFooterView : FrameLayout {

    data class Data(val message: String, val time: String)

    private val binding: ListItemLivescoreMatchFooterBinding

    constructor(context: Context) : super(context, null, 0)

    init {
        // Passing this frame as parent without attaching lets the layout's root params apply;
        // addView below then adds it as the only child.
        val view =
            LayoutInflater.from(context).inflate(R.layout.list_item_livescore_match_footer, this, false)
        addView(view)
        binding = ListItemLivescoreMatchFooterBinding.bind(view)
    }

    fun setData(uiData: Data) {
        binding.time.text = uiData.time
        binding.message.text = uiData.message
    }
}
