/*
 * Shows one game's result: a Nucleus-created GameDetailPresenter loads the data and calls back
 * through IResultView to toggle progress and error views or to fill the header and a list of
 * matches. Tapping a match opens MatchDetailActivity with that match's numeric id, Try again asks
 * the presenter to retry, and any options item pushes a new GameFragment onto the back stack of
 * the hosting GameActivity. The restart item and the toolbar title depend on whether the presenter
 * reports the game as the user's own.
 */
package com.quadara.android.play.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quadara.android.R;
import com.quadara.android.matchdetail.presentation.MatchDetailActivity;
import com.quadara.android.old.model.game.GameState;
import com.quadara.android.old.model.game.Match;
import com.quadara.android.play.mvp.presenter.GameDetailPresenter;
import com.quadara.android.play.mvp.view.IResultView;
import com.quadara.android.play.ui.view.ItemClickSupport;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import nucleus.factory.RequiresPresenter;
import nucleus.view.NucleusSupportFragment;

/**
 * Nucleus creates the named presenter for this fragment and keeps it across configuration changes.
 */
@RequiresPresenter(GameDetailPresenter.class)
public class GameDetailFragment extends NucleusSupportFragment<GameDetailPresenter> implements IResultView {

  public static final String TAG = "com.quadara.android.play.ui.GameDetailFragment";

  @BindView(R.id.layoutConnectionError)
  View error;

  @BindView(android.R.id.list)
  RecyclerView recyclerView;

  @BindView(R.id.progressBar)
  View progress;

  @BindView(R.id.txt_result)
  TextView txtResult;

  @BindView(R.id.txt_username)
  TextView txtNick;

  private Unbinder unbinder;

  /**
   * Static bridge used by the item-click lambda in onViewCreated to reach the private
   * openMatchDetail.
   */
  public static void onMatchItemClicked(GameDetailFragment gameDetailFragment, RecyclerView recyclerView, int position,
                                        View v) {
    gameDetailFragment.openMatchDetail(recyclerView, position, v);
  }

  private void openMatchDetail(RecyclerView recyclerView, int position, View v) {
    // Looks the match up by list position in the adapter's game state, so the adapter must be the
    // GameResultAdapter that showResult set.
    Match result = ((GameResultAdapter) this.recyclerView.getAdapter()).getGameState().getMatches().get(position);

    Intent i = new Intent(getActivity(), MatchDetailActivity.class);
    // Match ids are strings here and must parse as integers, or parseInt throws before the
    // activity starts.
    i.putExtra("match_id", Integer.parseInt(result.getId()));
    startActivity(i);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setHasOptionsMenu(true);

    // Arguments reach the presenter only on first creation, relying on the presenter surviving
    // recreation with them.
    if (savedInstanceState == null) {
      getPresenter().initWithArguments(getArguments());
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    super.onCreateOptionsMenu(menu, menuInflater);
    menuInflater.inflate(R.menu.activity_game, menu);

    MenuItem item = menu.findItem(R.id.menu_restart);
    // Restart is offered only for the user's own game.
    item.setVisible(getPresenter().isMyGame());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_game_result, container, false);

    return v;
  }

  /**
   * Any selected item, not only restart, pushes a new GameFragment with back stack so Back returns
   * here; the super call's result is returned.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    ((GameActivity) getActivity()).replaceFragment(new GameFragment(), true);
    return super.onOptionsItemSelected(item);
  }

  @OnClick
  public void onTryAgainClicked() {
    getPresenter().retry();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Views are bound here and released in onDestroyView, so the view fields are valid only
    // between those two calls.
    unbinder = ButterKnife.bind(this, view);

    recyclerView.setHasFixedSize(true);

    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getActivity());
    builder.colorResId(R.color.undone_match);
    recyclerView.addItemDecoration(builder.build());
    // Item clicks go through the static bridge to openMatchDetail with the tapped position.
    ItemClickSupport.addTo(recyclerView).setOnItemClickListener(
      (clickedRecyclerView, position, v) -> onMatchItemClicked(this, clickedRecyclerView, position, v));

    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(
      getPresenter().isMyGame() ? R.string.game_result_last_play_title : R.string.game_game_detail);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void showError(boolean showError) {
    error.setVisibility(showError ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showProgress(boolean showProgress) {
    progress.setVisibility(showProgress ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showResult(GameState gameState) {
    // Replaces the adapter wholesale with one for the new state; the win count goes through
    // String.valueOf because setText with an int would be read as a string resource id.
    recyclerView.setVisibility(View.VISIBLE);
    recyclerView.setAdapter(new GameResultAdapter(gameState));
    txtNick.setText(gameState.getNick());
    txtResult.setText(String.valueOf(gameState.getWons()));
  }
}
