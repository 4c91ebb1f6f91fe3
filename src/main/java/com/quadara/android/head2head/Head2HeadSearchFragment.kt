/*
 * Lets the user pick two players in autocomplete fields, then opens the head-to-head match detail
 * for them. Typing three or more characters in either field calls startSearch, which restarts one
 * shared loader with the query, the first player's sex and the ids already chosen. onLoadFinished
 * puts results into the first field's adapter when that field has focus, and into the second's
 * otherwise. Tapping a suggestion fills that field's slot, and searchClicked goes ahead only when
 * both slots are set.
 */
package com.quadara.android.head2head

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader

import butterknife.ButterKnife
import butterknife.OnClick

import com.quadara.android.R
import com.quadara.android.head2head.model.QueryPlusPlayer
import com.quadara.android.matchdetail.presentation.MatchDetailActivity

class Head2HeadSearchFragment : Fragment(), LoaderManager.LoaderCallbacks<List<QueryPlusPlayer>> {

    /**
     * These are lateinit, so accessing them before assignment throws.
     */
    lateinit var player1: AppCompatAutoCompleteTextView
    lateinit var player2: AppCompatAutoCompleteTextView

    lateinit var adapter1: NoFilterArrayAdapter<QueryPlusPlayer>
    lateinit var adapter2: NoFilterArrayAdapter<QueryPlusPlayer>

    /**
     * These back the two adapters, and item clicks read from them by position.
     */
    val suggestions1 = ArrayList<QueryPlusPlayer>()
    val suggestions2 = ArrayList<QueryPlusPlayer>()
    /**
     * Each slot is cleared on every touch of its field and set from the tapped suggestion.
     */
    var selectedPlayer1: QueryPlusPlayer? = null
    var selectedPlayer2: QueryPlusPlayer? = null

    override fun onLoaderReset(loader: Loader<List<QueryPlusPlayer>>) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_head_2_head_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        adapter1 = NoFilterArrayAdapter(requireActivity(), suggestions1)
        player1.setAdapter(adapter1)
        // The threshold and the length check below both start at three characters, so a
        // two-character entry neither searches nor shows the dropdown.
        player1.setThreshold(3)
        player1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length >= 3) {
                    startSearch(s.toString())
                }
            }
        })
        // Touching clears the selection and the text, and the emptied text is too short to start a
        // search. Returning false keeps normal touch handling.
        player1.setOnTouchListener { v, event ->
            selectedPlayer1 = null
            (v as AppCompatAutoCompleteTextView).setText("")
            false
        }
        // position indexes suggestions1, so that list must match adapter1's contents.
        player1.setOnItemClickListener { parent, view, position, id ->
            selectedPlayer1 = suggestions1[position]
        }

        // The second field repeats the first field's setup against its own adapter, list and slot.
        adapter2 = NoFilterArrayAdapter(requireActivity(), suggestions2)
        player2.setAdapter(adapter2)
        player2.setThreshold(3)
        player2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length >= 3) {
                    startSearch(s.toString())
                }
            }
        })
        player2.setOnTouchListener { v, event ->
            selectedPlayer2 = null
            (v as AppCompatAutoCompleteTextView).setText("")
            false
        }
        player2.setOnItemClickListener { parent, view, position, id ->
            selectedPlayer2 = suggestions2[position]
        }
    }

    @OnClick
    fun searchClicked() {
        // Both players are required, and with either slot empty nothing is launched.
        if (selectedPlayer1 == null || selectedPlayer2 == null) {
            return
        }
        // The !! calls cannot fail here because the guard above returned when either slot was
        // null.
        MatchDetailActivity.startHeadToHead(activity, selectedPlayer1!!.id.toInt(), selectedPlayer2!!.id.toInt())
    }

    fun startSearch(query: String) {
        val loaderManager = LoaderManager.getInstance(this)
        val bundle = Bundle()
        bundle.putString("query", query)
        // Once player 1 is selected, searches are limited to that player's sex. Every selected
        // player's id is left out, so one player cannot fill both fields.
        if (selectedPlayer1 != null) {
            bundle.putString("sex", selectedPlayer1!!.sex)
        }
        // With only player 2 selected and id 9 this gives "9". With nothing selected it gives an
        // empty string, and the key is left out.
        val omitPlayers = listOfNotNull(selectedPlayer1, selectedPlayer2).joinToString(",") { it.id.toString() }
        if (omitPlayers.isNotEmpty()) {
            bundle.putString("omit_players", omitPlayers)
        }
        // The fixed loader id means each call replaces the previous search instead of running
        // beside it.
        loaderManager.restartLoader(844, bundle, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Keys that startSearch did not add come back as null and are passed to the loader as null.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<QueryPlusPlayer>> {
        val query = args?.getString("query")
        val sex = args?.getString("sex")
        val omitPlayers = args?.getString("omit_players")
        return SearchPlusPlayersLoader(context, query, sex, omitPlayers) as Loader<List<QueryPlusPlayer>>
    }

    /**
     * When the first field lacks focus, results always go to the second adapter, even if neither
     * field has focus. A copy of the data is handed over.
     */
    override fun onLoadFinished(loader: Loader<List<QueryPlusPlayer>>, data: List<QueryPlusPlayer>?) {
        if (data != null) {
            if (player1.isFocused) {
                adapter1.replaceItems(ArrayList(data))
            } else {
                adapter2.replaceItems(ArrayList(data))
            }
        }
    }

    companion object {

        const val NO_ID = 0
    }
}
