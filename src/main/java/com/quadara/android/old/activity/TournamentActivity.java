package com.quadara.android.old.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.quadara.android.R;
import com.quadara.android.old.adapter.TournamentAdapter;
import com.quadara.android.old.doubles.screens.tournament_detail.TournamentDetailActivity;
import com.quadara.android.old.loader.BaseLoader;
import com.quadara.android.old.loader.GetTournamenstLoader;
import com.quadara.android.old.model.BaseTournament;
import com.quadara.android.old.model.Tournament;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;

import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.IsoFields;

/**
 * One week of tournaments of a drawer section (1 pro, 2 juniors, 3 Tennis Europe). The first and
 * last rows step to the previous and next week; a tournament opens its detail.
 */
public class TournamentActivity extends BaseMenuActivity
        implements LoaderManager.LoaderCallbacks<List<BaseTournament>>, AdapterView.OnItemClickListener {

    private static final int GET_TOURNAMENTS_LOADER_ID = 4100;
    private static final String TYPE_KEY = "type";

    private ListView list;
    private int weekOffset = 0;

    public static Intent getIntent(Context context, int type) {
        return new Intent(context, TournamentActivity.class).putExtra(TYPE_KEY, type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        list.setId(R.id.layout);
        list.setOnItemClickListener(this);
        setOwnContentView(list);
        switch (getIntent().getIntExtra(TYPE_KEY, 1)) {
            case 2:
                setTitle(R.string.juniors);
                break;
            case 3:
                setTitle(R.string.tournaments_title_tennis_europe);
                break;
            default:
                setTitle(R.string.menu_pro);
        }
        refresh();
    }

    @Override
    public void refresh() {
        LocalDate date = LocalDate.now().plusWeeks(weekOffset);
        Bundle args = new Bundle();
        args.putInt("week", date.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
        args.putInt("year", date.get(IsoFields.WEEK_BASED_YEAR));
        args.putString("category", String.valueOf(getIntent().getIntExtra(TYPE_KEY, 1)));
        args.putBoolean("isCurrent", weekOffset == 0);
        args.putBoolean("nextWeek", weekOffset > 0);
        LoaderManager.getInstance(this).restartLoader(GET_TOURNAMENTS_LOADER_ID, args, this);
    }

    @Override
    public Loader<List<BaseTournament>> onCreateLoader(int id, Bundle args) {
        showProgressDialog();
        return new GetTournamenstLoader(this, args);
    }

    @Override
    public void onLoadFinished(Loader<List<BaseTournament>> loader, List<BaseTournament> data) {
        hideProgressDialog();
        handleUberMessage(((BaseLoader<?>) loader).getParams());
        if (data != null) {
            list.setAdapter(new TournamentAdapter(this, data));
        } else {
            checkForError((BaseLoader<?>) loader);
        }
    }

    @Override
    public void onLoaderReset(Loader<List<BaseTournament>> loader) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TournamentAdapter adapter = (TournamentAdapter) list.getAdapter();
        if (position == 0 || position == adapter.getCount() - 1) {
            weekOffset += position == 0 ? -1 : 1;
            refresh();
        } else if (adapter.getItem(position - 1) instanceof Tournament) {
            startActivity(TournamentDetailActivity.createIntent(this,
                    (Tournament) adapter.getItem(position - 1), TournamentDetailActivity.Tab.SINGLES));
        }
    }
}
