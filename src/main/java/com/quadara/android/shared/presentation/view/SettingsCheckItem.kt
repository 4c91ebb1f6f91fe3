/*
 * A settings row that inflates a title and a checkbox into itself. It takes the title from an XML
 * attribute and flips the checkbox when the row is tapped.
 */
package com.quadara.android.shared.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.quadara.android.R
import com.quadara.android.databinding.SettingsCheckItemBinding

class SettingsCheckItem @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, DEFAULT_INT) {

    internal val binding: SettingsCheckItemBinding
    /**
     * This only stores the listener. It is attached to the checkbox when setChecked runs.
     */
    var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    init {
        binding = SettingsCheckItemBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.theme.obtainStyledAttributes(attrs,
                R.styleable.SettingsCheckItem, DEFAULT_INT, DEFAULT_INT)
        try {
            // Index 0 is the first attribute of the SettingsCheckItem styleable. If that attribute
            // is unset, the title is left empty.
            binding.txtTitle.text = typedArray.getString(0)
        } finally {
            // Recycled in finally so the TypedArray is released even if setting the text throws.
            typedArray.recycle()
        }

        setOnClickListener {
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }
    }

    /**
     * The listener is detached during the change, so a programmatic update does not report a user
     * change. The current listener is then reattached.
     */
    fun setChecked(isChecked: Boolean) {
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = isChecked
        binding.checkBox.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    companion object {
        internal const val DEFAULT_INT = 0
    }
}
