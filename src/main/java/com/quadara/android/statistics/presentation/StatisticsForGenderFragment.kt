/*
 * Shows one gender's player statistics in a list, with a year picker, filter menu items and a
 * floating button. The gender comes from the Parcelable NavArgs under "nav_args" and goes into a
 * Dagger module in onCreate, which injects the factory the view model is built from. Once the view
 * exists, the view model's screenState is observed, and renderScreen turns a StatisticsScreen into
 * list content, a progress view, a connection error or a snackbar. The options menu and the bottom
 * navigation share one handler, so both can open the year picker or hand filter items on.
 */
package com.quadara.android.statistics.presentation

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.clicklisteners.ClickActionListener
import com.google.android.material.snackbar.Snackbar
import com.quadara.android.App
import com.quadara.android.R
import com.quadara.android.databinding.FragmentStatisticsForGenderBinding
import com.quadara.android.shared.domain.exception.NoInternetException
import com.quadara.android.shared.presentation.base.fragment.BaseFragment
import com.quadara.android.statistics.domain.entity.Gender
import com.quadara.android.statistics.presentation.dialogpicker.PickerBottomSheetDialog
import com.quadara.android.statistics.presentation.epoxy.HeaderViewModel_
import com.quadara.android.statistics.presentation.epoxy.PlayerStatisticsViewModel_
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import javax.inject.Inject
import listeners.DispatchingListener
import statistics.genderclick.GenderStatisticsClickListener

class StatisticsForGenderFragment : BaseFragment(), PickerBottomSheetDialog.PickerDialogHost {

    /**
     * Set in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var viewBinding: FragmentStatisticsForGenderBinding

    @Inject lateinit var viewModelFactory: StatisticsViewModelFactory
    /**
     * The factory lambda reads viewModelFactory, so the view model must not be touched before
     * injection in onCreate.
     */
    internal val viewModel by viewModels<StatisticsViewModel> { viewModelFactory }
    /**
     * Read on first use; throws if the fragment has no arguments or nothing is stored under
     * "nav_args".
     */
    private val navArgs by lazy { requireArguments().getParcelable<NavArgs>("nav_args")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection needs navArgs.gender, so the arguments must be set before onCreate runs.
        App.appComponent
                .plusStatisticsFragmentComponent(
                        StatisticsForGenderFragmentModule(this, navArgs.gender)
                )
                .inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_statistics_for_gender, container, false)
        // The binding must be set here because onViewCreated and renderScreen read it.
        viewBinding = FragmentStatisticsForGenderBinding.bind(rootView)
        return rootView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_calendar -> {
                // With no ui model yet, no picker opens, but the item still counts as handled.
                viewModel.screenState.value?.uiModel?.let { uiModel ->
                    val statistics = uiModel.statistics
                    // The years we're going to be showing
                    val terms = statistics.availableYears
                    // The selected year
                    val selectedYear = uiModel.selectedYear
                    // positionToMarkAsSelected is the year's position, e.g. years [2019, 2020,
                    // 2021] with 2020 selected gives 1; a year not in the list gives -1.
                    PickerBottomSheetDialog.newInstance(
                            1,
                            positionToMarkAsSelected = terms.indexOf(selectedYear),
                            items = ArrayList(terms.map { it.toString() })
                    ).show(
                            childFragmentManager,
                            "picker_year"
                    )
                }
                return true
            }
            // The four filter items go to a DispatchingListener, and its answer becomes this
            // method's result.
            R.id.filter_all, R.id.filter_top_100, R.id.filter_top_250, R.id.filter_top_500 ->
                return DispatchingListener(this, 7).onNavigationItemSelected(item)
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The title stays null until the state holds a ui model; bindUiModel sets it again
        // whenever one arrives.
        activity?.title = viewModel.screenState.value?.uiModel?.screenTitle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, and
        // each new view adds its own observer.
        viewModel.screenState.observe(viewLifecycleOwner, DispatchingListener(this, 6))

        with(viewBinding.content.recyclerView) {
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(
                    requireContext()
                ).apply {
                    // The provider answers true only for position 0, the header row that
                    // bindUiModel always adds first.
                    visibilityProvider { position, _ -> position == 0 }
                    colorResId(R.color.myPlayersStatisticsDivider)
                }.build()
            )
        }

        // Bottom navigation items go to the same handler as the options menu, so the calendar and
        // filters behave the same from both.
        viewBinding.bottomNav.setOnNavigationItemSelectedListener { return@setOnNavigationItemSelectedListener onOptionsItemSelected(it) }

        with(viewBinding.content.fab!!) {
            isVisible = true
            supportBackgroundTintList = ColorStateList.valueOf(Color.BLACK)
            setImageResource(R.drawable.ic_overflow)
            // Opens the type picker; its items are the titles of the types the server offers.
            setOnClickListener(ClickActionListener(this@StatisticsForGenderFragment, 9))
        }
    }

    /**
     * The steps run in order, so later ones win: a ui model is bound first, loading then hides the
     * list, and a NoInternetException hides it again even after loading has ended.
     */
    internal fun renderScreen(screen: StatisticsScreen) {
        screen.uiModel?.let(::bindUiModel)
        if (screen.loading) {
            showProgress()
            viewBinding.content.recyclerView.isVisible = false
        } else {
            showContent()
            viewBinding.content.recyclerView.isVisible = true
        }
        // A no-internet error shows the connection error, and it is not cleared from the state.
        screen.error?.let { error ->
            if (error is NoInternetException) {
                viewBinding.content.recyclerView.isVisible = false
                showConnectionError()
            } else {
                // Any other error needs a view for the snackbar. Clearing the error sets
                // screenState's value again, which notifies the observer with error null, so the
                // snackbar is not shown a second time.
                view?.let {
                    Snackbar.make(it, R.string.generic_server_error, Snackbar.LENGTH_SHORT)
                            .setAnchorView(R.id.bottom_bar_filter)
                            .show()
                    // Clear the error once it has been shown
                    with(viewModel.screenState) { value = value!!.copy(error = null) }
                }
            }
        }
    }

    /**
     * Rebuilds the whole list: clear drops the current models, then withModels adds the header and
     * one row per player in list order.
     */
    private fun bindUiModel(uiModel: StatisticsUiModel) {
        viewBinding.content.recyclerView.isVisible = true
        activity?.title = uiModel.screenTitle
        viewBinding.content.recyclerView.clear()
        viewBinding.content.recyclerView.withModels {
            add(HeaderViewModel_().id("header"))
            // Each row's id is the player's playerId, and its click listener gets that row's
            // statistics.
            uiModel.statistics.players.forEach { statistics ->
                add(
                        PlayerStatisticsViewModel_()
                                .id(statistics.playerId)
                                .statistics(statistics)
                                .clickListener(GenderStatisticsClickListener(this@StatisticsForGenderFragment, statistics))
                )
            }
        }
    }

    /**
     * Fetches again with the filters the view model already holds.
     */
    override fun refresh() = with(viewModel) { fetchData(filters) }

    /**
     * The arguments under "nav_args": which gender's statistics the fragment shows.
     */
    data class NavArgs(val gender: Gender) : Parcelable {
        /**
         * Only the ordinal is written. For example, a gender at ordinal 1 is written as 1 and read
         * back as Gender.values()[1], so both sides need the same constant order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(gender.ordinal)

        /**
         * 0 means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NavArgs> = object : Parcelable.Creator<NavArgs> {
                override fun createFromParcel(parcel: Parcel) = NavArgs(Gender.values()[parcel.readInt()])

                // Returns a new array of the requested size, filled with nulls.
                override fun newArray(size: Int): Array<NavArgs?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
