/*
 * Shows one category's tournaments week by week in a ListView, starting from the current ISO week.
 * Each load goes through GetTournamenstLoader with a Bundle built by args. The main loader fills a
 * fresh adapter, while the previous-week and next-week loaders prepend or append a week to
 * adapter.items. firstWeek and lastWeek hold the offsets, relative to today, of the outermost
 * weeks already in the list, and refresh resets both. The first and last rows trigger further
 * loads, and onItemClick reads a tapped tournament at position - 1.
 */
package com.quadara.android.old.fragment.tournaments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.quadara.android.R;
import com.quadara.android.old.adapter.TournamentAdapter;
import com.quadara.android.old.doubles.screens.tournament_detail.TournamentDetailActivity;
import com.quadara.android.old.loader.GetTournamenstLoader;
import com.quadara.android.old.model.BaseTournament;
import com.quadara.android.old.model.Tournament;
import com.quadara.android.shared.presentation.base.fragment.BaseFragment;

import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.IsoFields;

/**
 * The tournaments of a drawer section (type 1 pro, 2 juniors, 3 Tennis Europe) week by week: this week first, the
 * first and last rows load the previous and next week into the list, a tournament opens its detail.
 */
public class TournamentsFragment extends BaseFragment
        implements LoaderManager.LoaderCallbacks<List<BaseTournament>>, AdapterView.OnItemClickListener {

    /**
     * Three ids let the main, previous-week and next-week loads run side by side and be told apart
     * in onLoadFinished.
     */
    private static final int LOADER_ID = 4100, PREV_LOADER_ID = 4101, NEXT_LOADER_ID = 4102;

    private ListView list;
    private TournamentAdapter adapter;
    /**
     * Offsets in weeks from the current week: firstWeek is 0 or negative and lastWeek is 0 or
     * positive. For example, after two earlier weeks have loaded, firstWeek is -2.
     */
    private int firstWeek = 0, lastWeek = 0;

    public static TournamentsFragment newInstance(int type) {
        TournamentsFragment fragment = new TournamentsFragment();
        fragment.getArguments().putInt("type", type);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_messages_list, container, false);
        list = view.findViewById(R.id.list);
        list.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every newly created view starts a fresh load of the current week.
        refresh();
    }

    @Override
    public String getTitle() {
        // Type 1, and any type other than 2 or 3, gets the pro title.
        int type = getArguments().getInt("type", 1);
        return getString(type == 2 ? R.string.juniors : type == 3 ? R.string.tournaments_title_tennis_europe : R.string.menu_pro);
    }

    /** Loads this week again, from the start. */
    @Override
    public void refresh() {
        // Resetting the offsets first keeps later previous-week and next-week requests relative to
        // the week just reloaded.
        firstWeek = lastWeek = 0;
        showProgress();
        LoaderManager.getInstance(this).restartLoader(LOADER_ID, args(0), this);
    }

    private Bundle args(int weekOffset) {
        // Week and year are ISO week-based values, so a date in the first days of January can fall
        // in the previous year's last week, and the year sent is then that earlier year.
        LocalDate date = LocalDate.now().plusWeeks(weekOffset);
        Bundle args = new Bundle();
        args.putInt("week", date.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
        args.putInt("year", date.get(IsoFields.WEEK_BASED_YEAR));
        // The category is sent as text; type 3 becomes "3".
        args.putString("category", String.valueOf(getArguments().getInt("type", 1)));
        // isCurrent is true only for today's week; nextWeek is true only for later weeks and false
        // for the current week and earlier ones.
        args.putBoolean("isCurrent", weekOffset == 0);
        args.putBoolean("nextWeek", weekOffset > 0);
        return args;
    }

    @Override
    public Loader<List<BaseTournament>> onCreateLoader(int id, Bundle args) {
        return new GetTournamenstLoader(getActivity(), args);
    }

    @Override
    public void onLoadFinished(Loader<List<BaseTournament>> loader, List<BaseTournament> data) {
        int id = loader.getId();
        // A null list from the main loader means the load failed, so the error is shown and the
        // adapter is left untouched.
        if (id == LOADER_ID) {
            if (data == null) {
                showConnectionError();
                return;
            }
            adapter = new TournamentAdapter(getActivity(), data);
            list.setAdapter(adapter);
            showContent();
        } else if (id == PREV_LOADER_ID) {
            // hasPrevError records whether this attempt failed. firstWeek only moves on success,
            // so the next tap on the first row asks for the same week again.
            adapter.isPrevLoading = false;
            adapter.hasPrevError = data == null;
            if (data != null) {
                // Earlier weeks go to the front of the list.
                adapter.items.addAll(0, data);
                firstWeek--;
            }
        } else {
            adapter.isNextLoading = false;
            adapter.hasNextError = data == null;
            if (data != null) {
                adapter.items.addAll(data);
                lastWeek++;
            }
        }
        adapter.notifyDataSetChanged();
        // The finished loader is destroyed so its result is not delivered to this fragment again,
        // and the next restartLoader with this id starts a new load.
        LoaderManager.getInstance(this).destroyLoader(id);
    }

    @Override
    public void onLoaderReset(Loader<List<BaseTournament>> loader) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the previous-week row, and the loading flag ignores taps while a request
        // is running. With firstWeek at -1, args(-2) asks for the week two weeks before the
        // current one.
        if (position == 0 && !adapter.isPrevLoading) {
            adapter.isPrevLoading = true;
            LoaderManager.getInstance(this).restartLoader(PREV_LOADER_ID, args(firstWeek - 1), this);
        } else if (position == adapter.getCount() - 1 && !adapter.isNextLoading) {
            adapter.isNextLoading = true;
            LoaderManager.getInstance(this).restartLoader(NEXT_LOADER_ID, args(lastWeek + 1), this);
        } else if (position > 0 && position < adapter.getCount() - 1 && adapter.getItem(position - 1) instanceof Tournament) {
            startActivity(TournamentDetailActivity.createIntent(getActivity(),
                    (Tournament) adapter.getItem(position - 1), TournamentDetailActivity.Tab.SINGLES));
        }
        // The list is redrawn after every tap so the trigger rows reflect the loading flags just
        // set.
        adapter.notifyDataSetChanged();
    }
}
