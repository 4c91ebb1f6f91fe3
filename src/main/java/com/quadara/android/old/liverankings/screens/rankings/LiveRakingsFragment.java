/*
 * Shows one page of live rankings in a RecyclerView, driven by a Nucleus presenter. onCreate
 * copies the page index and filter code from the fragment arguments into the presenter and starts
 * loading before any view exists. onViewCreated then binds the views and sets up an empty adapter,
 * a divider and item clicks. showProgress and showError toggle the loading and error layouts; the
 * retry button reloads and the play button opens the tutorial screen.
 */
package com.quadara.android.old.liverankings.screens.rankings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadara.android.R;
import com.quadara.android.play.ui.TutorialActivity;
import com.quadara.android.play.ui.view.ItemClickSupport;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import listeners.DispatchingListener;

import java.util.ArrayList;

import nucleus.factory.RequiresPresenter;
import nucleus.view.NucleusSupportFragment;

@RequiresPresenter(LiveRankingsPresenter.class)
public class LiveRakingsFragment extends NucleusSupportFragment<LiveRankingsPresenter> implements LiveRankingsMVPView {
    public static final int DEFAULT_POSITION = 0;

    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.progressBar)
    View progress;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.layoutConnectionError)
    View layoutError;

    public RankingsAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LiveRankingsPresenter presenter = getPresenter();
        Bundle arguments = getArguments();
        // The fragment must be created with an arguments bundle holding "pos" and "filter", as the
        // activity's pager adapter does; a missing "pos" reads as 0.
        presenter.rankingsTourId = arguments.getInt("pos");
        presenter.countryCode = arguments.getString("filter");
        presenter.loadRankings();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        txtEmpty.setVisibility(View.GONE);
        txtEmpty.setText(R.string.live_rankings_empty);

        adapter = new RankingsAdapter();
        // The adapter starts with an empty list, so no rows are drawn until items are placed in
        // it.
        adapter.items = new ArrayList<>();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.headToHeadDividerGray).build());

        ItemClickSupport.addTo(list)
                .setOnItemClickListener(new DispatchingListener(this, 13));
    }

    public final void showProgress(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
        // Showing progress also hides the list, but hiding progress leaves the list's visibility
        // as it is.
        if (show) {
            list.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void refresh() {
        getPresenter().loadRankings();
    }

    public final void showError(boolean show) {
        layoutError.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick
    public void playClicked() {
        Intent intent = new Intent(getContext(), TutorialActivity.class);
        intent.putExtra("direct_launch", true);
        // Clear-top with single-top brings an existing tutorial activity in the task to the front
        // instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
