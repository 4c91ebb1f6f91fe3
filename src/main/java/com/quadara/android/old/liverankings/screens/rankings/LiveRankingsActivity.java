/*
 * Hosts four ranking pages in a tabbed ViewPager, plus four radio-style filter buttons shared by
 * all pages. Each button's tag holds a filter code. Tapping a button checks it, stores its code in
 * the pager adapter for pages created later, and reloads every page the adapter has recorded with
 * that code. FragmentAdapter builds each page as a LiveRakingsFragment, passing its position and
 * the current filter as arguments, and records each page so the filter listener can reach its
 * presenter.
 */
package com.quadara.android.old.liverankings.screens.rankings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.quadara.android.R;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;
import com.quadara.android.shared.presentation.view.OwnRadioButton;

import java.util.ArrayList;

public class LiveRankingsActivity extends BaseMenuActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewpager;
    @BindView(R.id.btnAll)
    OwnRadioButton btnAll;
    @BindView(R.id.btnUp)
    OwnRadioButton btnUp;
    @BindView(R.id.btnDown)
    OwnRadioButton btnDown;
    @BindView(R.id.btnPlaying)
    OwnRadioButton btnPlaying;

    public FragmentAdapter adapter;

    // Checks the tapped filter button and reloads every created page with the filter stored in its tag
    public final View.OnClickListener filterClickListener = view -> {
        int id = view.getId();

        setCheckedButton(id);

        // The cast relies on every button carrying a String tag, and onCreate sets these before
        // any click can arrive.
        adapter.filter = (String) view.getTag();
        // Fragments made by getItem or restored by the pager are in this list, and nothing in this
        // class removes them.
        for (Object item : adapter.fragments) {
            LiveRankingsPresenter presenter = ((LiveRakingsFragment) item).getPresenter();
            presenter.countryCode = adapter.filter;
            presenter.loadRankings();
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setOwnContentView(R.layout.activity_live_rankings);
        ButterKnife.bind(this);

        btnAll.setOnClickListener(filterClickListener);
        btnUp.setOnClickListener(filterClickListener);
        btnDown.setOnClickListener(filterClickListener);
        btnPlaying.setOnClickListener(filterClickListener);

        // These tags are the filter codes read by filterClickListener; "all" matches the adapter's
        // starting filter.
        btnAll.setTag("all");
        btnUp.setTag("up");
        btnDown.setTag("down");
        btnPlaying.setTag("playing");

        adapter = new FragmentAdapter(this, getSupportFragmentManager());
        viewpager.setAdapter(adapter);

        int OFFSCREEN_LIMIT = 3;
        // A limit of three pages on each side of the current one keeps all four pages created, so
        // a filter change reaches every page.
        viewpager.setOffscreenPageLimit(OFFSCREEN_LIMIT);
        tabLayout.setupWithViewPager(viewpager);

        setCheckedButton(R.id.btnAll);

        setTitle(R.string.live_rankings_menu);
    }

    public final void setCheckedButton(int id) {
        // Checks the button whose id matches and unchecks the other three; an unknown id leaves
        // all four unchecked.
        btnAll.setChecked(btnAll.getId() == id);
        btnPlaying.setChecked(btnPlaying.getId() == id);
        btnUp.setChecked(btnUp.getId() == id);
        btnDown.setChecked(btnDown.getId() == id);
    }

    @Override
    public final void refresh() {

    }

    public class FragmentAdapter extends FragmentStatePagerAdapter {
        public final Context context;
        public final ArrayList fragments;
        public String filter;

        public FragmentAdapter(Context context, FragmentManager fm) {
            // This behaviour keeps the older lifecycle, in which off-screen pages are resumed too
            // and visibility is signalled through setUserVisibleHint.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
            this.context = context;

            filter = "all";
            fragments = new ArrayList();
        }

        @Override
        public final Fragment getItem(int position) {
            Fragment fragment = new LiveRakingsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pos", position);
            bundle.putString("filter", filter);
            fragment.setArguments(bundle);

            fragments.add(fragment);

            return fragment;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // Covers fragments the FragmentManager restored from saved state, for which getItem is
            // not called; the contains check skips ones that getItem already added.
            if (!fragments.contains(item)) {
                fragments.add(item);
            }
            return item;
        }

        @Override
        public final int getCount() {
            // Fixed at four pages, matching the four titles in getPageTitle.
            return 4;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return context.getString(R.string.rankingATP);
                case 1:
                    return context.getString(R.string.rankingWTA);
                case 2:
                    return context.getString(R.string.boys);
                case 3:
                    return context.getString(R.string.girls);
            }

            // Reached only for positions outside 0 to 3.
            throw new IllegalStateException("Invalid position " + position);
        }
    }
}
