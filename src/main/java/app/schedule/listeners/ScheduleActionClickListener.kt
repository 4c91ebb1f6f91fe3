/*
 * Dispatches a click by the action value fixed at construction, and reads the fragment's view
 * model state only when the click happens.
 */
package app.schedule.listeners

import android.content.Intent
import android.view.View
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation.ScheduleFragment
import com.quadara.android.play.ui.TutorialActivity

// action 0 reloads the currently shown day, any other value opens the tutorial
class ScheduleActionClickListener(
    private val fragment: ScheduleFragment, val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val model = fragment.viewModel
                // If the state, its data or its schedule is null, the safe-call chain passes null
                // as the day.
                model.fetchSchedule(model.state.value?.data?.schedule?.day)
            }
            else -> {
                val intent = Intent(fragment.context, TutorialActivity::class.java)
                intent.putExtra("direct_launch", true)
                // If a tutorial instance is already in the task, the activities above it are
                // cleared and that instance is reused instead of a new one being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                fragment.startActivity(intent)
            }
        }
    }
}
