/*
 * Shows live tennis scores, grouped by tournament, with pull-to-refresh and a bottom-navigation
 * filter. The fragment injects a ViewModelFactory, gets its LivescoresViewModel from it, and
 * registers that view model as a lifecycle observer. Once the view exists, the fragment wires the
 * refresh and filter listeners and observes the view model's state through a DispatchingListener.
 * The static render function maps a ScreenState onto the views. It toggles progress against the
 * list, rebuilds the list models, sets the empty text and marks the current filter in the bottom
 * navigation. render reads viewBinding, so it needs onCreateView to have run first.
 */
package com.quadara.android.livescores.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import clicks.MatchClickListener
import com.quadara.android.App
import com.quadara.android.R
import com.quadara.android.databinding.FragmentListBotttomNavBinding
import com.quadara.android.di.ViewModelFactory
import com.quadara.android.livescores.presentation.epoxy.MatchFooterView
import com.quadara.android.livescores.presentation.epoxy.MatchHeaderView
import com.quadara.android.livescores.presentation.epoxy.matchFooterView
import com.quadara.android.livescores.presentation.epoxy.matchHeaderView
import com.quadara.android.livescores.presentation.epoxy.matchView
import com.quadara.android.livescores.presentation.epoxy.poweredByFooterView
import com.quadara.android.livescores.presentation.epoxy.tournamentHeaderView
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity
import com.quadara.android.shared.presentation.base.fragment.BaseFragment
import javax.inject.Inject
import listeners.DispatchingListener

class LivescoresFragment: BaseFragment() {

    /**
     * Castom public fields
     */

    lateinit var viewBinding: FragmentListBotttomNavBinding

    /**
     * Inject fields
     */

    @Inject
    lateinit var vmFactory: ViewModelFactory

    /**
     * Private fields
     */

    internal val viewModel: LivescoresViewModel by viewModels { vmFactory }

    companion object {
        const val DEFAULT_ONE_STATE = 0

        /**
         * Обновляет фрагмент в соответствии с переданным состоянием.
         */
        @JvmStatic
        internal fun render(
            fragment: LivescoresFragment,
            state: ScreenState
        ) {

            with(fragment.viewBinding) {
                // Every render stops the pull-to-refresh spinner, so the spinner ends as soon as
                // any new state arrives, whether it holds data, an error or a loading state.
                listContent.swipeRefresh.isRefreshing = false

                (fragment.activity as? BaseMenuActivity)?.setRandomProgressText(fragment.viewBinding.listContent.progressBar.textRandom)

                val isLoading = state.loading
                //Отображение прогресса или списка
                fragment.viewBinding.listContent.progressBar.progressBar.isVisible = isLoading
                fragment.viewBinding.listContent.recyclerView.isVisible = !isLoading
                
                // All models are rebuilt on each render, and Epoxy diffs them by id. For each
                // tournament, that gives one tournament header, then a header, a match row and a
                // footer for every match.
                fragment.viewBinding.listContent.recyclerView.withModels {
                    state.tournaments.forEach { tournamentScores ->
                        tournamentHeaderView {
                            id(tournamentScores.tournament.id)
                            tournament(tournamentScores.tournament)
                            onTournamentClick(MatchClickListener(tournamentScores, fragment))
                        }

                        // Обрабатываем каждый матч
                        tournamentScores.matches.forEach { livescore ->

                            val headerData = MatchHeaderView.Data(
                                court = livescore.court,
                                round = fragment.getString(livescore.round.labelRes)
                            )
                            matchHeaderView {
                                // The suffix keeps the header's id apart from the match row, which
                                // uses the bare livescore id.
                                id("${livescore.id}_header")
                                data(headerData)
                            }

                            matchView {
                                id(livescore.id)
                                match(livescore)
                                onMatchClick(MatchClickListener(fragment, livescore))
                            }

                            // When a match has no score yet, the footer gets empty message and
                            // time strings instead of null.
                            val footerData = MatchFooterView.Data(
                                message = livescore.score?.message.orEmpty(),
                                time = livescore.score?.matchTime.orEmpty()
                            )
                            matchFooterView {
                                id("${livescore.id}_footer")
                                data(footerData)
                            }
                        }
                    }

                    // Добавляем PoweredByFooter в конец списка только если есть турниры
                    if (state.tournaments.isNotEmpty()) {
                        poweredByFooterView {
                            // A fixed id works because the list has at most one of this footer.
                            id("powered_by_tenipo")
                        }
                    }
                }

                //Текст пусто
                val isError = state.error != null
                // The empty text is shown only when nothing is loading, there is no error and
                // there are no tournaments. For example, loading=false, error=null and an empty
                // list gives isGone=false, so the text is visible.
                fragment.viewBinding.listContent.txtEmpty.isGone = state.tournaments.isNotEmpty() || isError || isLoading

                // This when is used as an expression, so it must cover every TourFilter value, and
                // each filter maps to one menu item.
                val selectedFilterMenuItemId = when(state.filter) {
                    TourFilter.ALL -> R.id.filter_all
                    TourFilter.ATP -> R.id.filter_atp
                    TourFilter.WTA -> R.id.filter_wta
                    TourFilter.FUTURES -> R.id.filter_futures
                    TourFilter.ITF -> R.id.filter_itf
                }

                fragment.viewBinding.bottomNav.selectedItemId = selectedFilterMenuItemId
            }
        }
    }

    override fun getTitle(): String = getString(R.string.livescore_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line: touching viewModel creates it lazily through
        // vmFactory, which would fail if vmFactory were still uninitialised.
        App.appComponent.inject(this)
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_list_botttom_nav, container, false)

        // viewBinding is set here and read by render, so render must not run before the view is
        // created.
        viewBinding = FragmentListBotttomNavBinding.bind(rootView)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen stays awake while this view is attached.
        view.keepScreenOn = true

        viewBinding.listContent.txtEmpty.text = getString(R.string.livescore_empty)

        // Включаем SwipeRefreshLayout
        viewBinding.listContent.swipeRefresh.isEnabled = true
        // The refresh and filter-selection listeners are separate instances of the same listener
        // class, each holding this fragment.
        viewBinding.listContent.swipeRefresh.setOnRefreshListener(LivescoresFragmentListener(this))

        viewBinding.bottomNav.inflateMenu(R.menu.filters_live_scores)
        viewBinding.bottomNav.setOnNavigationItemSelectedListener(LivescoresFragmentListener(this))
        // With an empty reselect listener, tapping the filter that is already selected does
        // nothing, because the selected listener is not called on reselection.
        viewBinding.bottomNav.setOnNavigationItemReselectedListener { }

        // Observing through viewLifecycleOwner stops updates once the view is destroyed, so no
        // state reaches a binding that is out of date.
        viewModel.state.observe(viewLifecycleOwner, DispatchingListener(this, 2))
    }
}
