/*
 * Drawable behind the points cell that fills its bounds with one paint colour when visible and
 * draws nothing otherwise. When asked to animate on construction, it runs a 500 ms colour cycle
 * from light grey to a darker grey and back, with the listener given this drawable.
 */
package com.quadara.android.livescores.presentation.view

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.core.graphics.toColorInt
import app.view.animation.PlayerPointsColorAnimatorListener

class PlayerPointsBackground(val visible: Boolean, animate: Boolean) : Drawable() {

    val paint: Paint = Paint()

    override fun draw(canvas: Canvas) {
        if (visible) {
            canvas.drawRect(bounds, paint)
        }
    }

    /**
     * Alpha and colour filters are ignored, so drawing always uses the paint's own colour.
     */
    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getOpacity(): Int {
        return DEFAULT_OPACITY
    }

    companion object {
        const val DEFAULT_OPACITY = 0
    }

    init {
        // The paint is set to the start colour first, so a background that does not animate stays
        // at the light shade.
        var animationBack = paint.apply { color = "#f2f2f2".toColorInt() }.color
        val animationFront = "#d4d4d4".toColorInt()
        val animator = ValueAnimator.ofArgb(animationBack, animationFront, animationBack)
        // Flashes the background by animating the paint colour
        val colorAnimatorListener = PlayerPointsColorAnimatorListener(this)

        animator.duration = 500
        animator.addUpdateListener(colorAnimatorListener)
        if (animate)
            animator.start()
    }
}
