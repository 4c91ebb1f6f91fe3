/*
 * Saves the clicked QueryPlusPlayer as selectedPlayer1 for targetIndex 0, or as selectedPlayer2
 * for any other index; a null parent or an item of another type throws.
 */
package app.ui.listeners

import android.view.View
import android.widget.AdapterView

import com.quadara.android.head2head.Head2HeadSearchFragment
import com.quadara.android.head2head.model.QueryPlusPlayer

class SearchItemClickListener(val fragment: Head2HeadSearchFragment, val targetIndex: Int) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (targetIndex) {
            0 -> fragment.selectedPlayer1 = parent!!.getItemAtPosition(position) as QueryPlusPlayer
            else -> fragment.selectedPlayer2 = parent!!.getItemAtPosition(position) as QueryPlusPlayer
        }
    }

}
