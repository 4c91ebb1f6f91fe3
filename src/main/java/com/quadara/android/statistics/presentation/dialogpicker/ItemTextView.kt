/*
 * Draws one row of the picker list: a frame that inflates a single text layout and lets callers
 * set its text, its selection look and its click listener. A selected row shows bold text with a
 * check icon scaled to 24 dp at the end; an unselected row returns to the default typeface and has
 * no icon.
 */
package com.quadara.android.statistics.presentation.dialogpicker

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.quadara.android.R
import com.quadara.android.databinding.ListItemDialogPickerBinding
import com.quadara.android.old.utils.ScaleDrawable
import com.quadara.android.old.utils.Utils

internal class ItemTextView(context: Context) : FrameLayout(context, null, 0) {

    private val binding: ListItemDialogPickerBinding

    init {
        // Inflating with attachToRoot false and then adding the view by hand makes the inflated
        // root the frame's child and the view the binding wraps.
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_dialog_picker, this, false)
        addView(view)
        binding = ListItemDialogPickerBinding.bind(view)
    }

    fun setText(text: String) {
        binding.root.text = text
    }

    fun setIsSelected(isSelected: Boolean) {
        with(binding.root) {
            typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // The size is converted from dp on each call, so the icon keeps the same physical size
            // on any screen density.
            val drawableSize = Utils.dpToPx(24, this@ItemTextView.context)
            val checkDrawable = if (isSelected) {
                val drawable = ContextCompat.getDrawable(this@ItemTextView.context, R.drawable.ic_check)
                ScaleDrawable(drawable, drawableSize, drawableSize)
            } else {
                null
            }
            setCompoundDrawablesWithIntrinsicBounds(null, null, checkDrawable, null)
        }
    }

    fun setOnClick(listener: View.OnClickListener?) {
        // The listener goes on the frame itself, not on the inner text view.
        setOnClickListener(listener)
    }
}
