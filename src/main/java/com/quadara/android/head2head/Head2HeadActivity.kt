/*
 * Head-to-head screen with two tabs, singles search and doubles search. onCreate injects
 * dependencies, inflates the layout into the base menu activity's content area and sets the title.
 * It then attaches a two-page fragment adapter to the pager and links the tab bar to it.
 */
package com.quadara.android.head2head

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.quadara.android.App
import com.quadara.android.R
import com.quadara.android.databinding.ActivityHead2HeadSearchBinding
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity

class Head2HeadActivity : BaseMenuActivity() {

    private lateinit var binding: ActivityHead2HeadSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)

        binding = ActivityHead2HeadSearchBinding.inflate(layoutInflater)

        setOwnContentView(binding.root)

        setTitle(R.string.headToHead)

        val adapter = FragmentAdapter(this, supportFragmentManager)

        binding.pager.adapter = adapter
        // A limit of 3 is more than the two pages, so both fragments stay alive while the user
        // switches tabs.
        binding.pager.offscreenPageLimit = 3
        // The tabs take their labels from getPageTitle, which must handle every position below
        // getCount.
        binding.tabs.setupWithViewPager(binding.pager)
    }


    class FragmentAdapter(ctx: Context, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment =
            if (position == 0) {
                Head2HeadSearchFragment().apply {
                    arguments = Bundle().apply {
                        putInt("pos", position)
                        putString("filter", filter)
                    }

                    // Each singles fragment created here is also appended to fragments, so the
                    // list grows each time the pager instantiates page 0 again.
                    fragments.add(this)
                }
            } else
                Head2HeadDoubleSearchFragment()

        override fun getPageTitle(position: Int): CharSequence =
            when (position) {
                0 -> context.getString(R.string.tournamentDetail_singles)
                1 -> context.getString(R.string.tournamentDetail_doubles)
                else -> throw IllegalStateException("Invalid position $position")
            }

        override fun getCount(): Int = 2

        private val context: Context = ctx
        private val filter = "all"

        val fragments = ArrayList<Fragment>()
    }
}
