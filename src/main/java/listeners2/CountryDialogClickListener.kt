/*
 * Handles a pick in the country dialog: which indexes countries to set the selected country, then
 * the progress layout is shown and the title and player list reload.
 */
package listeners2

import android.content.DialogInterface
import android.view.View
import com.quadara.android.rankings_top_players.RankingsTopPlayersActivity

class CountryDialogClickListener(private val activity: RankingsTopPlayersActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.selectedCountry = activity.countries[which]
        activity.viewBinding.layoutProgress.visibility = View.VISIBLE
        RankingsTopPlayersActivity.updateTitleAndLoadPlayers(activity)
    }
}
