/*
 * Binds a RecyclerView list that mixes round headers with doubles match rows, choosing the row
 * type by whether an item is a DoubleMatch. onCreateViewHolder and onBindViewHolder both branch on
 * getItemViewType, so they agree on which holder class goes with which item. A match row has four
 * player lines: lines one and two hold one pair, lines three and four the other. bindMatch chooses
 * between a live-score layout and a static result layout, and it sets every view it touches on
 * each bind because holders are reused.
 */
package com.quadara.android.old.doubles.screens.tournament_detail

import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadara.android.App
import com.quadara.android.R
import com.quadara.android.databinding.ListItemMatchDoubleBinding
import com.quadara.android.livescores.domain.Winner
import com.quadara.android.livescores.presentation.view.LivescoreBinder
import com.quadara.android.old.model.DoubleMatch
import com.quadara.android.old.model.MatchHeader

class DoublesAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The hosting fragment must assign this before the RecyclerView asks for a count. It is read
     * by index, so positions follow list order.
     */
    lateinit var items: List<Any?>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // Header rows reuse SinglesAdapter's header holder and bind through its bindHeader.
            TYPE_MATCH -> return MatchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_match_double, parent, false))
            else -> return SinglesAdapter.HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_match_round_header, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The casts rely on getItemViewType, which gives TYPE_MATCH only for DoubleMatch
            // items.
            TYPE_MATCH -> bindMatch(holder as MatchViewHolder, items[position] as DoubleMatch)
            else -> (holder as SinglesAdapter.HeaderViewHolder).bindHeader(items[position] as MatchHeader)
        }
    }

    private fun bindMatch(holder: MatchViewHolder, match: DoubleMatch) {
        val binding = holder.binding

        // Lines one and two show getters 1 and 3, and lines three and four show getters 2 and 4.
        // The star and typeface code below groups the lines the same way.
        binding.txtPlayer1.text = (match.getFirst1() + " " + match.getLast1())
        binding.txtPlayer2.text = (match.getFirst3() + " " + match.getLast3())
        binding.txtPlayer3.text = (match.getFirst2() + " " + match.getLast2())
        binding.txtPlayer4.text = (match.getFirst4() + " " + match.getLast4())

        binding.txtPlayer1Country.text = match.getCountry1()
        binding.txtPlayer2Country.text = match.getCountry3()
        binding.txtPlayer3Country.text = match.getCountry2()
        binding.txtPlayer4Country.text = match.getCountry4()

        // An empty seed or the string "0" hides the seed. INVISIBLE keeps its space so the names
        // stay aligned. For example, "0" is hidden and "5" shows "5".
        if (TextUtils.isEmpty(match.getSeed1()) || java.lang.Boolean.valueOf("0" == match.getSeed1())) {
            binding.txtSeed1.visibility = View.INVISIBLE
        } else {
            binding.txtSeed1.visibility = View.VISIBLE
            binding.txtSeed1.text = match.getSeed1().toString()
        }
        // Same rule for the second pair's seed.
        if (TextUtils.isEmpty(match.getSeed2()) || java.lang.Boolean.valueOf("0" == match.getSeed2())) {
            binding.txtSeed2.visibility = View.INVISIBLE
        } else {
            binding.txtSeed2.visibility = View.VISIBLE
            binding.txtSeed2.text = match.getSeed2().toString()
        }

        // ak player 1 je v zozname sledovanych poloziek,
        if (App.instance.hasPlayer(match.getPlayer1())) {
            // nastav mu hviezdu
            binding.imgStar1.visibility = View.VISIBLE
        } else {
            // GONE on every miss clears a star left visible by an earlier bind of this holder.
            binding.imgStar1.visibility = View.GONE
        }

        // ak player 3 je v zozname sledovanych poloziek,
        if (App.instance.hasPlayer(match.getPlayer3())) {
            // nastav mu hviezdu
            binding.imgStar2.visibility = View.VISIBLE
        } else {
            binding.imgStar2.visibility = View.GONE
        }

        // ak player 2 je v zozname sledovanych poloziek,
        if (App.instance.hasPlayer(match.getPlayer2())) {
            // nastav mu hviezdu
            binding.imgStar3.visibility = View.VISIBLE
        } else {
            binding.imgStar3.visibility = View.GONE
        }

        // ak player 4 je v zozname sledovanych poloziek,
        if (App.instance.hasPlayer(match.getPlayer4())) {
            // nastav mu hviezdu
            binding.imgStar4.visibility = View.VISIBLE
        } else {
            binding.imgStar4.visibility = View.GONE
        }

        // The divider is set visible on every bind. It is dashed or a solid gray depending on the
        // match.
        binding.divider.visibility = View.VISIBLE
        if (match.isDashed) {
            binding.divider.setBackgroundResource(R.drawable.divider_dashed)
        } else {
            binding.divider.setBackgroundColor(holder.itemView.context.resources.getColor(R.color.headToHeadDividerGray))
        }

        // The live layout is used only when a livescore exists and status is not 1. A match with
        // status 1 always gets the static result, even if a livescore is attached.
        if (match.livescore != null && match.status != 1) {
            // Comments and the static result are hidden while the two live-score rows are shown.
            binding.txtComments.visibility = View.GONE
            binding.txtResult.visibility = View.GONE
            binding.livescore1.visibility = View.VISIBLE
            binding.livescore2.visibility = View.VISIBLE
            // The second flag is true when side 1 serves (serve == 1). The third is true once any
            // winner is set.
            LivescoreBinder.bindScore(binding.livescore1, match.livescore!!.player1, match.livescore!!.serve == 1, match.livescore!!.winner !== Winner.NONE)
            LivescoreBinder.bindScore(binding.livescore2, match.livescore!!.player2, match.livescore!!.serve == 2, match.livescore!!.winner !== Winner.NONE)
            // Only a FIRST winner bolds this pair, and only a SECOND winner bolds the other. With
            // no winner, all four lines stay DEFAULT.
            binding.txtPlayer1.setTypeface(if (match.livescore!!.winner === Winner.FIRST) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            // This copies the partner's typeface so both names of a pair always match.
            binding.txtPlayer2.setTypeface(binding.txtPlayer1.typeface)
            binding.txtPlayer3.setTypeface(if (match.livescore!!.winner === Winner.SECOND) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            binding.txtPlayer4.setTypeface(binding.txtPlayer3.typeface)
        } else {
            binding.txtResult.visibility = View.VISIBLE
            binding.livescore1.visibility = View.GONE
            binding.livescore2.visibility = View.GONE
            // This resets any bold left on a recycled holder by an earlier live bind.
            binding.txtPlayer1.setTypeface(Typeface.DEFAULT)
            binding.txtPlayer2.setTypeface(Typeface.DEFAULT)
            binding.txtPlayer3.setTypeface(Typeface.DEFAULT)
            binding.txtPlayer4.setTypeface(Typeface.DEFAULT)

            // The result style and background are reset first, so that only the status branches
            // below can change them.
            binding.txtResult.setTextAppearance(holder.itemView.context, R.style.TextNormal)
            binding.txtResult.setBackgroundResource(android.R.color.transparent)

            // Status 2 gets italic text on a blue background. Status 1 bolds lines one and two,
            // meaning the pair from getters 1 and 3.
            if (match.status == 2) {
                binding.txtResult.setTextAppearance(holder.itemView.context, R.style.TextNormal_Italic)
                binding.txtResult.setBackgroundResource(R.color.blueListHeader)
                val str = SpannableString(binding.txtResult.text)
                str.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.ITALIC), 0, str.length, 0)
                binding.txtResult.text = str
            } else if (match.status == 1) {
                binding.txtResult.setTextAppearance(holder.itemView.context, R.style.TextNormal)
                // The bold is added as a span over the names already set above, so it lasts until
                // the next bind sets new text.
                val str1 = SpannableString(binding.txtPlayer1.text)
                str1.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 0, str1.length, 0)
                binding.txtPlayer1.text = str1
                val str2 = SpannableString(binding.txtPlayer2.text)
                str2.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 0, str2.length, 0)
                binding.txtPlayer2.text = str2
            }

            // ak je match pre BYE playera, skry mu skore
            if (match.getPlayer2() == 99999999) {
                // No result is shown when the second player id equals the sentinel checked above.
                binding.txtResult.visibility = View.GONE
            } else {
                binding.txtResult.visibility = View.VISIBLE
                binding.txtResult.text = match.getResult()
            }

            // pozri, ci ma pocet komentarov. Ak je pocet nenulovy,
            if (match.getComments_count() > 0) {
                // nastav zobrazovaci text a visibility
                binding.txtComments.text = match.getComments_count().toString()
                // This shows the count as digits, for example 3 becomes "3". Zero or a negative
                // count hides the view.
                binding.txtComments.visibility = View.VISIBLE
            } else {
                binding.txtComments.visibility = View.GONE
            }
        }
    }

    /**
     * Any item that is not a DoubleMatch, null included, is treated as a header. So every
     * non-match item must be a MatchHeader, or the bind cast fails.
     */
    override fun getItemViewType(position: Int)
            = if (items[position] is DoubleMatch) TYPE_MATCH else TYPE_HEADER

    override fun getItemCount() = items.size

    class MatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is created once per holder and reused on each rebind.
         */
        val binding = ListItemMatchDoubleBinding.bind(view)
    }

    /**
     * These values must stay distinct, because the RecyclerView pools holders by them.
     */
    companion object {
        private val TYPE_MATCH = 0
        private val TYPE_HEADER = 1
    }

}
