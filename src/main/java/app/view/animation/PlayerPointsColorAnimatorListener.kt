/*
 * Copies each animated Int value into the background's paint color and calls invalidateSelf so it
 * redraws; the animator must yield Int values, otherwise the cast throws.
 */
package app.view.animation

import android.animation.ValueAnimator

import com.quadara.android.livescores.presentation.view.PlayerPointsBackground

class PlayerPointsColorAnimatorListener(val background: PlayerPointsBackground) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue

        val color = animatedValue as Int
        background.paint.color = color
        background.invalidateSelf()
    }

}
