/*
 * Hosts the player activity screen: a ViewPager with singles and doubles fragments from
 * ActivitiesAdapter, with its tabs linked to a TabLayout. createIntent stores player_id and
 * initial_doubles. onCreate hands the player id to both fragments and uses the flag to pick the
 * starting tab, but only on first creation, so a restored screen keeps its tab. The category
 * spinner sits in this activity but is driven by the doubles fragment. The params and live
 * rankings menu items depend on uiModel and stay hidden while it is null.
 */
package com.quadara.android.old.doubles.screens.player_activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.quadara.android.R;
import com.quadara.android.old.activity.PlayersParamsActivity;
import com.quadara.android.old.activity.SinglesPlayerFragment;
import com.quadara.android.old.liverankings.screens.breakdown.BreakDownActivity;
import com.quadara.android.old.model.playeractivity.SinglePlayerActivityUIModels;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;

public class PlayerActivityActivityNew extends BaseMenuActivity {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Null until assigned from outside; both menu actions read it.
     */
    public SinglePlayerActivityUIModels uiModel;
    /**
     * Public so the doubles fragment's actions can show, hide and fill it.
     */
    @BindView(R.id.spinner_categories)
    public Spinner spinnerCategories;


    /**
     * The extra keys must match the ones onCreate reads.
     */
    public static final Intent createIntent(Activity activity, int player_id, boolean initial_doubles) {
        return new Intent(activity, PlayerActivityActivityNew.class).putExtra("player_id", player_id).putExtra("initial_doubles",initial_doubles);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and the content view, so the no-toolbar theme applies when
        // views inflate.
        setTheme(R.style.AppTheme_NoToolbar);
        super.onCreate(savedInstanceState);
        setOwnContentView(R.layout.activity_player_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Starts hidden; CategorySpinnerAction turns it on when there is exactly one category.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Runs after the content view is set, so the bound views exist.
        ButterKnife.bind(this);

        ActivitiesAdapter adapter = new ActivitiesAdapter(getSupportFragmentManager(), 0);
        // context and playerId are set before setAdapter because getItem and getPageTitle read
        // them.
        adapter.context = this;
        adapter.playerId = getIntent().getExtras().getInt("player_id",0);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        if (savedInstanceState == null) {
            // true opens position 1 (doubles), and false opens position 0 (singles).
            viewPager.setCurrentItem(getIntent().getExtras().getBoolean("initial_doubles")?1:0);
        }
        setTitle(R.string.player_activity);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_player_activity, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_params:
                // Opens the params screen with the full name, country and id.
                startActivity(PlayersParamsActivity.generateIntent(this
                        , uiModel.meta.first + ' ' + uiModel.meta.last
                        , uiModel.meta.country
                        , uiModel.meta.id));
                break;
            case R.id.menu_live_rankings:
                Bundle args = new Bundle();
                // The player's sex is passed under the "type" key.
                args.putInt("type", uiModel.meta.sex);
                args.putInt("player_id", uiModel.meta.id);
                startActivity(new Intent(this, BreakDownActivity.class).putExtras(args));
                break;
        }
        // Every item, handled here or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Both items are visible only once uiModel is set.
        boolean showMenu = uiModel != null;
        menu.findItem(R.id.menu_params).setVisible(showMenu);
        menu.findItem(R.id.menu_live_rankings).setVisible(showMenu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void refresh() {
    }


    /**
     * ViewPager adapter for single and double match lists
     */
    public static class ActivitiesAdapter extends FragmentStatePagerAdapter {
        public Context context;
        public int playerId;

        public ActivitiesAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public final int getCount() {
            // Fixed at two, matching the cases in getItem and getPageTitle.
            return 2;
        }

        @Override
        public final Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return SinglesPlayerFragment.newInstance(playerId);
                case 1:
                    // The id goes in the arguments bundle under "player_id", the same key the
                    // intent uses.
                    Fragment doublesFragment = new DoublePlayerActivityFragment();
                    Bundle args = new Bundle();
                    args.putInt("player_id", playerId);
                    doublesFragment.setArguments(args);
                    return doublesFragment;
                default:
                    // Only positions 0 and 1 exist.
                    throw new IllegalStateException("Invalid position " + position);

            }
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return context.getString(R.string.tournamentDetail_singles);
                case 1:
                    return context.getString(R.string.tournamentDetail_doubles);
                default:
                    throw new IllegalStateException("Invalid position " + position);
            }
        }
    }
}
