/*
 * Screen that shows one player's live-rankings breakdown as an Epoxy list. onCreate copies the
 * "player_id" and "type" extras into the presenter before calling loadBreakdown, because the
 * presenter picks its request from those fields. BreakDownPresenter drives the progress and error
 * views through showProgress and showError. The try-again button repeats the load. Item clicks
 * from the Epoxy controller are each wrapped in a BreakdownControllerAction with a fixed integer
 * code.
 */
package com.quadara.android.old.liverankings.screens.breakdown;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.breakdown.controller.BreakdownControllerAction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.quadara.android.R;
import com.quadara.android.old.liverankings.screens.breakdown.epoxy.BreakdownEpoxyController;
import com.quadara.android.play.ui.TutorialActivity;
import com.quadara.android.shared.presentation.base.activity.BaseNucleusMenuActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(BreakDownPresenter.class)
public class BreakDownActivity extends BaseNucleusMenuActivity<BreakDownPresenter>
        implements
        BreakDownMVPView,
        BreakdownEpoxyController.ControllerActions {

    @BindView(android.R.id.list)
    EpoxyRecyclerView recyclerView;
    @BindView(R.id.progressBar)
    View progress;
    @BindView(R.id.layoutConnectionError)
    View layoutError;

    public BreakdownEpoxyController epoxyController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOwnContentView(R.layout.fragment_list_epoxy);
        // Binding must follow setOwnContentView, because the generated binding looks up required
        // views by id and throws if they are not yet in the layout.
        ButterKnife.bind(this);
        setTitle(R.string.live_rankings_breakdown_title);
        // getExtras() returns null when the activity is started without extras, and the next line
        // would then throw NullPointerException. A missing key yields 0, meaning PLAYER_ID_NONE
        // and the adult endpoint.
        Bundle extras = getIntent().getExtras();
        getPresenter().playerId = extras.getInt("player_id");
        getPresenter().type = extras.getInt("type");
        // The load starts before the controller is attached, but its result is observed on the
        // main thread and so cannot arrive until onCreate has returned and epoxyController is set.
        getPresenter().loadBreakdown();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        epoxyController = new BreakdownEpoxyController(this, this);
        recyclerView.setController(epoxyController);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.myPlayersDivider)
                .build()
        );
    }

    public final void showProgress(boolean shown) {
        progress.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public final void showError(boolean shown) {
        layoutError.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Bound to the try-again button in the error layout; it reruns the same request with the
     * playerId and type already stored on the presenter.
     */
    @OnClick(R.id.btnTryAgain)
    @Override
    public void refresh() {
        getPresenter().loadBreakdown();
    }

    @OnClick(R.id.btn_play)
    public void playClicked() {
        Intent intent = new Intent(this, TutorialActivity.class);
        intent.putExtra("direct_launch", true);
        // CLEAR_TOP with SINGLE_TOP reuses an existing TutorialActivity in the task: the
        // activities above it are finished and it receives the intent in onNewIntent instead of a
        // new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Each click callback passes this activity and a fixed code (1 here, 2 for the latest match, 0
     * for a tournament) to BreakdownControllerAction along with the clicked value.
     */
    @Override
    public void starClicked(Object value) {
        new BreakdownControllerAction(this, 1).call(value);
    }

    @Override
    public void latestMatchClicked(Object value) {
        new BreakdownControllerAction(this, 2).call(value);
    }

    @Override
    public void onTournamentClicked(Object value) {
        new BreakdownControllerAction(this, 0).call(value);
    }

}
