/*
 * Opens the player screen for a statistics row's player when the row is tapped, passing the player
 * id converted to Int and false to ActivityUtils.
 */
package statistics.genderclick

import android.view.View
import com.quadara.android.shared.presentation.ActivityUtils
import com.quadara.android.statistics.domain.entity.PlayerStatistics
import com.quadara.android.statistics.presentation.StatisticsForGenderFragment

class GenderStatisticsClickListener(
    val fragment: StatisticsForGenderFragment,
    val playerStatistics: PlayerStatistics
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The activity is null when the fragment is not attached, and in that case the click does
        // nothing.
        val activity = fragment.activity
        val playerId = playerStatistics.playerId.toInt()
        if (activity != null) {
            ActivityUtils.startPlayerActivity(activity, playerId, false)
        }
    }
}
