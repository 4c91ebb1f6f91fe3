/*
 * Forwards user actions on the livescores screen to its view model: a pull-to-refresh reloads the
 * data, and a bottom-navigation selection empties the visible list and then switches the tour
 * filter.
 */
package com.quadara.android.livescores.presentation

import android.view.MenuItem
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quadara.android.R

class LivescoresFragmentListener(private val fragment: LivescoresFragment) :
    SwipeRefreshLayout.OnRefreshListener,
    BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onRefresh() {
        fragment.viewModel.refresh()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        fragment.viewBinding.listContent.recyclerView.clear()
        // Any menu id not listed falls back to ALL, so an unexpected item shows every tournament.
        fragment.viewModel.filtersChanged(
            when (item.itemId) {
                R.id.filter_all -> TourFilter.ALL
                R.id.filter_atp -> TourFilter.ATP
                R.id.filter_wta -> TourFilter.WTA
                R.id.filter_itf -> TourFilter.ITF
                R.id.filter_futures -> TourFilter.FUTURES
                else -> TourFilter.ALL
            }
        )
        // Returning true lets the navigation view mark the tapped item as selected.
        return true
    }
}
