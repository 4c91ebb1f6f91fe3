/*
 * Clears one of four player search fields when an ACTION_UP lands on that field's right compound
 * drawable. targetIndex picks the field: 0 to 2 pick player1 to player3, and any other value picks
 * player4. Each branch resets the matching selectedPlayer to null, empties the text, then consumes
 * the touch.
 */
package app.ui.listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

import com.quadara.android.head2head.Head2HeadDoubleSearchFragment

class DoubleSearchClearTouchListener(val fragment: Head2HeadDoubleSearchFragment, val targetIndex: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return when (targetIndex) {
            0 -> {
                // event is asserted non-null, so a null event throws. Only ACTION_UP is tested, so
                // down and move events always return false.
                when (event!!.action) {
                    android.view.MotionEvent.ACTION_UP -> {
                        // compoundDrawables[2] is the right drawable and must be set; with right
                        // at 1000 and a drawable width of 64, any rawX of 936 or more counts as a
                        // tap on it.
                        if (event.rawX >= (fragment.player1.right - fragment.player1.compoundDrawables[2].bounds.width())) {
                            fragment.selectedPlayer1 = null
                            fragment.player1.setText("")
                            // Returning true consumes the touch, while the false paths leave the
                            // touch to the view's normal handling.
                            return true
                        }
                        false
                    }

                    else -> false
                }
            }

            1 -> {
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

            2 -> {
                when (event!!.action) {
                    android.view.MotionEvent.ACTION_UP -> {
                        if (event.rawX >= (fragment.player3.right - fragment.player3.compoundDrawables[2].bounds.width())) {
                            fragment.selectedPlayer3 = null
                            fragment.player3.setText("")
                            return true
                        }
                        false
                    }

                    else -> false
                }
            }

            else -> {
                when (event!!.action) {
                    android.view.MotionEvent.ACTION_UP -> {
                        if (event.rawX >= (fragment.player4.right - fragment.player4.compoundDrawables[2].bounds.width())) {
                            fragment.selectedPlayer4 = null
                            fragment.player4.setText("")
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
