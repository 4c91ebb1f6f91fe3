/*
 * A labelled value view. The title comes from the first TeamStatisticView styleable attribute when
 * the view is inflated, and callers supply the value text afterwards through setValue.
 */
package com.quadara.android.shared.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quadara.android.R
import com.quadara.android.databinding.ViewTeamStatisticBinding

class TeamStatisticView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val binding: ViewTeamStatisticBinding

    init {
        binding = ViewTeamStatisticBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.theme.obtainStyledAttributes(attrs,
                R.styleable.TeamStatisticView, 0, 0)
        try {
            binding.txtTitle.text = typedArray.getString(0)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Replaces only the value text. The title stays as set from XML.
     */
    fun setValue(text: String) {
        binding.txtValue.text = text
    }
}
