/*
 * Rankings screen fragment driven by a RankingsPresenter, which toggles the progress and error
 * views and delivers the ranking list through showRankings. onViewCreated sets the title, binds
 * the views, sets up the list and installs a click handler that opens GameDetailFragment for the
 * tapped entry's game id; onDestroyView releases the bindings. No adapter field is kept: each
 * showRankings call installs a new RankingsAdapter, and the click handler reads the list back from
 * whatever adapter the RecyclerView holds.
 */
package com.quadara.android.play.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quadara.android.R;
import com.quadara.android.old.model.GameRanking;
import com.quadara.android.play.mvp.presenter.GameDetailPresenter;
import com.quadara.android.play.mvp.presenter.RankingsPresenter;
import com.quadara.android.play.mvp.view.IRankingsView;
import com.quadara.android.play.ui.view.ItemClickSupport;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import nucleus.factory.RequiresPresenter;
import nucleus.view.NucleusSupportFragment;

@RequiresPresenter(RankingsPresenter.class)
public class RankingsFragment extends NucleusSupportFragment<RankingsPresenter> implements
        IRankingsView {

    public static final String TAG = RankingsFragment.class.getName();

    @BindView(android.R.id.list) RecyclerView recyclerView;
    @BindView(R.id.progressBar) View progress;
    @BindView(R.id.layoutConnectionError) View layoutConnectionError;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_rankings, container, false);
    }

    @OnClick(R.id.btnTryAgain)
    public void onTryAgainClicked() {
        // Retry button handler that hands the reload to the presenter's retry.
        getPresenter().retry();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string
                .game_rankings_title);

        // Binding comes after the title is set, which touches only the activity's action bar, and
        // before recyclerView is used below.
        unbinder = ButterKnife.bind(this, view);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.undone_match).build());
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport
                .OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView parent, int position, View view) {
                // The adapter is read from the list at click time, so it is the one installed by
                // the latest showRankings call.
                RankingsAdapter adapter = (RankingsAdapter) parent.getAdapter();
                // The position indexes rankings directly, so a tap on row 0 opens the first
                // entry's game id.
                int gameId = adapter.rankings.get(position).getGame_id();

                Bundle data = GameDetailPresenter.getArguments(gameId);
                Fragment fragment = new GameDetailFragment();
                fragment.setArguments(data);

                // Assumes the host activity is a GameActivity.
                GameActivity activity = (GameActivity) getActivity();
                activity.replaceFragment(fragment, true);
            }
        });

        view.findViewById(R.id.layout_game).setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showError(boolean show) {
        layoutConnectionError.setVisibility(show ? View.VISIBLE : View.GONE);
        // The error layout and the list are exclusive: the list is hidden while the error layout
        // shows.
        recyclerView.setVisibility(!show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgress(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRankings(List<GameRanking> rankings) {
        // Each delivery installs a new adapter that replaces every row; before the first call the
        // list has no adapter and shows nothing.
        recyclerView.setAdapter(new RankingsAdapter(rankings));
    }
}
