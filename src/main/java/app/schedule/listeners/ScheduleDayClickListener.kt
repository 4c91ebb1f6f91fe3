package app.schedule.listeners

import android.view.View
import com.quadara.android.old.doubles.screens.tournament_detail.TournamentDetailActivity
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation.LoadedData
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation.ScheduleFragment
import com.quadara.android.old.model.Tournament

// action 0 and 1 switch to a neighbouring day, any other value opens the tournament schedule
class ScheduleDayClickListener(
    private val fragment: ScheduleFragment, private val data: LoadedData, val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Throws if there is no previous day, so this action only works when prevDate is
                // set.
                fragment.viewModel.fetchSchedule(data.prevDate!!)
            }
            1 -> {
                // Same rule for nextDate.
                fragment.viewModel.fetchSchedule(data.nextDate!!)
            }
            else -> {
                // Opens the sibling tournament (a missing id falls back to 0) on its schedule tab.
                fragment.startActivity(
                    TournamentDetailActivity.createIntent(
                        fragment.requireContext(),
                        Tournament(data.schedule.tournamentInfo.siblingTournamentId?.toInt() ?: 0),
                        TournamentDetailActivity.Tab.SCHEDULE
                    )
                )
            }
        }
    }
}
