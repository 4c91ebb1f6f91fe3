package listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.quadara.android.livescores.presentation.LivescoresFragment
import com.quadara.android.old.liverankings.screens.breakdown.BreakDownActivity
import com.quadara.android.old.liverankings.screens.rankings.LiveRakingsFragment
import com.quadara.android.old.liverankings.screens.rankings.LiveRankingsPresenter
import com.quadara.android.old.model.LiveRanking
import com.quadara.android.play.ui.view.ItemClickSupport

// Shared listener; [kind] selects which target type and behaviour each callback uses. Kind 2 (the
// live-scores screen's state observer) and kind 13 (a live ranking's tap) are the ones the program uses.
class DispatchingListener(val target: Any, val kind: Int) : Observer<Any?>, ItemClickSupport.OnItemClickListener {
	
	override fun onChanged(value: Any?) {
		when (kind) {
			2 -> LivescoresFragment.render(
				target as LivescoresFragment,
				value as com.quadara.android.livescores.presentation.ScreenState
			)
		}
	}
	
	override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
		when (kind) {
			13 -> {
				val fragment = target as LiveRakingsFragment
				val intent = Intent(fragment.context, BreakDownActivity::class.java)
				val gameType: Int = (fragment.presenter as LiveRankingsPresenter).rankingsTourId
				// The position indexes the fragment adapter's items directly, which must hold
				// LiveRanking entries.
				val playerId: Int = (fragment.adapter.items[position] as LiveRanking).id
				val bundle = Bundle().apply {
					// The "type" extra carries the presenter's rankingsTourId, not a view type.
					putInt("type", gameType)
					putInt("player_id", playerId)
				}
				fragment.startActivity(intent.putExtras(bundle))
			}
		}
	}
}
