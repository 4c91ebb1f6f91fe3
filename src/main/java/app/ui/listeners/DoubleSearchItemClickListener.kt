/*
 * Stores the clicked adapter item as one of four player selections keyed by targetIndex: 0 to 2
 * set selectedPlayer1 to selectedPlayer3, and any other value sets selectedPlayer4.
 */
package app.ui.listeners

import android.view.View
import android.widget.AdapterView

import com.quadara.android.head2head.Head2HeadDoubleSearchFragment
import com.quadara.android.head2head.model.QueryPlusPlayer

class DoubleSearchItemClickListener(val fragment: Head2HeadDoubleSearchFragment, val targetIndex: Int) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (targetIndex) {
            // parent is asserted non-null and the item must be a QueryPlusPlayer, otherwise the
            // click throws.
            0 -> fragment.selectedPlayer1 = parent!!.getItemAtPosition(position) as QueryPlusPlayer
            1 -> fragment.selectedPlayer2 = parent!!.getItemAtPosition(position) as QueryPlusPlayer
            2 -> fragment.selectedPlayer3 = parent!!.getItemAtPosition(position) as QueryPlusPlayer
            else -> fragment.selectedPlayer4 = parent!!.getItemAtPosition(position) as QueryPlusPlayer
        }
    }

}
