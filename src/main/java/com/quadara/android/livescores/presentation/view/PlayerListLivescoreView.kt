/*
 * Compound view holding one player's points, set, divider and serving cells, exposed through the
 * LivescorePlayerView getters that LivescoreBinder writes to. Construction inflates the row layout
 * and applies a compact or large text style from an XML attribute. It then sets the row width to a
 * fraction of the screen's shorter side. setAppearance later changes that width and shows the
 * extra dividers when five sets are displayed.
 */
package com.quadara.android.livescores.presentation.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import com.quadara.android.R
import com.quadara.android.databinding.ViewPlayerLivescoreListBinding
import com.quadara.android.old.utils.Utils

class PlayerListLivescoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), LivescorePlayerView {
    val binding: ViewPlayerLivescoreListBinding
    private var compact = true

    init {
        // Inflated against this view with attachToRoot false, so the root gets layout params from
        // this FrameLayout; setWidthRatio later casts and edits those params, and addView then
        // attaches the root.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.view_player_livescore_list, this, false)
        addView(view)
        binding = ViewPlayerLivescoreListBinding.bind(view)
        val styleable: IntArray = R.styleable.PlayerListLivescoreView
        val a: TypedArray = context.theme.obtainStyledAttributes(attrs, styleable, 0, 0)
        try {
            // Reads the styleable's first attribute and treats the row as compact when it is
            // unset.
            compact = a.getBoolean(0, true)
            val parent = getChildAt(0)
            if (parent is ViewGroup) {
                // Only direct TextView children of the inflated root are restyled: 14 sp with
                // Utils.dpToPx(4) of top and bottom padding when compact, otherwise 18 sp with the
                // padding left as it is.
                parent.children.forEach {
                    if (it is TextView) {
                        if (compact) {
                            it.textSize = 14F
                            val paddingPx = Utils.dpToPx(4, context)
                            it.setPadding(it.paddingLeft, paddingPx, it.paddingRight, paddingPx)
                        } else {
                            it.textSize = 18F
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // ok
        } finally {
            // Recycled whether styling finished or threw; exceptions above are swallowed, so
            // construction carries on with whatever styling was already applied.
            a.recycle()
        }
        setWidthRatio(0.4)
    }

    fun setWidthRatio(ratio: Double) {
        val metrics = DisplayMetrics()
        (getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                .getMetrics(metrics)
        // Uses the shorter screen side, so the width is the same in either orientation; e.g. a
        // 1080x2340 display gives 432 px at 0.4 and 540 px at 0.5, truncated to an int.
        val minPixels = Math.min(metrics.heightPixels, metrics.widthPixels).toDouble()
        val rootView = binding.root
        val layoutParams = rootView.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = (minPixels * ratio).toInt()
        rootView.layoutParams = layoutParams
    }

    override fun setAppearance(fiveSets: Boolean) {
        setWidthRatio(if (fiveSets) 0.5 else 0.4)
        binding.divider6.visibility = if (fiveSets) View.VISIBLE else View.GONE
        binding.divider5.visibility = if (fiveSets) View.VISIBLE else View.GONE
    }

    override fun getPoints(): TextView {
        return binding.txtPoints
    }

    override fun getSet1(): TextView {
        return binding.txtSet1
    }

    override fun getSet2(): TextView {
        return binding.txtSet2
    }

    override fun getSet3(): TextView {
        return binding.txtSet3
    }

    override fun getSet4(): TextView {
        return binding.txtSet4
    }

    override fun getSet5(): TextView {
        return binding.txtSet5
    }

    override fun getServingIndicator(): View {
        return binding.servingView
    }

    override fun getPointsDivider(): View {
        return binding.divider1
    }

}
