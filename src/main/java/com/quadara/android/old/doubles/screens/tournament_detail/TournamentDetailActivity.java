/*
 * Hosts a four-page ViewPager for one tournament: singles, doubles, schedule and info. The
 * tournament is passed in by createIntent and copied into each page's arguments. FragmentAdapter
 * records every page it creates or restores in a four-slot list. Through that list, the refresh
 * menu item and the filter buttons reach the singles and doubles presenters. The filter bar above
 * the pager is shown only on the first two pages.
 */
package com.quadara.android.old.doubles.screens.tournament_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.quadara.android.R;
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation.ScheduleFragment;
import com.quadara.android.old.model.Tournament;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;
import com.quadara.android.shared.presentation.view.OwnRadioButton;

import java.util.ArrayList;
import java.util.Arrays;

public class TournamentDetailActivity extends BaseMenuActivity {

    /**
     * Page used when the intent carries no "default_open_tab" extra; 0 is the singles page.
     */
    public static final int DEFAULT_TAB_INDEX = 0;

    public FragmentAdapter adapter;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Left package-visible because SinglesFragment.showErrorResponse switches pages through it.
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.layoutTabbar)
    View layoutTabBar;

    @BindView(R.id.btnAll)
    OwnRadioButton btnAll;
    @BindView(R.id.btnLatest)
    OwnRadioButton btnLatest;
    @BindView(R.id.btnMainDraw)
    OwnRadioButton btnMainDraw;
    @BindView(R.id.btnQuali)
    OwnRadioButton btnQuali;
    @BindView(R.id.btnMyPlayers)
    OwnRadioButton btnMyPlayers;

    /**
     * Maps the enum to a page index: SINGLES gives 0 and DOUBLES gives 1. SCHEDULE and any other
     * value give 2, the schedule page.
     */
    public static Intent createIntent(Context context, Tournament tournament, Tab defaultOpenTab) {
        int defaultTabIndex;
        switch (defaultOpenTab) {
            case SINGLES:
                defaultTabIndex = 0;
                break;

            case DOUBLES:
                defaultTabIndex = 1;
                break;

            default:
                defaultTabIndex = 2;
        }
        return new Intent(context, TournamentDetailActivity.class)
                .putExtra("tournament", tournament)
                .putExtra("default_open_tab", defaultTabIndex);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        setOwnContentView(R.layout.activity_tournament_detail_doubles);
        // Must follow setOwnContentView: binding looks each id up in the inflated layout and fails
        // if a view is absent.
        ButterKnife.bind(this);


        // One button starts checked; the click listener then keeps exactly one checked.
        btnAll.setChecked(true);
        btnAll.setOnClickListener(tabClickListener);
        btnLatest.setOnClickListener(tabClickListener);
        btnMainDraw.setOnClickListener(tabClickListener);
        btnQuali.setOnClickListener(tabClickListener);
        btnMyPlayers.setOnClickListener(tabClickListener);

        // Tags are the category numbers passed to filterChanged, so a filter's value comes from
        // its tag, not its position in the bar; for example MainDraw sends 3 and MyPlayers sends
        // 2.
        btnAll.setTag(0);
        btnLatest.setTag(1);
        btnMainDraw.setTag(3);
        btnMyPlayers.setTag(2);
        btnQuali.setTag(4);

        viewPager.setKeepScreenOn(true);
        adapter = new FragmentAdapter(this, getSupportFragmentManager(), (Tournament) getIntent().getParcelableExtra("tournament"));
        viewPager.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every page alive from any position, so once
        // instantiated no slot is dropped by paging.
        viewPager.setOffscreenPageLimit(3); // keep fragments in memory
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(getIntent().getIntExtra("default_open_tab", DEFAULT_TAB_INDEX));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Pages 2 and 3 (schedule and info) hide the filter bar, since filters apply only
                // to singles and doubles.
                layoutTabBar.setVisibility(position >= 2 ? View.GONE : View.VISIBLE);
            }
        });

        layoutTabBar.setVisibility(getIntent().getIntExtra("default_open_tab", DEFAULT_TAB_INDEX) >= 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_refresh, Menu.NONE, R.string.refresh).setIcon(R.drawable.icon_menu_refresh)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_refresh:
                refresh();
                break;
        }
        // Super is called even after a refresh, so the base class still sees every selection.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void refresh() {
        // fragments always has four slots, so this check always passes. A slot stays null until
        // that page has been instantiated.
        if (adapter.fragments.size() > 1) {
            {
                // The casts rely on getItem placing SinglesFragment in slot 0 and DoublesFragment
                // in slot 1. Hiding txtEmpty clears the old message until new results arrive
                // through showMatches or showErrorResponse.
                SinglesFragment fragment = (SinglesFragment) adapter.fragments.get(0);
                fragment.getPresenter().downloadData();
                fragment.txtEmpty.setVisibility(View.GONE);
            }
            {
                DoublesFragment fragment = (DoublesFragment) adapter.fragments.get(1);
                fragment.getPresenter().downloadData();
                fragment.txtEmpty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A field initializer runs during construction, before onCreate, so the listener exists when
     * the buttons are wired.
     */
    public final View.OnClickListener tabClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int clickedViewId = v.getId();

            // Each button is compared with the clicked id, so the five buttons behave as a single
            // radio group.
            btnAll.setChecked(btnAll.getId() == clickedViewId);
            btnQuali.setChecked(btnQuali.getId() == clickedViewId);
            btnMainDraw.setChecked(btnMainDraw.getId() == clickedViewId);
            btnLatest.setChecked(btnLatest.getId() == clickedViewId);
            btnMyPlayers.setChecked(btnMyPlayers.getId() == clickedViewId);

            // apply the selected filter to the singles and doubles lists
            int category = (int) v.getTag();
            // Both presenters receive the same category, so the two lists stay filtered alike.
            if (adapter.fragments.size() > 1) {
                ((BaseMatchesPresenter) ((SinglesFragment) adapter.fragments.get(0)).getPresenter()).filterChanged(category);
                ((BaseMatchesPresenter) ((DoublesFragment) adapter.fragments.get(1)).getPresenter()).filterChanged(category);
            }
        }
    };


    public static class FragmentAdapter extends FragmentPagerAdapter {

        public final Context context;
        public final Tournament tournament;
        public final ArrayList<Fragment> fragments;

        public FragmentAdapter(Context context, FragmentManager fm, Tournament tournament) {
            super(fm);
            this.context = context;
            this.tournament = tournament;
            // Wrapping a four-element null array gives a list of size 4, so set(position, …) works
            // for 0–3. A plain empty ArrayList would throw on set.
            this.fragments = new ArrayList<>(Arrays.asList(new Fragment[4]));
        }

        @Override
        public Fragment getItem(int position) {

            Bundle args = new Bundle();
            args.putParcelable("tournament", tournament);

            // Stays null for any position outside 0–3; getCount keeps the pager within that range.
            Fragment fragment = null;

            switch (position) {
                case 0: // singles
                    fragment = new SinglesFragment();
                    break;

                case 1: // doubles
                    fragment = new DoublesFragment();
                    break;

                case 2: // schedule
                    ScheduleFragment scheduleFragment = new ScheduleFragment();
                    fragment = scheduleFragment;
                    break;

                case 3: // info
                    fragment = new InfoFragment();
                    break;
            }

            if (fragment != null)
                fragment.setArguments(args);

            // Pages the FragmentManager restores itself do not pass through getItem; instantiateItem
            // records those.
            fragments.set(position, fragment);

            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Super returns the fragment the FragmentManager already holds for this position, or
            // otherwise calls getItem. Recording the result here keeps the slots filled after the
            // activity is recreated.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // TabLayout reads these titles because setupWithViewPager links it to this adapter.
            switch (position) {
                case 0:
                    return context.getString(R.string.tournamentDetail_singles);
                case 1:
                    return context.getString(R.string.tournamentDetail_doubles);
                case 2:
                    return context.getString(R.string.tournamentDetail_schedule);
                case 3:
                    return context.getString(R.string.tournamentDetail_info);
            }
            return null;
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    /**
     * Only SINGLES and DOUBLES have their own case in createIntent; SCHEDULE takes the default,
     * page 2.
     */
    public enum Tab {
        SINGLES,
        DOUBLES,
        SCHEDULE
    }

}
