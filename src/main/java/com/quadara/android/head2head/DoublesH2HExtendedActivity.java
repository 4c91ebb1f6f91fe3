/*
 * Shows the doubles head-to-head record for four players. onCreate reads the four player ids from
 * the launch intent, hands them to the presenter and starts loading, then binds views and sets up
 * the list. The presenter drives the screen through the view callbacks: it toggles progress, error
 * and content, fills the summary labels, and passes the adapter a mixed list of year headers and
 * matches. Tapping a match row opens its detail screen, and tapping a header does nothing.
 */
package com.quadara.android.head2head;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadara.android.R;
import com.quadara.android.old.doubles.screens.double_match_detail.DoubleMatchDetailActivity;
import com.quadara.android.old.doubles.screens.h2h.IDoublesH2HView;
import com.quadara.android.old.model.DoubleH2H;
import com.quadara.android.old.model.HeadToHeadHeader;
import com.quadara.android.old.model.Round;
import com.quadara.android.old.model.Surface;
import com.quadara.android.old.model.response.DoubleH2HResponse;
import com.quadara.android.play.ui.view.ItemClickSupport;
import com.quadara.android.shared.presentation.base.activity.BaseNucleusMenuActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.ViewInflater;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(DoublesH2HExtendedPresenter.class)
public class DoublesH2HExtendedActivity extends BaseNucleusMenuActivity<DoublesH2HExtendedPresenter>
        implements IDoublesH2HView {

    public static final int NO_ID = 0;

    @BindView(R.id.textError)
    TextView error;
    @BindView(R.id.progressBar)
    View progress;
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.txt_player1)
    TextView txtPlayer1;
    @BindView(R.id.txt_player2)
    TextView txtPlayer2;
    @BindView(R.id.txt_player3)
    TextView txtPlayer3;
    @BindView(R.id.txt_player4)
    TextView txtPlayer4;
    @BindView(R.id.txt_team_1_wins)
    TextView txtTeam1Wins;
    @BindView(R.id.txt_team_2_wins)
    TextView txtTeam2Wins;
    @BindView(R.id.listMatches)
    RecyclerView recyclerView;
    public H2HAdapter adapter;


    @Override
    public final void showError(boolean error) {
        // The message text is set on every call, even when hiding, so the label always carries the
        // no-records text whenever it is visible.
        this.error.setText(R.string.noH2Hrecords);
        this.error.setVisibility(error ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showProgress(boolean progress) {
        this.progress.setVisibility(progress ? View.VISIBLE : View.GONE);
        if (progress) {
            // A new random loading text is chosen only when the indicator becomes visible.
            setRandomProgressText((TextView) findViewById(R.id.textRandom));
        }
    }

    @Override
    public final void refresh() {

    }

    @Override
    public final void showContent(boolean show) {
        layout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showSummary(DoubleH2HResponse response) {
        // The four player labels take the response values in the order 1, 3, 2, 4, so the second
        // label shows getLast3 and the third shows getLast2. Win counts are converted to strings
        // so that setText does not treat them as resource ids.
        txtPlayer1.setText(response.getLast1());
        txtPlayer2.setText(response.getLast3());
        txtPlayer3.setText(response.getLast2());
        txtPlayer4.setText(response.getLast4());
        txtTeam1Wins.setText(String.valueOf(response.getWins1()));
        txtTeam2Wins.setText(String.valueOf(response.getWins2()));
    }

    @Override
    public final void showMatches(List matches) {
        // The adapter keeps the given list itself, and notifyDataSetChanged rebinds every row. The
        // adapter is created in onCreate, so this must not run before then.
        adapter.items = matches;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOwnContentView(R.layout.activity_doubles_h2h);
        setTitle(R.string.headToHead);

        // Ids are read and data requested only on a fresh start, so recreating the activity with
        // saved state sends no new request. A missing extra reads as 0, which equals the
        // presenter's NO_ID default. The ids must be set before loadData, which reads them.
        if (null == savedInstanceState) {
            DoublesH2HExtendedPresenter presenter = getPresenter();
            Bundle extras = getIntent().getExtras();
            presenter.player1Id = extras.getInt("player_1");
            presenter.player2Id = extras.getInt("player_2");
            presenter.player3Id = extras.getInt("player_3");
            presenter.player4Id = extras.getInt("player_4");
            presenter.loadData();
        }

        // Binding must follow the layout set above, since it looks up the views inside it.
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new H2HAdapter();
        // Starting with an empty list keeps getItemCount valid before the first showMatches call.
        adapter.items = new ArrayList();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.myPlayersDivider)
                .build());

        ItemClickSupport.addTo(recyclerView)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        // Only match rows (type 1) open the detail screen, and header rows are
                        // ignored. The row item is cast to DoubleH2H to read its match id.
                        if (adapter.getItemViewType(position) == 1) {
                            startActivity(DoubleMatchDetailActivity.createIntent(((DoubleH2H) adapter.items.get(position)).getMatch_id(), DoublesH2HExtendedActivity.this));
                        }
                    }
                });
    }

    /**
     * Holds a flat list in which HeadToHeadHeader entries become year rows (type 0). Every other
     * entry is treated as a match row (type 1) and is cast to DoubleH2H when bound.
     */
    public class H2HAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List items;

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final int getItemViewType(int position) {
            return items.get(position) instanceof HeadToHeadHeader ? 0 : 1;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 0) {
                YearHolder yearHolder = (YearHolder) holder;
                HeadToHeadHeader header = (HeadToHeadHeader) items.get(position);
                yearHolder.txtYear.setText(header.getYear());
            } else {
                MatchHolder matchHolder = (MatchHolder) holder;
                DoubleH2H h2H = (DoubleH2H) items.get(position);
                matchHolder.txtPoints.setText(h2H.getMatch_result());
                // The title joins four values with commas, e.g. values A, B, C and surface name S
                // give "A, B, C, S"; the surface id is turned into a name using the row's context.
                matchHolder.txtTitle.setText(h2H.getPrize_money() + ", " + h2H.getCity() + ", " + h2H.getCountry() + ", " + Surface.getNameById(h2H.getSurface(), matchHolder.itemView.getContext()));
                matchHolder.txtTeam1.setText(h2H.getTeam1());
                matchHolder.txtTeam2.setText(h2H.getTeam2());
                // The round column shows the round's shortcut looked up from its id, not the raw
                // id.
                matchHolder.txtRound.setText(Round.getShortcutById(h2H.getRound()));
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 0:
                    // Each row layout is inflated without attaching it to the parent, because
                    // RecyclerView attaches it itself. Its fields are then bound before the holder
                    // is returned.
                    YearHolder yearHolder = new YearHolder(ViewInflater.inflate(parent, R.layout.list_item_head_to_head_header, parent, false));
                    ButterKnife.bind(yearHolder, yearHolder.itemView);
                    return yearHolder;
                case 1:
                    MatchHolder matchHolder = new MatchHolder(ViewInflater.inflate(parent, R.layout.item_h2h_doubles, parent, false));
                    ButterKnife.bind(matchHolder, matchHolder.itemView);
                    return matchHolder;
                default:
                    return null;
            }
        }

        public class YearHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.textYear)
            TextView txtYear;

            public YearHolder(View itemView) {
                super(itemView);
            }
        }

        public class MatchHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.img_pin)
            ImageView imgPin;
            @BindView(R.id.txt_round)
            TextView txtRound;
            @BindView(R.id.txt_title)
            TextView txtTitle;
            @BindView(R.id.txt_team_1)
            TextView txtTeam1;
            @BindView(R.id.txt_team_2)
            TextView txtTeam2;
            @BindView(R.id.txt_points)
            TextView txtPoints;

            public MatchHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
