/*
 * Shows one player's doubles activity for a selected year: a header with player stats and year
 * arrows, above a list that mixes tournament headers, partner rows and match rows. onViewCreated
 * binds the views, passes the player_id argument to the presenter and starts loading, then sets up
 * the list. The presenter drives the screen back through the public show and update methods. The
 * year arrows change presenter.year before asking it to load, and a category choice sets
 * presenter.selectedCategory before running its callbacks. userVisibleSubject shares visibility
 * changes with any subscriber.
 */
package com.quadara.android.old.doubles.screens.player_activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadara.android.R;
import com.quadara.android.old.model.Round;
import com.quadara.android.old.model.response.ErrorResponse;
import com.quadara.android.old.model.response.PlayerActivityDoublesResponse;
import com.quadara.android.old.utils.Utils;
import com.quadara.android.play.ui.TutorialActivity;
import com.quadara.android.play.ui.view.ItemClickSupport;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import callbacks.PresenterCallback;
import app.ui.listeners.ViewInflater;

import nucleus.factory.RequiresPresenter;
import nucleus.view.NucleusSupportFragment;

import rx.subjects.BehaviorSubject;

@RequiresPresenter(DoublePlayerActivityPresenter.class)
public class DoublePlayerActivityFragment extends NucleusSupportFragment<DoublePlayerActivityPresenter> implements IDoublePlayerActivityView {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.img_prev_year)
    ImageView imgPrevYear;
    @BindView(R.id.img_next_year)
    ImageView imgNextYear;
    @BindView(R.id.txt_year)
    TextView txtYear;
    @BindView(R.id.bottomBar)
    View bottomBar;
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.progressBar)
    View progress;
    @BindView(R.id.listMatches)
    RecyclerView recyclerView;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.layoutConnectionError)
    View errorLayout;
    @BindView(R.id.img_star)
    ImageView imgStar;
    @BindView(R.id.txt_country)
    TextView txtCountry;
    @BindView(R.id.txt_player)
    TextView txtPlayer;
    @BindView(R.id.txt_win_loss)
    TextView txtWinsLosses;
    @BindView(R.id.txt_ranking)
    TextView txtRanking;
    @BindView(R.id.txt_titles)
    TextView txtTitles;
    @BindView(R.id.txt_finals)
    TextView txtFinals;

    /**
     * Created in onViewCreated, so it is null before the view exists; its items list decides what
     * the list shows.
     */
    public MatchesAdapter matchesAdapter;
    // Emits whether the fragment is currently visible to the user
    public final BehaviorSubject<Boolean> userVisibleSubject = BehaviorSubject.create(Boolean.FALSE);

    @Override
    public void showErrorResponse(ErrorResponse errorResponse) {

    }

    /**
     * Shows the connection error panel and wires its retry button to callback; each call replaces
     * the earlier listener, so only the latest callback runs. The panel stays up until
     * showProgress(true) hides it.
     */
    @Override
    public void showMessage(PresenterCallback callback) {
        errorLayout.setVisibility(View.VISIBLE);
        errorLayout.findViewById(R.id.btnTryAgain).setOnClickListener(v -> callback.call());
        bottomBar.setVisibility(View.GONE);
    }

    public void updateStarIcon(boolean isFavourite){
        imgStar.setImageResource(isFavourite ? R.drawable.icon_star_on : R.drawable.icon_star_off);
    }

    /**
     * Casts the host to BaseMenuActivity, so the fragment must be hosted by one or this throws
     * ClassCastException.
     */
    public void toggleProgressDialog(boolean show) {
        if (show) {
            ((BaseMenuActivity) getActivity()).showProgressDialog();
        } else {
            ((BaseMenuActivity) getActivity()).hideProgressDialog();
        }
    }

    /**
     * GONE removes an arrow from the layout instead of leaving a gap, e.g.
     * updateYearControls(2021, true, false) shows 2021 with only the back arrow.
     */
    public void updateYearControls(int year, boolean showPrev, boolean showNext) {
        txtYear.setText(String.valueOf(year));
        imgPrevYear.setVisibility(showPrev ? View.VISIBLE : View.GONE);
        imgNextYear.setVisibility(showNext ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player_doubles_activity, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first: every @BindView field is null until it runs, and the setup
        // below uses recyclerView.
        ButterKnife.bind(this, view);

        DoublePlayerActivityPresenter presenter = getPresenter();
        BaseBundle arguments = getArguments();
        // getArguments() must not be null; a missing player_id key reads as 0, since Bundle.getInt
        // defaults to 0.
        presenter.playerId = arguments.getInt("player_id");
        presenter.loadData();
        // A vertical, non-reversed list; the divider added below is 1dp converted to pixels for
        // the screen density.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        matchesAdapter = new MatchesAdapter();
        recyclerView.setAdapter(matchesAdapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(Utils.dpToPx(1, getContext()))
                .colorResId(R.color.headToHeadDividerGray).build());
        // Item taps go to PlayerActivityClickHandler with this fragment rather than through the
        // holders.
        ItemClickSupport.addTo(recyclerView)
                .setOnItemClickListener(new PlayerActivityClickHandler(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every visibility hint is pushed to the subject; since it starts with FALSE, a subscriber
        // sees false until the first hint arrives.
        userVisibleSubject.onNext(isVisibleToUser);
    }

    /**
     * Showing progress also hides the empty text and the error panel and shows a random gag;
     * hiding it changes only the progress view and leaves the others for the caller to set.
     */
    public void showProgress(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            Utils.showRandomGag(getView());
            txtEmpty.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_play)
    public void onPlayClicked() {
        Intent playActivity = new Intent(getActivity(), TutorialActivity.class);
        playActivity.putExtra("direct_launch", true);
        // With CLEAR_TOP and SINGLE_TOP, an existing TutorialActivity in the task gets this intent
        // instead of a new instance being made, and activities above it are closed.
        playActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(playActivity);
    }

    @OnClick(R.id.img_next_year)
    public void onNextYearClicked() {
        DoublePlayerActivityPresenter presenter = getPresenter();
        // The pre-increment writes the new year back to the presenter before loading, e.g. year
        // 2020 becomes 2021 and 2021 is loaded, so presenter.year holds the requested year.
        presenter.loadPlayerActivity(++presenter.year);
    }

    @OnClick(R.id.img_prev_year)
    public void onPrevYearClicked() {
        DoublePlayerActivityPresenter presenter = getPresenter();
        // Same as the next-year handler but decrements first, e.g. 2021 becomes 2020 and 2020 is
        // loaded.
        presenter.loadPlayerActivity(--presenter.year);
    }

    /**
     * Spinner adapter for category names that inflates a new view on each call instead of reusing
     * convertView; the closed spinner and its dropdown use different layouts.
     */
    public class CategoriesAdapter extends ArrayAdapter<String> {

        public CategoriesAdapter(Context context, int resource, List<String> objects) {
            super(context, resource, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view = ViewInflater.inflate(parent, R.layout.spinner_category_dropdown, parent, false);
            ((TextView) view.findViewById(R.id.txt_category)).setText(getItem(position));
            return view;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cast needs the root of spinner_activity_category to be a TextView.
            TextView view = (TextView) ViewInflater.inflate(parent, R.layout.spinner_activity_category, parent, false);
            view.setText(getItem(position));
            return view;
        }
    }

    /**
     * Static, so it reaches the fragment only through its field rather than as an inner class.
     */
    static class CategorySelectedListener implements AdapterView.OnItemSelectedListener {
        public final DoublePlayerActivityFragment fragment;

        public CategorySelectedListener(DoublePlayerActivityFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * position indexes presenter.yearInfo.categories directly, so the spinner entries must be in the
         * same order as that list. Each entry must be a TournamentsCategoryDetail or the cast throws.
         */
        @Override
        public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            DoublePlayerActivityPresenter presenter = fragment.getPresenter();
            presenter.selectedCategory = (DoublePlayerActivityPresenter.TournamentsCategoryDetail) presenter.yearInfo.categories.get(position);
            // Runs DoublePlayerCallbacks with 3 and then 4 on each value from viewIfExists();
            // subscribe() is what starts the chain, and without it neither callback runs.
            presenter.viewIfExists().doOnNext(new DoublePlayerCallbacks(presenter, 3)).doOnNext(new DoublePlayerCallbacks(presenter, 4)).subscribe();
        }

        @Override
        public final void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    /**
     * One adapter for three row kinds, chosen per item from the item's class.
     */
    public class MatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Raw list that mixes Tournament, TeamPlayer and Match objects, shown in list order.
         */
        public List items = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            // Type 1 is a tournament header, 2 a partner row and 0 anything else, which
            // onBindViewHolder casts to Match, so items must hold only these three classes.
            if (items.get(position) instanceof PlayerActivityDoublesResponse.Tournament) {
                return 1;
            } else if (items.get(position) instanceof DoublePlayerActivityPresenter.TeamPlayer) {
                return 2;
            } else {
                return 0;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemViewType returns only 0, 1 or 2, so the default branch is not reached.
            switch (viewType) {
                case 0:
                    MatchHolder viewHolder = new MatchHolder(ViewInflater.inflate(parent, R.layout.item_double_activity_match, parent, false));
                    // MatchHolder's constructor does not bind its fields, so this call is
                    // required; the other two holders bind themselves.
                    ButterKnife.bind(viewHolder, viewHolder.itemView);
                    return viewHolder;
                case 1:
                    return new TournamentHolder(ViewInflater.inflate(parent, R.layout.item_player_activity_doubles_match_header, parent, false));
                case 2:
                    return new PlayerHolder(ViewInflater.inflate(parent, R.layout.item_team_player_player_activity, parent, false));
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case 0:
                    MatchHolder viewHolder = (MatchHolder) holder;
                    PlayerActivityDoublesResponse.Match match = (PlayerActivityDoublesResponse.Match) items.get(position);
                    viewHolder.txtTeam1.setText(match.getPlayer_1().getLast() + " / " + match.getPlayer_3().getLast());
                    viewHolder.txtTeam2.setText(match.getPlayer_2().getLast() + " / " + match.getPlayer_4().getLast());
                    // Status 1 bolds team 1 and shows a win or loss icon; any other status resets
                    // both, which matters because a recycled holder keeps the previous row's
                    // typeface and icon.
                    if (match.getStatus() == 1) {
                        viewHolder.txtTeam1.setTypeface(Typeface.DEFAULT_BOLD);
                        viewHolder.imgRound.setVisibility(View.VISIBLE);
                        if(match.isWin()){
                            viewHolder.imgRound.setImageResource(R.drawable.icon_win);
                        } else {
                            viewHolder.imgRound.setImageResource(R.drawable.icon_loss);
                        }
                    } else {
                        viewHolder.txtTeam1.setTypeface(Typeface.DEFAULT);
                        viewHolder.imgRound.setImageResource(R.drawable.icon_win);
                        // INVISIBLE keeps the icon's space, so rows without a result stay aligned
                        // with rows that have one.
                        viewHolder.imgRound.setVisibility(View.INVISIBLE);
                    }
                    viewHolder.txtRound.setText(Round.getShortcutById(match.getRound()));
                    viewHolder.txtPoints.setText(match.getResult());
                    break;
                case 1:
                    TournamentHolder tournamentHolder = (TournamentHolder) holder;
                    PlayerActivityDoublesResponse.Tournament tournament = (PlayerActivityDoublesResponse.Tournament) items.get(position);
                    tournamentHolder.txtTournamentInfo.setText(tournament.getCity() + ", " + tournament.getCountry());
                    tournamentHolder.txtSubtitle.setText(Utils.joinNonEmpty(new String[]{tournament.getTour_name(), tournament.getStart()}));
                    // Points show only for a non-empty string, which must parse as a float or
                    // parseFloat throws NumberFormatException.
                    if (tournament.getTournament_points() != null && !tournament.getTournament_points().isEmpty()) {
                        float points = Float.parseFloat(tournament.getTournament_points());
                        // Made visible again because a recycled holder may have been hidden by the
                        // else branch.
                        tournamentHolder.txtPoints.setVisibility(View.VISIBLE);
                        // '##.#' keeps at most one decimal and drops a trailing zero, e.g. 250.0
                        // shows as 250 and 12.5 as 12.5; the plural is picked from the truncated
                        // int, so 1.5 uses the quantity for 1.
                        NumberFormat formatter = new DecimalFormat("##.#");
                        tournamentHolder.txtPoints.setText(formatter.format(points) + " " + getContext().getResources().getQuantityString(R.plurals.points_short, (int) points));
                    } else {
                        tournamentHolder.txtPoints.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    PlayerHolder playerHolder = (PlayerHolder) holder;
                    DoublePlayerActivityPresenter.TeamPlayer player = (DoublePlayerActivityPresenter.TeamPlayer) items.get(position);
                    // The partner's name fills the placeholder in
                    // player_double_activity_with_partner.
                    playerHolder.txtPlayer.setText(String.format(getString(R.string.player_double_activity_with_partner), player.getName()));
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Binds its own fields in the constructor, unlike MatchHolder.
         */
        public class TournamentHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txt_tournament_info)
            TextView txtTournamentInfo;
            @BindView(R.id.txt_subtitle)
            TextView txtSubtitle;
            @BindView(R.id.txt_points)
            TextView txtPoints;

            public TournamentHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class MatchHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txt_team_1)
            TextView txtTeam1;
            @BindView(R.id.txt_team_2)
            TextView txtTeam2;
            @BindView(R.id.textRound)
            TextView txtRound;
            @BindView(R.id.txt_result)
            TextView txtPoints;
            @BindView(R.id.imgRound)
            ImageView imgRound;

            public MatchHolder(View itemView) {
                super(itemView);
            }
        }

        public class PlayerHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txt_player)
            TextView txtPlayer;

            public PlayerHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
