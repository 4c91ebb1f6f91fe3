/*
 * Shows one tournament's doubles matches in a RecyclerView, using a presenter that nucleus
 * attaches through RequiresPresenter. The adapter is built once the view exists. After that, the
 * presenter pushes data through showMatches or showErrorResponse, and tapping a match row opens
 * its detail screen.
 */
package com.quadara.android.old.doubles.screens.tournament_detail

import android.os.Bundle
import android.view.View
import com.quadara.android.old.doubles.screens.double_match_detail.DoubleMatchDetailActivity
import com.quadara.android.old.model.DoubleMatch
import com.quadara.android.old.model.response.ErrorResponse
import com.quadara.android.play.ui.view.ItemClickSupport
import androidx.recyclerview.widget.RecyclerView
import nucleus.factory.RequiresPresenter

@RequiresPresenter(DoublesPresenter::class)
open class DoublesFragment : BaseMatchFragment<DoublesPresenter>(), IMatchesView {
    private lateinit var adapter: DoublesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DoublesAdapter()
        // An empty list lets the adapter report zero rows before the first showMatches call.
        adapter.items = ArrayList()
        recyclerView!!.adapter = adapter

        ItemClickSupport.addTo(recyclerView!!).setOnItemClickListener(object : ItemClickSupport.OnItemClickListener {
            override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
                // Taps on header rows are ignored. Only DoubleMatch items start the detail
                // activity, which gets the match id.
                if (adapter.items[position] is DoubleMatch) {
                    val match = adapter.items[position] as DoubleMatch
                    startActivity(DoubleMatchDetailActivity.createIntent(match.id,activity!!))
                }
            }
        })
    }

    override fun showMatches(matches: List<Any?>) {
        // The whole list is replaced and fully redrawn. An empty list shows the empty-state text.
        adapter.items = matches
        adapter.notifyDataSetChanged()
        if (matches.isEmpty()) txtEmpty!!.visibility = View.VISIBLE
        else txtEmpty!!.visibility = View.GONE
    }

    override fun showsHeaders() = true

    override fun isDoubles() = true

    override fun showErrorResponse(response: ErrorResponse) {
        // An error reuses the empty-state view to show the server's message.
        txtEmpty!!.visibility = View.VISIBLE
        txtEmpty!!.text = response.message
    }
}
