/*
 * Click handler for one rankings row, built from the row, its view holder and an action code; the
 * code decides whether the click goes to the holder or starts RankingsActivity.
 */
package listeners2

import android.content.Intent
import android.view.View
import com.quadara.android.old.activity.RankingsActivity
import com.quadara.android.rankings_top_players.RankingsAdapter
import com.quadara.android.rankings_top_players.RankingsRow
import com.quadara.android.rankings_top_players.RankingsTopPlayersActivity

// Action 0 passes the row to the holder's callback; any other action opens the rankings of the row's category.
class PlayerRowClickListener(
    private val viewHolder: RankingsAdapter.PlayerVH,
    private val item: RankingsRow.PlayerRow,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                viewHolder.onPlayerClick(item)
            }
            else -> {
                val intent = Intent(viewHolder.itemView.context, RankingsActivity::class.java)
                (viewHolder.itemView.context as? RankingsTopPlayersActivity)?.selectedCountry?.let {
                    intent.putExtra("COUNTRY_CODE", it.short)
                }
                // The category is sent as its enum ordinal, so the receiver must read it back
                // against the same enum order.
                intent.putExtra("CATEGORY_ORDINAL", item.categoryType.ordinal)
                viewHolder.itemView.context.startActivity(intent)
            }
        }
    }
}
