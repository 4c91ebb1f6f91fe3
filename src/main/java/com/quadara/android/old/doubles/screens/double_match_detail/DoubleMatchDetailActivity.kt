/*
 * Shows the detail screen of one doubles match as a list: the first row is a match header, and the
 * rows after it are highlight groups. The activity reads the match id from its launching intent,
 * gives it to its presenter, and calls loadData and initLivescoreListening on the presenter. The
 * inner adapter keeps match, highlightGroups and livescore, and renders whatever those fields hold
 * when rows are bound. The header binder shows either a live score or a static result, based on
 * livescore and match.status, and also sets emotion, seed, star and start-time details.
 */
package com.quadara.android.old.doubles.screens.double_match_detail

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quadara.android.App
import com.quadara.android.R
import com.quadara.android.databinding.HeaderDoubleMatchDetailBinding
import com.quadara.android.livescores.domain.Livescore
import com.quadara.android.livescores.domain.Winner
import com.quadara.android.livescores.presentation.view.LivescoreBinder
import com.quadara.android.old.model.DoubleMatchDetail
import com.quadara.android.old.model.Emotion
import com.quadara.android.old.model.MatchHighlightGroup
import com.quadara.android.old.model.Round
import com.quadara.android.shared.presentation.base.activity.BaseNucleusMenuActivity
import nucleus.factory.RequiresPresenter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlinx.coroutines.launch

/**
 * Activity whose presenter comes from the annotation; it owns the list, the progress view and the
 * floating button, and feeds rows through DetailAdapter.
 */
@RequiresPresenter(value = DoubleMatchDetailPresenter::class)
class DoubleMatchDetailActivity : BaseNucleusMenuActivity<DoubleMatchDetailPresenter>(), IMatchDetailView {
    /**
     * Bound by ButterKnife in onCreate and shown opposite to the list by showProgress.
     */
    @JvmField
    @BindView(R.id.progressBar)
    var progress: View? = null

    /**
     * Bound by ButterKnife; onCreate and showProgress dereference it with !!, so it must exist in
     * R.layout.fragment_list.
     */
    @JvmField
    @BindView(android.R.id.list)
    var recyclerView: RecyclerView? = null

    /**
     * Given a black tint, an icon and a DetailActionClickListener with index 4 in onCreate.
     */
    @JvmField
    @BindView(R.id.fab)
    var fab: FloatingActionButton? = null

    /**
     * Created in onCreate after the presenter calls, so anything that touches it must run after
     * onCreate has reached that line.
     */
    lateinit var adapter: DetailAdapter

    /**
     * Order matters here: the content view must be set before ButterKnife.bind, and bind must run
     * before any of the !! field accesses below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOwnContentView(R.layout.fragment_list)
        ButterKnife.bind(this)
        recyclerView!!.keepScreenOn = true
        setTitle(R.string.matchDetail)
        // These steps run only when there is no saved state, so a recreated activity neither
        // reloads data nor launches a second initLivescoreListening.
        if (savedInstanceState == null) {
            val p = presenter
            val args = intent.extras
            // getInt returns 0 when MATCH_ID is missing from the extras; args!! fails if the
            // intent has no extras at all.
            p!!.matchId = args!!.getInt(MATCH_ID)
            p.loadData()
            // The listening call runs inside presenterScope, so its lifetime follows that scope
            // rather than this activity.
            p.presenterScope.launch { p.initLivescoreListening() }
        }
        adapter = DetailAdapter()
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.adapter = adapter
        fab!!.visibility = View.VISIBLE
        fab!!.setSupportBackgroundTintList(ColorStateList.valueOf(Color.BLACK))
        fab!!.setImageResource(R.drawable.ic_fab_tournament)
        // The floating button shares DetailActionClickListener with the emotion tiles, but
        // receives the activity and index 4 instead of a holder and indices 0 to 3.
        fab!!.setOnClickListener(DetailActionClickListener(this, 4))
    }

    /**
     * Progress and list are switched to opposite visibility. A random progress text is set only
     * when showing, so hiding leaves the last text in place.
     */
    override fun showProgress(show: Boolean) {
        progress!!.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            setRandomProgressText(findViewById<View>(R.id.textRandom) as TextView)
        }
        recyclerView!!.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun refresh() {}

    /**
     * Row layout: position 0 is the match header whenever match is set, and highlight group n sits
     * at position n + 1. With a match and 3 groups, the count is 4 and the groups fill positions 1
     * to 3.
     */
    inner class DetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @JvmField val activity = this@DoubleMatchDetailActivity
        var match: DoubleMatchDetail? = null
        var highlightGroups: List<MatchHighlightGroup>? = null
        var livescore: Livescore? = null

        /**
         * Header rows use view binding through MatchViewHolder. Highlight rows are bound with
         * ButterKnife here, once per holder, so onBindViewHolder can use their fields directly.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == TYPE_MATCH) {
                val rowItem = LayoutInflater.from(parent.context).inflate(R.layout.header_double_match_detail, parent, false)
                return MatchViewHolder(rowItem)
            }
            val rowItem = LayoutInflater.from(parent.context).inflate(R.layout.list_item_highlight_group, parent, false)
            val highlightViewHolder = HighlightViewHolder(rowItem)
            ButterKnife.bind(highlightViewHolder, rowItem)
            return highlightViewHolder
        }

        override fun getItemViewType(position: Int): Int {
            return if (match != null && position == 0) TYPE_MATCH else TYPE_HIGHLIGHT_GROUP
        }

        /**
         * Each bind rewrites every view it touches, such as texts, icons and visibilities, so a
         * reused holder shows nothing stale from its previous bind.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewType = getItemViewType(position)
            if (viewType == TYPE_MATCH) {
                val matchViewHolder = holder as MatchViewHolder
                val match = this.match
                val livescore = this.livescore
                val binding = matchViewHolder.binding
                // Index 0 is team 1 and index 1 is team 2; the result row below uses index 2.
                val rowClickListener = MatchRowClickListener(matchViewHolder, match, 0)
                binding.layoutTeam1.setOnClickListener(rowClickListener)
                val rowClickListener2 = MatchRowClickListener(matchViewHolder, match, 1)
                binding.layoutTeam2.setOnClickListener(rowClickListener2)
                // Player fields are crossed: textPlayer1 and textPlayer2 show last1 and last3
                // (team 1), and textPlayer3 and textPlayer4 show last2 and last4 (team 2).
                val name1Text = match!!.last1
                val text1 = binding.textPlayer1
                text1.text = name1Text
                val name3Text = match.last3
                val text2 = binding.textPlayer2
                text2.text = name3Text
                val name2Text = match.last2
                val text3 = binding.textPlayer3
                text3.text = name2Text
                val name4Text = match.last4
                val text4 = binding.textPlayer4
                text4.text = name4Text
                // Country is appended after the name has just been set, so rebinding does not
                // stack suffixes.
                appendCountry(text1, match.country1)
                appendCountry(text2, match.country3)
                appendCountry(text3, match.country2)
                appendCountry(text4, match.country4)

                // Stars mark players known to the app; with a seed shown, the first player's star moves to the second slot
                var hasSeeds = false
                // A seed that is empty, null or "0" counts as absent, and its seed view is hidden.
                if (TextUtils.isEmpty(match.seed1) || "0" == match.seed1) {
                    binding.textTeam1Seed.visibility = View.INVISIBLE
                } else {
                    binding.textTeam1Seed.text = match.seed1.toString()
                    hasSeeds = true
                }
                val hasPlayer1 = App.instance.hasPlayer(match.player1)
                val hasPlayer3 = App.instance.hasPlayer(match.player3)
                // Example for team 1: with no seed, star 1 follows player1 and star 2 follows
                // player3. With a seed, star 1 is hidden and star 2 shows if either player is
                // known.
                if (!hasSeeds && hasPlayer1)
                    binding.imgStar1.visibility = View.VISIBLE
                else
                    binding.imgStar1.visibility = View.INVISIBLE
                if (hasPlayer3 || hasSeeds && hasPlayer1) {
                    binding.imgStar2.visibility = View.VISIBLE
                } else {
                    binding.imgStar2.visibility = View.INVISIBLE
                }
                var hasSeeds2 = false
                if (TextUtils.isEmpty(match.seed2) || "0" == match.seed2) {
                    binding.textTeam2Seed.visibility = View.INVISIBLE
                } else {
                    binding.textTeam2Seed.text = match.seed2.toString()
                    hasSeeds2 = true
                }
                val hasPlayer2 = App.instance.hasPlayer(match.player2)
                val hasPlayer4 = App.instance.hasPlayer(match.player4)
                // Same star rule as team 1, applied to players 2 and 4 and seed2.
                if (!hasSeeds2 && hasPlayer2)
                    binding.imgStar3.visibility = View.VISIBLE
                else
                    binding.imgStar3.visibility = View.INVISIBLE
                if (hasPlayer4 || hasSeeds2 && hasPlayer2) {
                    binding.imgStar4.visibility = View.VISIBLE
                } else {
                    binding.imgStar4.visibility = View.INVISIBLE
                }
                // Resets both team 1 names to the normal large style; the status 1 branch further
                // down may bold them again.
                text1.setTextAppearance(holder.itemView.context, R.style.TextLarge)
                text2.setTextAppearance(holder.itemView.context, R.style.TextLarge)
                // Round id is mapped to a string resource and resolved through the activity.
                val roundStringResId = Round.getStringResourceById(match.round)
                val roundName = this@DoubleMatchDetailActivity.getString(roundStringResId)
                val textRoundName = binding.textRoundName
                textRoundName.text = roundName
                val roundPointsText = match.theoreticPoints
                val textRoundPoints = binding.textRoundPoints
                textRoundPoints.text = roundPointsText
                // Rounds above 7 get a light tile with black text, and the rest get a blue tile
                // with white text. In both cases the round name is bolded with a span over its
                // full length.
                if (match.round > 7) {
                    binding.layoutRoundHeader.setBackgroundResource(R.drawable.bgr_light_blue_tile)
                    textRoundName.setTextAppearance(holder.itemView.context, R.style.TextNormal_Black_Bold)
                    textRoundPoints.setTextAppearance(holder.itemView.context, R.style.TextNormal_Black)
                    val spannableString = SpannableString(textRoundName.text)
                    spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.length, 0)
                    textRoundName.text = spannableString
                } else {
                    binding.layoutRoundHeader.setBackgroundResource(R.drawable.bgr_blue_tile)
                    textRoundName.setTextAppearance(holder.itemView.context, R.style.TextNormal_White_Bold)
                    textRoundPoints.setTextAppearance(holder.itemView.context, R.style.TextNormal_White)
                    val spannableString = SpannableString(textRoundName.text)
                    spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.length, 0)
                    textRoundName.text = spannableString
                }
                binding.textLoveCount.text = match.loves.toString()
                binding.textUpsCount.text = match.ups.toString()
                binding.textDownsCount.text = match.downs.toString()
                binding.textKillerCount.text = match.wows.toString()

                // Every tile background and icon is reset to its unpressed state first, so a
                // reused header loses a previously pressed icon before the current emotion is
                // applied.
                val layoutLove = binding.layoutLove
                layoutLove.setBackgroundResource(R.drawable.bgr_emotion)
                val layoutUps = binding.layoutUps
                layoutUps.setBackgroundResource(R.drawable.bgr_emotion)
                val layoutNotGood = binding.layoutNotGood
                layoutNotGood.setBackgroundResource(R.drawable.bgr_emotion)
                val layoutKiller = binding.layoutKiller
                layoutKiller.setBackgroundResource(R.drawable.bgr_emotion)
                val imgHeart = binding.imgHeart
                imgHeart.setImageResource(R.drawable.icon_heart)
                val imgUp = binding.imgUp
                imgUp.setImageResource(R.drawable.icon_up)
                val imgDown = binding.imgDown
                imgDown.setImageResource(R.drawable.icon_down)
                val imgSkull = binding.imgSkull
                imgSkull.setImageResource(R.drawable.icon_skull)
                when (match.user_emotion) {
                    Emotion.LOVE -> imgHeart.setImageResource(R.drawable.icon_heart_pressed)
                    Emotion.UPS -> imgUp.setImageResource(R.drawable.icon_up_pressed)
                    Emotion.DOWNS -> imgDown.setImageResource(R.drawable.icon_down_pressed)
                    Emotion.KILLER -> imgSkull.setImageResource(R.drawable.icon_skull_pressed)
                    else -> {
                    }
                }

                // Indices 0 to 3 follow the tile order: love, ups, not good, killer.
                layoutLove.setOnClickListener(DetailActionClickListener(matchViewHolder, 0))
                layoutUps.setOnClickListener(DetailActionClickListener(matchViewHolder, 1))
                layoutNotGood.setOnClickListener(DetailActionClickListener(matchViewHolder, 2))
                layoutKiller.setOnClickListener(DetailActionClickListener(matchViewHolder, 3))

                val textDate = binding.textDate
                // Hidden by default. It becomes visible only for a status 0 match with a positive
                // planned time that falls on today or tomorrow.
                textDate.visibility = View.GONE
                if (match.status == 0 && match.planned_utc > 0L) {
                    // planned_utc is in seconds and Date expects milliseconds; for example,
                    // 1700000000 becomes 1700000000000.
                    val matchDate = Date(match.planned_utc * 1000L)
                    val today = Calendar.getInstance()
                    val tomorrow = GregorianCalendar()
                    tomorrow.time = matchDate
                    // Formats the time as 24-hour hours and minutes, so the text reads like the
                    // today string followed by 18:30.
                    val dateFormat: DateFormat = SimpleDateFormat("HH:mm")
                    // Year and day of year are compared, in the device's default time zone. For
                    // any day other than today or tomorrow the date stays hidden.
                    if (tomorrow[Calendar.YEAR] == today[Calendar.YEAR] && tomorrow[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR]) {
                        textDate.visibility = View.VISIBLE
                        textDate.text = "${getString(R.string.today)} ${dateFormat.format(matchDate)}"
                    }

                    // The today check must run before this add, because add mutates today in
                    // place. Calendar rolls the year, so on day 365 of a non-leap year, a match on
                    // day 1 of the next year shows as tomorrow.
                    today.add(Calendar.DAY_OF_YEAR, 1)
                    if (tomorrow[Calendar.YEAR] == today[Calendar.YEAR] && tomorrow[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR]) {
                        textDate.visibility = View.VISIBLE
                        textDate.text = "${getString(R.string.tomorrow)} ${dateFormat.format(matchDate)}"
                    }
                }

                val imgArrow2 = binding.imgArrow2
                val imgArrow = binding.imgArrow
                val livescoreLayout2 = binding.livescorePlayer2
                val livescoreLayout1 = binding.livescorePlayer1
                val footer = binding.livescoreFooter
                val layoutResult = binding.layoutResult
                // A live score replaces the result only when one exists and status is not 1.
                // Otherwise the result layout and arrows are shown.
                if (livescore != null && match.status != 1) {
                    // Show livescores
                    layoutResult.visibility = View.GONE
                    imgArrow.visibility = View.GONE
                    imgArrow2.visibility = View.GONE
                    livescoreLayout1.visibility = View.VISIBLE
                    livescoreLayout2.visibility = View.VISIBLE
                    footer.root.visibility = View.VISIBLE
                    footer.message.text = livescore.message
                    footer.time.text = livescore.matchTime
                    // Serve value 1 or 2 marks which side serves; any other value gives neither
                    // side the serve.
                    val serve = livescore.serve
                    val hasServe1 = serve == 1
                    val winner = livescore.winner
                    // The last argument is true whenever livescore.winner is anything other than
                    // Winner.NONE.
                    LivescoreBinder.bindScore(livescoreLayout1, livescore.player1, hasServe1, winner != Winner.NONE)
                    val hasServe2 = serve == 2
                    LivescoreBinder.bindScore(livescoreLayout2, livescore.player2, hasServe2, winner != Winner.NONE)
                    // Team 1 names (text1, text2) and team 2 names (text3, text4) share one
                    // typeface per team, bold only for the winning side.
                    text1.typeface = if (winner == Winner.FIRST) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    text2.typeface = text1.typeface
                    text3.typeface = if (winner == Winner.SECOND) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    text4.typeface = text3.typeface
                } else {
                    layoutResult.visibility = View.VISIBLE
                    imgArrow.visibility = View.VISIBLE
                    imgArrow2.visibility = View.VISIBLE
                    livescoreLayout1.visibility = View.GONE
                    livescoreLayout2.visibility = View.GONE
                    footer.root.visibility = View.GONE
                    val textResult = binding.textResult
                    // Result text starts at the large style with a transparent selector background
                    // before the status-specific changes.
                    textResult.setTextAppearance(matchViewHolder.itemView.context, R.style.TextLarge)
                    textResult.setBackgroundResource(R.drawable.bgr_default_selector_transparent)
                    // Status 2 gets an italic style, an italic span over the current text and a
                    // blue header background.
                    if (match.status == 2) {
                        textResult.setTextAppearance(
                            matchViewHolder.itemView.context,
                            R.style.TextLarge_Italic
                        )
                        val spannableString = SpannableString(textResult.text)
                        spannableString.setSpan(StyleSpan(Typeface.ITALIC), 0, spannableString.length, 0)
                        textResult.text = spannableString
                        layoutResult.setBackgroundResource(R.color.blueListHeader)
                    } else if (match.status == 1) {
                        text1.setTextAppearance(matchViewHolder.itemView.context, R.style.TextLarge_Bold)
                        text2.setTextAppearance(matchViewHolder.itemView.context, R.style.TextLarge_Bold)
                        val spannableString = SpannableString(text1.text)
                        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.length, 0)
                        text1.text = spannableString
                        val spannableString2 = SpannableString(text2.text)
                        spannableString2.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString2.length, 0)
                        text2.text = spannableString2
                    }
                    textResult.text = match.result
                    // The result row reuses MatchRowClickListener with index 2.
                    layoutResult.setOnClickListener(MatchRowClickListener(matchViewHolder, match, 2))
                }
            } else {
                val highlightViewHolder = holder as HighlightViewHolder
                // Offset by one because position 0 holds the header.
                val group = highlightGroups!![position - 1]
                highlightViewHolder.mTxtGroupName!!.text = group.title
                // Only groups with a non-zero id show the arrow and get a click listener, which
                // does nothing. Id 0 hides the arrow but keeps its space.
                if (group.id != 0L) {
                    highlightViewHolder.mLayoutTitle!!.setOnClickListener(View.OnClickListener { })
                    highlightViewHolder.mArrow!!.visibility = View.VISIBLE
                } else highlightViewHolder.mArrow!!.visibility = View.INVISIBLE
                val highlights = group.items
                val layoutInfo = highlightViewHolder.mLayoutInfo
                // Clears rows from a previous bind; without this, a recycled holder would
                // accumulate highlight views.
                layoutInfo!!.removeAllViews()
                val inflater = LayoutInflater.from(highlightViewHolder.itemView.context)
                for (info in highlights) {
                    // Inflated against layoutInfo for layout params but not attached, so addView
                    // below adds each row exactly once.
                    val view = inflater.inflate(R.layout.view_highlight, layoutInfo, false)
                    val txtSymbol = view.findViewById<View>(R.id.txt_symbol) as TextView
                    val txtMessage = view.findViewById<View>(R.id.txt_message) as TextView
                    txtSymbol.text = info.symbol
                    txtMessage.text = info.text
                    layoutInfo.addView(view)
                }
            }
        }

        /**
         * Counts one row for a non-null match plus one per highlight group. Both null gives 0, and
         * a match with no groups gives 1.
         */
        override fun getItemCount(): Int {
            var count = 0
            if (match != null) count++
            if (highlightGroups != null) count += highlightGroups!!.size
            return count
        }

        /**
         * Header holder; its binding comes from HeaderDoubleMatchDetailBinding and is bound once,
         * when the holder is created.
         */
        inner class MatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            @JvmField val adapter = this@DetailAdapter
            val binding: HeaderDoubleMatchDetailBinding = HeaderDoubleMatchDetailBinding.bind(itemView)
        }

        /**
         * Fields stay null until onCreateViewHolder calls ButterKnife.bind on the holder.
         */
        inner class HighlightViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            @JvmField
            @BindView(R.id.txt_group_name)
            var mTxtGroupName: TextView? = null

            @JvmField
            @BindView(R.id.layout_highlights)
            var mLayoutInfo: LinearLayout? = null

            @JvmField
            @BindView(R.id.layout_group_title)
            var mLayoutTitle: View? = null

            @JvmField
            @BindView(R.id.img_arrow)
            var mArrow: View? = null
        }
    }

    companion object {
        /**
         * Extra key written by createIntent and read with getInt in onCreate.
         */
        const val MATCH_ID = "match_id"
        const val DEFAULT_ID = 0
        /**
         * View type ids returned by getItemViewType and checked in onCreateViewHolder and
         * onBindViewHolder.
         */
        const val TYPE_MATCH = 0
        const val TYPE_HIGHLIGHT_GROUP = 1

        @JvmStatic
        fun createIntent(id: Int, from: Context): Intent {
            // Stores the id under MATCH_ID; onCreate reads it back only when the activity starts
            // without saved state.
            return Intent(from, DoubleMatchDetailActivity::class.java).putExtra(MATCH_ID, id)
        }

        // Appends the country in a small font after the player's name
        @JvmStatic
        fun appendCountry(view: TextView, country: String?) {
            // Prefixes the country with two spaces. A null country yields the text "  null"
            // through Kotlin's string template.
            val builder = SpannableStringBuilder.valueOf("  $country")
            // 14 is in density-independent units because of the true flag. The span covers the
            // whole appended piece, so the name before it keeps its own size.
            builder.setSpan(AbsoluteSizeSpan(14, true), 0, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            view.append(builder)
        }
    }
}
