/*
 * Lets the user pick up to four players in autocomplete fields, then opens the doubles
 * head-to-head screen with their ids. Each field has its own adapter, suggestion list and
 * selected-player slot. Typing three or more characters calls startSearch, which restarts one
 * shared loader with the query and the ids already chosen. onLoadFinished hands the results to
 * whichever field has focus, and tapping a suggestion stores it in that field's slot.
 * searchClicked goes ahead only once slot 1 or 3 and slot 2 or 4 are filled.
 */
package com.quadara.android.head2head

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView

import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader

import butterknife.ButterKnife
import butterknife.OnClick

import com.quadara.android.R
import com.quadara.android.head2head.model.QueryPlusPlayer

class Head2HeadDoubleSearchFragment : Fragment(), LoaderManager.LoaderCallbacks<List<QueryPlusPlayer>> {

    /**
     * These are lateinit, so reading any of them before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var player1: AutoCompleteTextView
    lateinit var player2: AutoCompleteTextView
    lateinit var player3: AutoCompleteTextView
    lateinit var player4: AutoCompleteTextView

    /**
     * Created in onViewCreated, each over the suggestion list with the same number.
     */
    lateinit var adapter1: NoFilterArrayAdapter<QueryPlusPlayer>
    lateinit var adapter2: NoFilterArrayAdapter<QueryPlusPlayer>
    lateinit var adapter3: NoFilterArrayAdapter<QueryPlusPlayer>
    lateinit var adapter4: NoFilterArrayAdapter<QueryPlusPlayer>

    /**
     * These back the adapters, and item clicks index into them, so each must hold the same items
     * in the same order as its dropdown shows.
     */
    val suggestions1 = ArrayList<QueryPlusPlayer>()
    val suggestions2 = ArrayList<QueryPlusPlayer>()
    val suggestions3 = ArrayList<QueryPlusPlayer>()
    val suggestions4 = ArrayList<QueryPlusPlayer>()
    /**
     * Each slot is null until a suggestion is tapped and goes back to null whenever its field is
     * touched. The slots feed both the omit list in startSearch and the launch check in
     * searchClicked.
     */
    var selectedPlayer1: QueryPlusPlayer? = null
    var selectedPlayer2: QueryPlusPlayer? = null
    var selectedPlayer3: QueryPlusPlayer? = null
    var selectedPlayer4: QueryPlusPlayer? = null

    /**
     * Nothing is released here, so the adapters keep the last list they were given.
     */
    override fun onLoaderReset(loader: Loader<List<QueryPlusPlayer>>) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_head_2_head_double_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the adapter setup below, which uses player1 to player4.
        ButterKnife.bind(this, view)
        adapter1 = NoFilterArrayAdapter(requireActivity(), suggestions1)
        player1.setAdapter(adapter1)
        // Threshold 3 matches the length check in afterTextChanged, so the dropdown and the search
        // both start at the third character: "Nad" searches, "Na" does not.
        player1.setThreshold(3)
        player1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p1: CharSequence?, p2: Int, p3: Int, p4: Int) {}
            override fun onTextChanged(p1: CharSequence?, p2: Int, p3: Int, p4: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.length >= 3) {
                    // This runs on every edit once the text has at least three characters. Each
                    // call restarts the loader, so only the latest query's results arrive.
                    startSearch(editable.toString())
                }
            }
        })
        // Each touch wipes the chosen player and the text. setText("") also reaches
        // afterTextChanged, but length 0 stops a search there. Returning false lets the field
        // still handle the touch normally.
        player1.setOnTouchListener { view, _ ->
            selectedPlayer1 = null
            (view as AutoCompleteTextView).setText("")
            false
        }
        // pos indexes suggestions1, so this is correct only while that list matches what adapter1
        // shows.
        player1.setOnItemClickListener { _, _, pos, _ ->
            selectedPlayer1 = suggestions1[pos]
        }

        // Fields 2 to 4 repeat field 1's setup, each against its own adapter, list and slot.
        adapter2 = NoFilterArrayAdapter(requireActivity(), suggestions2)
        player2.setAdapter(adapter2)
        player2.setThreshold(3)
        player2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p1: CharSequence?, p2: Int, p3: Int, p4: Int) {}
            override fun onTextChanged(p1: CharSequence?, p2: Int, p3: Int, p4: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.length >= 3) {
                    startSearch(editable.toString())
                }
            }
        })
        player2.setOnTouchListener { view, _ ->
            selectedPlayer2 = null
            (view as AutoCompleteTextView).setText("")
            false
        }
        player2.setOnItemClickListener { _, _, pos, _ ->
            selectedPlayer2 = suggestions2[pos]
        }

        adapter3 = NoFilterArrayAdapter(requireActivity(), suggestions3)
        player3.setAdapter(adapter3)
        player3.setThreshold(3)
        player3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p1: CharSequence?, p2: Int, p3: Int, p4: Int) {}
            override fun onTextChanged(p1: CharSequence?, p2: Int, p3: Int, p4: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.length >= 3) {
                    startSearch(editable.toString())
                }
            }
        })
        player3.setOnTouchListener { view, _ ->
            selectedPlayer3 = null
            (view as AutoCompleteTextView).setText("")
            false
        }
        player3.setOnItemClickListener { _, _, pos, _ ->
            selectedPlayer3 = suggestions3[pos]
        }

        adapter4 = NoFilterArrayAdapter(requireActivity(), suggestions4)
        player4.setAdapter(adapter4)
        player4.setThreshold(3)
        player4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p1: CharSequence?, p2: Int, p3: Int, p4: Int) {}
            override fun onTextChanged(p1: CharSequence?, p2: Int, p3: Int, p4: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.length >= 3) {
                    startSearch(editable.toString())
                }
            }
        })
        player4.setOnTouchListener { view, _ ->
            selectedPlayer4 = null
            (view as AutoCompleteTextView).setText("")
            false
        }
        player4.setOnItemClickListener { _, _, pos, _ ->
            selectedPlayer4 = suggestions4[pos]
        }
    }

    @OnClick
    fun searchClicked() {
        // At least one of slots 1 and 3 and one of slots 2 and 4 must be set. With slots 1 and 4
        // filled the screen launches; with slots 1 and 3 alone nothing happens.
        if ((selectedPlayer1 != null || selectedPlayer3 != null)
                && (selectedPlayer2 != null || selectedPlayer4 != null)
        ) {
            // Each id is converted with toInt, and a slot that is not filled yields a null extra.
            startActivity(Intent(requireActivity(), DoublesH2HExtendedActivity::class.java)
                    .putExtra("player_1", selectedPlayer1?.id?.toInt())
                    .putExtra("player_2", selectedPlayer2?.id?.toInt())
                    .putExtra("player_3", selectedPlayer3?.id?.toInt())
                    .putExtra("player_4", selectedPlayer4?.id?.toInt())
            )
        }
    }

    fun startSearch(query: String) {
        val loaderManager = LoaderManager.getInstance(this)
        val bundle = Bundle()
        bundle.putString("query", query)
        // append
        var players = ""
        // Ids are joined in slot order, with a comma only between them: slots 2 and 4 holding ids
        // 7 and 31 give "7,31".
        if (selectedPlayer1 != null) {
            players += selectedPlayer1!!.id
        }
        if (selectedPlayer2 != null) {
            players += if (players.isNotEmpty()) "," else ""
            players += selectedPlayer2!!.id
        }
        if (selectedPlayer3 != null) {
            players += if (players.isNotEmpty()) "," else ""
            players += selectedPlayer3!!.id
        }
        if (selectedPlayer4 != null) {
            players += if (players.isNotEmpty()) "," else ""
            players += selectedPlayer4!!.id
        }

        // The id list is sent whenever any slot is selected, so picked players are omitted.
        if (players.isNotEmpty()) {
            bundle.putString("omit_players", players)
        }
        // Every call uses the same loader id, so restartLoader drops any running search and starts
        // a fresh one with these args.
        loaderManager.restartLoader(844, bundle, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Any key missing from args becomes null, and null args turns all three values into null.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<QueryPlusPlayer>> {
        val query = args?.getString("query")
        val sex = args?.getString("sex")
        val omitPlayers = args?.getString("omit_players")
        return SearchPlusPlayersLoader(context, query, sex, omitPlayers) as Loader<List<QueryPlusPlayer>>
    }

    /**
     * Results go only to the focused field's adapter, and if no field has focus the data is
     * dropped. A copy is passed so the adapter does not share the loader's list.
     */
    override fun onLoadFinished(loader: Loader<List<QueryPlusPlayer>>, data: List<QueryPlusPlayer>?) {
        if (data != null) {
            if (player1.isFocused) {
                adapter1.replaceItems(ArrayList(data))
            } else if (player2.isFocused) {
                adapter2.replaceItems(ArrayList(data))
            } else if (player3.isFocused) {
                adapter3.replaceItems(ArrayList(data))
            } else if (player4.isFocused) {
                adapter4.replaceItems(ArrayList(data))
            }
        }
    }

    companion object {

        const val NO_ID = 0
    }
}
