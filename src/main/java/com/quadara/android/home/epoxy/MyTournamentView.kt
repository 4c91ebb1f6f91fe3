/*
 * Renders one tournament row with a title of level, city and country, a subtitle of prize money,
 * surface name and an optional indoor tag, and a week label. It also builds two styled lines
 * listing the singles and doubles players. The layout is inflated and bound once in init, and
 * setMyTournament refills every view each time the row is bound. appendPlayers builds the player
 * lines, giving each player a grey round shortcut and striking through the names of players who
 * lost. The doubles line stays hidden unless the tournament has a doubles map.
 */
package com.quadara.android.home.epoxy

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.quadara.android.R
import com.quadara.android.databinding.ListItemMyTournamentBinding
import com.quadara.android.home.data.MyTournament
import com.quadara.android.home.data.Player
import com.quadara.android.old.model.Round
import com.quadara.android.old.model.Surface

class MyTournamentView(context: Context) : FrameLayout(context, null, defaultValue) {
    val binding: ListItemMyTournamentBinding
    fun setMyTournament(tournament: MyTournament) {
        binding.textTitle.text = String.format(
            "%s %s, %s",
            tournament.level,
            tournament.city,
            tournament.country
        )
        // The !! on surface and indoor throws if either is null. The indoor tag is added only when
        // the value is above zero, so indoor 1 gives "<prize>, <surface>, <indoor>" and indoor 0
        // gives "<prize>, <surface>".
        var details = StringBuilder()
            .append("${tournament.prize_money}, ")
            .append(Surface.getNameById(tournament.surface?.toInt()!!, context))
            .append(if (tournament.indoor!!.toInt() > 0) ", ".plus(context.getString(R.string.indoor)) else "")
            .toString()
        binding.textSubtitle.text = details

        var weekLabel = ""
        // Only week values -1, 0 and 1 map to a label. Any other value leaves weekLabel empty,
        // which blanks the points view.
        when (tournament.week) {
            -1 -> {
                //last
                weekLabel = context.getString(R.string.lastWeek)
            }
            0 -> {
                //this
                weekLabel = context.getString(R.string.thisWeek)
            }
            1 -> {
                //next
                weekLabel = context.getString(R.string.nextWeek)
            }
        }
        binding.textPoints.text = weekLabel
        // main draw (singles)
        val singlesBuilder = SpannableStringBuilder()
        // The bold span covers only the label text appended here, so the player entries added
        // later are not bold.
        singlesBuilder.append(
            context.getString(R.string.tournamentDetail_singles) + ": ",
            StyleSpan(Typeface.BOLD),
            0
        )
        var singlesDraw = tournament.singles
        // When singles is null, let returns null and the view's text is cleared, so even the bold
        // label is not shown.
        binding.textSingles.text = singlesDraw?.let {
            appendPlayers(
                builder = singlesBuilder,
                map = it
            )
            singlesBuilder
        }
        // doubles
        val doublesBuilder = SpannableStringBuilder()
        doublesBuilder.append(
            context.getString(R.string.tournamentDetail_doubles) + ": ",
            StyleSpan(Typeface.BOLD),
            0
        )
        var doublesDraw = tournament.doubles
        // The view is reset to GONE on every bind because Epoxy reuses row views. Without this
        // reset, a previous tournament's doubles line could stay visible.
        binding.textDoubles.visibility = View.GONE
        binding.textDoubles.text = doublesDraw?.let {
            // Only made visible when a doubles draw exists; otherwise it stays hidden.
            binding.textDoubles.visibility = View.VISIBLE
            appendPlayers(builder = doublesBuilder, map = it)
            doublesBuilder
        }
    }

    fun setOnClick(function: (() -> Unit)?) {
        // Passing null removes the listener, so a reused row keeps no stale click handler.
        if (function == null) setOnClickListener(null) else setOnClickListener { function() }
    }

    companion object {
        const val defaultValue = 0

        /**
         * Walks the map in its iteration order and appends "<round> <name>" for each player.
         * Entries are separated by ", " and the last one ends with a single space. For example,
         * two players where the second lost give "<r1> A, <r2> B " with only B struck through.
         */
        fun appendPlayers(builder: SpannableStringBuilder, map: Map<String, Player>) {
            val iterator = map.entries.iterator()
            while (iterator.hasNext()) {
                val player = iterator.next().value
                val roundShortcut = Round.getTournamentShortcutById(player.round.toInt()) + " "
                // startIndex is taken before the append, so the grey span covers exactly the
                // shortcut and its trailing space.
                var startIndex = builder.length
                builder.append(roundShortcut)
                builder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#555555")),
                    startIndex,
                    builder.length,
                    0
                )

                // Append the name, struck through if the player lost.
                val hasNext = iterator.hasNext()
                val separator = if (hasNext) ", " else " "
                val name = String.format("%s%s", player.name, separator)
                startIndex = builder.length
                builder.append(name)
                if (player.lost > 0) {
                    // The span ends before the separator, so the strikethrough covers only the
                    // name and not the comma or space.
                    builder.setSpan(StrikethroughSpan(), startIndex, builder.length - separator.length, 0)
                }
            }
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.list_item_my_tournament, this, false)
        addView(view)
        binding = ListItemMyTournamentBinding.bind(view)
    }
}
