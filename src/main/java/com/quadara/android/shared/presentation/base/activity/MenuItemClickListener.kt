/*
 * Handles a menu click by branching on the action number fixed at construction: 0 starts the
 * tutorial screen, and any other value calls refresh on the owning BaseMenuActivity.
 */
package com.quadara.android.shared.presentation.base.activity

import android.content.Intent
import android.view.View
import com.quadara.android.play.ui.TutorialActivity

class MenuItemClickListener(
    private val activity: BaseMenuActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // 0 opens the tutorial, anything else refreshes the screen
            0 -> {
                val intent = Intent(activity, TutorialActivity::class.java).apply {
                    putExtra("direct_launch", true)
                    // CLEAR_TOP with SINGLE_TOP brings back a tutorial already on the stack
                    // instead of adding another.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                activity.startActivity(intent)
            }

            else -> activity.refresh()
        }
    }
}
