/*
 * Home screen fragment showing the player's nick, global rank and best games as a list, driven by
 * a HomePresenter that calls showProgress, showError, showEmpty and showGameInfo. onViewCreated
 * binds the views, sets up the list and installs a row click that opens GameDetailFragment for
 * that row's game id, and onDestroyView releases the bindings. ResultAdapter.info is the shared
 * state: showGameInfo writes it, and the item count, row binding and click handler all read
 * best_games from it, so a row position indexes the same list in all three.
 */
package com.quadara.android.play.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ViewInflater;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quadara.android.R;
import com.quadara.android.old.model.UserGameInfo;
import com.quadara.android.play.mvp.presenter.GameDetailPresenter;
import com.quadara.android.play.mvp.presenter.HomePresenter;
import com.quadara.android.play.mvp.view.IHomeView;
import com.quadara.android.play.ui.view.ItemClickSupport;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.Locale;

import nucleus.factory.RequiresPresenter;
import nucleus.view.NucleusSupportFragment;

@RequiresPresenter(HomePresenter.class)
public class HomeFragment extends NucleusSupportFragment<HomePresenter> implements IHomeView {
    public static final String TAG = HomeFragment.class.getName();

    @BindView(R.id.txt_ranking) TextView txtRanking;
    @BindView(R.id.txt_username) TextView txtNick;
    @BindView(R.id.list_results) RecyclerView listResults;
    @BindView(R.id.progressBar) View progress;
    @BindView(R.id.layout_content) View content;
    @BindView(R.id.layoutConnectionError) View layoutConnectionError;
    @BindView(R.id.txt_empty) TextView txtEmpty;

    private ResultAdapter adapter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_home, container, false);
    }

    @OnClick(R.id.btnTryAgain)
    public void onTryAgainClicked() {
        // Retry button handler that asks the presenter to load the home data again.
        getPresenter().downloadHome();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This must run before any bound field is touched below, or txtEmpty and listResults are
        // still null.
        unbinder = ButterKnife.bind(this, view);

        // The empty text starts hidden until the presenter calls showEmpty(true).
        txtEmpty.setVisibility(View.GONE);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string
                .game_home_title);
        // Row changes never resize the list itself, which lets RecyclerView skip a full layout
        // pass on updates.
        listResults.setHasFixedSize(true);
        listResults.setLayoutManager(new LinearLayoutManager(getContext()));

        listResults.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.myPlayersDivider).build());

        ItemClickSupport.addTo(listResults).setOnItemClickListener(new ItemClickSupport
                .OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView parent, int position, View view) {
                // The position indexes best_games of the info last passed to showGameInfo; for
                // example, a tap on the third row opens the game id of the third best game.
                int gameId = ((UserGameInfo.GameResult) adapter.info.getBest_games().get(position)).getGame_id();
                Bundle bundle = GameDetailPresenter.getArguments(gameId);

                Fragment fragment = new GameDetailFragment();
                fragment.setArguments(bundle);

                // Assumes the host activity is a GameActivity.
                GameActivity activity = (GameActivity) getActivity();
                activity.replaceFragment(fragment, true);
            }
        });

        adapter = new ResultAdapter();
        listResults.setAdapter(adapter);

        view.findViewById(R.id.layout_game).setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views so the fragment keeps none of the destroyed view tree; a show
        // method called after this would find null fields.
        unbinder.unbind();
    }

    @Override
    public void showEmpty(boolean show) {
        txtEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(boolean show) {
        layoutConnectionError.setVisibility(show ? View.VISIBLE : View.GONE);
        // The error and content layouts are exclusive: showError(true) hides content and
        // showError(false) shows it.
        content.setVisibility(!show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGameInfo(UserGameInfo gameInfo) {
        // Forces content visible so data arriving after an error still appears; the error layout
        // itself is left as it was.
        content.setVisibility(View.VISIBLE);
        txtNick.setText(gameInfo.getNick());
        txtRanking.setText(String.valueOf(gameInfo.getGlobal_rank()));

        adapter.info = gameInfo;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Adapter over the best_games list of info with a single row type; a null info or a null list
     * gives zero rows.
     */
    public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_ITEM = 0;
        UserGameInfo info;

        public int getItemViewType(int position) {
            return TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            return info == null || info.getBest_games() == null ? 0 : info.getBest_games().size
                    ();
        }

        /**
         * Rows pass their zero-based position and its parity to bindData, so position 0 shows rank
         * 1 on a white background.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bindData((UserGameInfo.GameResult) info.getBest_games().get(position), info.getNick()
                    , position,
                    position % 2 == 0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_ranking, parent, false));
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txt_rank) TextView txtPosition;
            @BindView(R.id.txt_nick) TextView txtName;
            @BindView(R.id.txt_date) TextView txtDate;
            @BindView(R.id.txt_points) TextView txtPoints;
            @BindView(R.id.txt_time) TextView txtTime;

            public ViewHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }

            /**
             * Fills one row: rank is position + 1, time is the integer time with an s suffix in
             * the default locale (42 becomes "42s"), the date is shown relative to now through
             * RankingsAdapter.formatDate, and even positions get white while odd ones get
             * lighrGray.
             */
            public void bindData(UserGameInfo.GameResult gameResult, String nick, int position,
                                 boolean even) {
                txtPoints.setText(String.valueOf(gameResult.getScore()));
                txtName.setText(nick);
                txtPosition.setText(String.valueOf(position + 1));
                txtTime.setText(String.format(Locale.getDefault(), "%ds", gameResult.getTime()));

                // A new parser is made for each bind; the date string is expected in yyyy-MM-dd
                // HH:mm:ss form, otherwise formatDate leaves the text empty.
                RankingsAdapter.formatDate(gameResult.getDate(), txtDate, itemView.getContext(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

                if (even)
                    itemView.setBackgroundColor(Color.WHITE);
                else
                    itemView.setBackgroundResource(R.color.lighrGray);
            }
        }
    }
}
