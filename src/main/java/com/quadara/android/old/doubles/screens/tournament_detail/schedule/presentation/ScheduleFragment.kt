/*
 * Shows a tournament's schedule one day at a time by turning each view model state into a day
 * switcher, an Epoxy list, a loading bar, an error panel and a floating button. Injection in
 * onCreate must come before viewModel is first read, because the view model's factory comes from
 * that injection. Each state emission first hides the switcher, the printable-link menu item and
 * the button, then shows only what that state supports. The menu item is captured in
 * onCreateOptionsMenu, and its visibility is set both there and on each emission, so it ends up
 * right whichever of the two happens first. Tapping a match opens a detail screen chosen by
 * whether the match is doubles.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import app.schedule.listeners.ScheduleActionClickListener
import app.schedule.listeners.ScheduleDayClickListener
import com.quadara.android.App
import com.quadara.android.R
import com.quadara.android.databinding.FragmentScheduleBinding
import com.quadara.android.matchdetail.presentation.MatchDetailActivity
import com.quadara.android.old.doubles.screens.double_match_detail.DoubleMatchDetailActivity
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.di.ScheduleModule
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.di.ScheduleVMFactory
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.domain.CourtMatch
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation.epoxy.ScheduleController
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation.epoxy.CourtMatchViewModel_
import com.quadara.android.old.utils.getFabIcon
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import javax.inject.Inject
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class ScheduleFragment : Fragment(R.layout.fragment_schedule) {

    companion object {
        /**
         * Divider height in pixels for match rows, so those rows show no visible divider.
         */
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var vmFactory: ScheduleVMFactory

    /**
     * Created lazily on first access, and the factory lambda reads vmFactory, so this must not be
     * touched before injection in onCreate.
     */
    val viewModel by viewModels<ScheduleViewModel> { vmFactory }
    private lateinit var binding: FragmentScheduleBinding
    /**
     * Null until the options menu is built, so the state observer may run before it exists and
     * uses safe calls.
     */
    private var printableLinkItem: MenuItem? = null
    /**
     * A new controller replaces this one whenever a state arrives with scrollToTop set; other
     * states only pass new data to the existing controller.
     */
    internal var controller: ScheduleController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the schedule component from a module that holds this fragment, and sets
        // vmFactory.
        App.appComponent
            .plusScheduleComponent(ScheduleModule(this))
            .inject(this)
        // Without this, onCreateOptionsMenu is not called for this fragment and the printable-link
        // item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_schedule, menu)
        printableLinkItem = menu.findItem(R.id.menu_printable_link)
        // The state may already hold data when the menu is built, so visibility is set here as
        // well as in the observer.
        printableLinkItem?.isVisible = viewModel.state.value?.data?.schedule?.printableLink != null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_printable_link -> {
                // With no loaded schedule, the tap falls through to the default handling.
                val schedule =
                    viewModel.state.value?.data?.schedule ?: return super.onOptionsItemSelected(
                        item
                    )

                // A null link does nothing, and a non-null one is opened with ACTION_VIEW by
                // whichever app handles the URI.
                schedule.printableLink?.let {
                    startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(it)))
                }
            }
        }
        // Returns the superclass result even after the printable link has been handled.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentScheduleBinding.bind(view)
        // Rows whose view type equals the hashCode of CourtMatchViewModel_ get DEFAULT_VALUE
        // (0); every other row gets 24dp in pixels, e.g. 48 at density 2.0.
        binding.layoutEpoxyList.recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(
            requireContext()
        ).colorResId(R.color.myPlayersDivider).sizeProvider { position, parent ->
            if (parent.adapter?.getItemViewType(position) == CourtMatchViewModel_::class.java.hashCode()) {
                DEFAULT_VALUE
            } else {
                (24 * resources.displayMetrics.density).toInt()
            }
        }.build())

        // Observed with viewLifecycleOwner, so the observer stops once the view is destroyed and
        // does not touch the binding afterwards.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.layoutDaySwitcher.visibility = View.GONE
            // Everything that depends on data starts out hidden on each emission, and the data
            // branch below shows it again, so a loading or error state without data leaves it all
            // hidden.
            printableLinkItem?.isVisible = false
            binding.layoutEpoxyList.fab.visibility = View.GONE
            // The progress bar and the list are never shown together: loading shows the bar and
            // hides the list, and any other state does the reverse.
            binding.layoutEpoxyList.progressBar.root.visibility =
                if (state.loading) View.VISIBLE else View.GONE
            binding.layoutEpoxyList.recyclerView.visibility =
                if (state.loading) View.GONE else View.VISIBLE
            // Both listeners are set again on every error state; retry reloads, the secondary
            // button (btn_play) closes the whole activity.
            if (state.error != null) {
                binding.layoutEpoxyList.connectionError.root.visibility = View.VISIBLE
                binding.layoutEpoxyList.connectionError.btnTryAgain.setOnClickListener(ScheduleActionClickListener(this, 0))
                binding.layoutEpoxyList.connectionError.btnPlay.setOnClickListener {
                    requireActivity().finish()
                }
            } else {
                binding.layoutEpoxyList.connectionError.root.visibility = View.GONE
            }
            // A state can carry both an error and data, and then the error panel and the schedule
            // are shown together.
            state.data?.let { data ->
                binding.layoutDaySwitcher.visibility = View.VISIBLE
                with(data.schedule) {
                    // The day is shown in the device locale's medium date style.
                    binding.txtCurrentDay.text = day.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))

                    data.prevDate.let {
                        // A missing neighbouring day disables its button, and the lines below dim
                        // that button to 40% opacity.
                        binding.btnPrevious.isEnabled = it != null
                    }
                    data.nextDate.let {
                        binding.btnNext.isEnabled = it != null
                    }
                    binding.btnPrevious.alpha = if (data.prevDate != null) 1f else .4f
                    binding.btnNext.alpha = if (data.nextDate != null) 1f else .4f
                    // Each of the three day-switch listeners gets the same data with a different
                    // number: 0 here, 1 for next and 2 for the floating button.
                    binding.btnPrevious.setOnClickListener(ScheduleDayClickListener(this@ScheduleFragment, data, 0))
                    binding.btnNext.setOnClickListener(ScheduleDayClickListener(this@ScheduleFragment, data, 1))
                    // Inside with(data.schedule), printableLink is the schedule's own link.
                    printableLinkItem?.isVisible = printableLink != null
                    // When true, a new controller is built with onMatchClick as its click handler
                    // and attached, which replaces the list's adapter; when false, only the
                    // current controller's data changes and the list stays in place.
                    if (data.scrollToTop) {
                        binding.layoutEpoxyList.recyclerView.run {
                            controller = ScheduleController(::onMatchClick).also {
                                it.setData(data.schedule)
                                setController(it)
                            }
                        }
                    } else {
                        // Does nothing while no controller exists yet.
                        controller?.setData(data.schedule)
                    }

                    //BUTTON
                    binding.layoutEpoxyList.fab.run {
                        // The button is shown only when the tournament has a sibling tournament,
                        // and opens that tournament's schedule.
                        visibility = tournamentInfo.siblingTournamentId?.let { View.VISIBLE } ?: View.GONE
                        // A solid black tint applied to every state of the button.
                        backgroundTintList = ColorStateList.valueOf(Color.BLACK)
                        // Uses the icon for the category opposite to this tournament's.
                        setImageResource(getFabIcon(tournamentInfo.category.opposite()))
                        setOnClickListener(ScheduleDayClickListener(this@ScheduleFragment, data, 2))
                    }
                }
            }
        }
    }

    /**
     * Doubles and singles matches open different detail screens, passing id converted with
     * toInt().
     */
    private fun onMatchClick(match: CourtMatch.RegularMatch) {
        if (match.doubles) {
            startActivity(
                DoubleMatchDetailActivity.createIntent(
                    match.id.toInt(),
                    requireContext()
                )
            )
        } else {
            startActivity(
                MatchDetailActivity.createIntent(
                    requireContext(),
                    match.id.toInt(),
                    false
                )
            )
        }
    }
}
