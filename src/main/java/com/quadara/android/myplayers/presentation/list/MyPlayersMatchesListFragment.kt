/*
 * Shows one type of "my players" match list, chosen by the "listType" argument, through a view
 * model built from a per-fragment dependency component. The view model publishes ScreenState
 * values that renderState turns into progress, empty text, an Epoxy match list, checked gender
 * buttons and error handling, while gender clicks, menu refresh and match taps go back to the view
 * model. Injection in onCreate must come before any view-model access, and the gender button list
 * must be filled before the first state is rendered.
 */
package com.quadara.android.myplayers.presentation.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.quadara.android.App
import com.quadara.android.R
import com.quadara.android.databinding.FragmentMyPlayersBinding
import com.quadara.android.libraries.networking.ApiResponseErrorException
import com.quadara.android.matchdetail.presentation.MatchDetailActivity
import com.quadara.android.myplayers.presentation.list.epoxy.MatchViewModel_
import com.quadara.android.old.activity.SearchPlayerActivity
import com.quadara.android.old.doubles.screens.double_match_detail.DoubleMatchDetailActivity
import com.quadara.android.old.utils.ErrorUtils
import com.quadara.android.shared.presentation.base.fragment.BaseFragment
import com.quadara.android.shared.presentation.view.OwnRadioButton
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import java.util.Calendar
import javax.inject.Inject

class MyPlayersMatchesListFragment : BaseFragment() {

    companion object {
        const val defaultIndex = 0
    }

    @Inject
    lateinit var vmFactory: MyPlayersMatchesListViewModelFactory

    lateinit var viewBinding: FragmentMyPlayersBinding

    /**
     * The lazy delegate reads vmFactory only on first access, which happens in onViewCreated or
     * onResume, after onCreate has injected it; earlier access would fail on the uninitialized
     * lateinit.
     */
    internal val viewModel by viewModels<MyPlayersMatchesListViewModel> {
        vmFactory
    }

    override fun getTitle(): String = getString(R.string.myPlayers)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument falls back to "COMPLETED"; any other string must match a
        // MyPlayerListMatchType constant exactly, or valueOf throws IllegalArgumentException.
        val listTypeString = requireArguments().getString("listType") ?: "COMPLETED"
        App.appComponent
            .plusMyPlayerListFragmentComponent(MyPlayersMatchesListFragmentModule(
                this,
                MyPlayerListMatchType.valueOf(listTypeString)
            ))
            .inject(this)
        // Without this the fragment gets no options-menu callbacks, so the add and refresh items
        // never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_my_players, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentMyPlayersBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add -> {
                startActivity(Intent(activity, SearchPlayerActivity::class.java))
            }
            R.id.menu_refresh -> {
                refresh()
            }
        }
        // The super result is returned even for handled items, so the selection is not reported as
        // consumed here.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val addMatchItem = menu.findItem(R.id.menu_add)
        val refreshMenuItem = menu.findItem(R.id.menu_refresh)
        // Both items are visible only while isPremiumExpired() returns true; findItem can return
        // null, hence the safe calls.
        addMatchItem?.isVisible = isPremiumExpired()
        refreshMenuItem?.isVisible = isPremiumExpired()
    }

    override fun onResume() {
        super.onResume()
        App.appComponent
        // When the app is ready, only isPremiumExpired() decides; otherwise the stored timestamp
        // also gates the refresh.
        if (App.instance.ready) {
            if (isPremiumExpired()) {
                refresh()
            }
        } else {
            // Refresh only when no timestamp is stored or the stored one is older than five minutes
            val preferences = App.instance.getSharedPreferences("mp", Context.MODE_PRIVATE)
            // -1 is the default for an absent key, so it marks "nothing stored".
            val workTimePreference = preferences.getLong("timestamp", -1)
            if (workTimePreference == -1L) {
                if (isPremiumExpired()) {
                    refresh()
                }
            } else if (workTimePreference + 300000L < Calendar.getInstance().timeInMillis) {
                if (isPremiumExpired()) {
                    refresh()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before state is observed at the end of this method, because renderState and the
        // click listener both read this list.
        buttonsToGenderMapping = listOf(
            GenderFilter.MEN to viewBinding.btnMen,
            GenderFilter.WOMEN to viewBinding.btnWomen,
            GenderFilter.GIRLS to viewBinding.btnGirls,
            GenderFilter.BOYS to viewBinding.btnBoys,
            GenderFilter.ALL to viewBinding.btnAll
        )
        buttonsToGenderMapping.forEach {
            (_, button) ->
            button.setOnClickListener(filterClickListener)
        }

        val recyclerViewDivider = HorizontalDividerItemDecoration.Builder(requireContext())
            .size(1)
            .colorResId(R.color.myPlayersStatisticsDivider)
            .build()
        viewBinding.recyclerView.addItemDecoration(recyclerViewDivider)

        viewModel.state.observe(viewLifecycleOwner) { screenState -> renderState(screenState) }
    }

    override fun refresh() {
        // The menu refresh and onResume both route here, passing true to refreshData.
        viewModel.refreshData(true)
    }

    internal fun renderState(screenState: ScreenState) {
        // The empty text is hidden before progress shows, so an old "no matches" message does not
        // remain behind the spinner.
        if (screenState.loading) {
            viewBinding.textEmpty.visibility = View.GONE
            showProgress()
        } else {
            showContent()
        }
        // A null list leaves the list and empty text as they were, and a list arriving while
        // loading is not drawn until a non-loading state comes.
        if (screenState.matches != null) {
            if (!screenState.loading) {
                if (screenState.matches.isEmpty()) {
                    viewBinding.textEmpty.visibility = View.VISIBLE
                    viewBinding.recyclerView.visibility = View.GONE
                } else {
                    viewBinding.textEmpty.visibility = View.GONE
                    viewBinding.recyclerView.visibility = View.VISIBLE
                    // withModels rebuilds all models from this state's list; ids come from
                    // positions, so the first match always has id 0.
                    viewBinding.recyclerView.withModels {
                        screenState.matches.forEachIndexed { index, match ->
                            add(MatchViewModel_().apply {
                                id(index)
                                this.match(match)
                                onClick {
                                    // The match is marked seen before either the doubles or the
                                    // singles detail screen opens.
                                    viewModel.setMatchAsSeen(match.id)
                                    if (match.isDoublesMatch) {
                                        startActivity(
                                            DoubleMatchDetailActivity.createIntent(
                                                match.id.toInt(),
                                                requireActivity()
                                            )
                                        )
                                    } else {
                                        startActivity(
                                            MatchDetailActivity.createIntent(
                                                requireActivity(),
                                                match.id.toInt(),
                                                false
                                            )
                                        )
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }
        // Exactly the button whose filter equals selectedGender is checked and all others cleared,
        // keeping the buttons in sync after each state.
        buttonsToGenderMapping.forEach {
            (genderFilter, button) ->
            button.isChecked = screenState.selectedGender == genderFilter
        }
        // Every rendered state carrying an error reaches this, so a state that keeps its error
        // repeats the reaction; API errors pass their status code on, any other error shows the
        // connection message.
        if (screenState.error != null) {
            if (screenState.error is ApiResponseErrorException) {
                ErrorUtils.redirectToPurchaseOnError(activity, screenState.error.statusCode)
            } else {
                showConnectionError()
            }
        }
    }

    /**
     * Lateinit, so it is usable only after onViewCreated has filled it.
     */
    internal lateinit var buttonsToGenderMapping: List<Pair<GenderFilter, OwnRadioButton>>
    private val filterClickListener = View.OnClickListener { view ->
        val gender = buttonsToGenderMapping.firstOrNull { it.second == view }?.first ?: GenderFilter.ALL
        viewModel.selectedGenderFilter(gender)
    }
}
