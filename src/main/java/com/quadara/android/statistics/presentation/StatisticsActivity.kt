/*
 * Hosts the statistics screen as a ViewPager2 of two pages, the first for men and the second for
 * women. Each page is a StatisticsForGenderFragment that gets its gender through the "nav_args"
 * argument. TabLayoutMediator ties the tab strip to the pager, so tabs and pages move together.
 */
package com.quadara.android.statistics.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.quadara.android.R
import com.quadara.android.databinding.ActivityStatisticsBinding
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity
import com.quadara.android.statistics.domain.entity.Gender
import listeners.DispatchingListener

/**
 * Two tabs, men (0) and women (1), each a StatisticsForGenderFragment.
 */
class StatisticsActivity : BaseMenuActivity() {

    private lateinit var viewBinding: ActivityStatisticsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityStatisticsBinding.inflate(layoutInflater)
        setOwnContentView(viewBinding.root)
        setTitle(R.string.menu_statistics)

        viewBinding.coordinator.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment = StatisticsForGenderFragment().apply {
                // The gender goes into the fragment's arguments rather than a constructor, so a
                // fragment recreated from saved state gets it back.
                arguments = bundleOf("nav_args" to StatisticsForGenderFragment.NavArgs(genderAt(position)))
            }
        }
        TabLayoutMediator(viewBinding.tabs, viewBinding.coordinator, DispatchingListener(this, 9)).attach()
    }

    /**
     * Any position other than 0 maps to WOMAN. With getItemCount fixed at 2, that is only position
     * 1.
     */
    private fun genderAt(position: Int) = if (position == 0) Gender.MAN else Gender.WOMAN
}
