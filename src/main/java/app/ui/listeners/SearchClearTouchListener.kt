/*
 * Two-field version of the clear behaviour: an ACTION_UP at or past the left edge of the right
 * compound drawable of player1 (targetIndex 0) or player2 (any other index) nulls that selection,
 * empties the text and consumes the touch.
 */
package app.ui.listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

import com.quadara.android.head2head.Head2HeadSearchFragment

class SearchClearTouchListener(val fragment: Head2HeadSearchFragment, val targetIndex: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return when (targetIndex) {
            0 -> {
                when (event!!.action) {
                    android.view.MotionEvent.ACTION_UP -> {
                        // The drawable at index 2 is the right one; with right at 800 and a width
                        // of 48, a rawX from 752 up clears the field.
                        if (event.rawX >= (fragment.player1.right - fragment.player1.compoundDrawables[2].bounds.width())) {
                            fragment.selectedPlayer1 = null
                            fragment.player1.setText("")
                            return true
                        }
                        // Touches left of the drawable, and every non-UP action, return false so
                        // the view keeps its normal handling.
                        false
                    }

                    else -> false
                }
            }

            else -> {
                when (event!!.action) {
                    android.view.MotionEvent.ACTION_UP -> {
                        if (event.rawX >= (fragment.player2.right - fragment.player2.compoundDrawables[2].bounds.width())) {
                            fragment.selectedPlayer2 = null
                            fragment.player2.setText("")
                            return true
                        }
                        false
                    }

                    else -> false
                }
            }
        }
    }
}
