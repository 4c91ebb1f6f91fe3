/*
 * Head-to-head screen for two doubles teams. On first creation it copies the team_1 and team_2 int
 * extras into the presenter and calls loadData; it then binds its views and sets up a list of year
 * headers and match rows. The presenter drives it through IDoublesH2HView: showSummary fills the
 * names and win counts, showMatches swaps the adapter's list, and the show methods toggle the
 * progress, error and content views. Tapping a match row opens that match's detail, while taps on
 * header rows are ignored.
 */
package com.quadara.android.old.doubles.screens.h2h;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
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

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(DoublesH2HPresenter.class)
public class DoublesH2HActivity extends BaseNucleusMenuActivity<DoublesH2HPresenter> implements IDoublesH2HView {
    public static final int DEFAULT_ID = 0;
    /**
     * Created in onCreate; showMatches replaces its items, and the row click handler reads them
     * back by position.
     */
    public H2HAdapter adapter;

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
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.progressBar)
    View progress;
    @BindView(R.id.textError)
    View error;

    @Override
    public void showSummary(DoubleH2HResponse response) {
        // The fields are filled crosswise: txtPlayer2 gets getLast3 and txtPlayer3 gets getLast2.
        txtPlayer1.setText(response.getLast1());
        txtPlayer2.setText(response.getLast3());
        txtPlayer3.setText(response.getLast2());
        txtPlayer4.setText(response.getLast4());

        // String.valueOf passes text to setText; an int given to setText directly would select the
        // overload that takes a string resource id.
        txtTeam1Wins.setText(String.valueOf(response.getWins1()));
        txtTeam2Wins.setText(String.valueOf(response.getWins2()));
    }

    @Override
    public void showMatches(List players) {
        // The caller's list is stored as is, not copied, and notifyDataSetChanged rebinds every
        // visible row, since no finer change is reported.
        adapter.items = players;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean show) {
        error.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showContent(boolean show) {
        layout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgress(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
        // The random progress text is set only when showing; hiding leaves whatever text was
        // there.
        if (show)
            setRandomProgressText(findViewById(R.id.textRandom));
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOwnContentView(R.layout.activity_doubles_h2h);
        setTitle(R.string.headToHead);
        // Ids are copied and loading is started only when there is no saved state, so a recreated
        // activity does not send a second request.
        if (savedInstanceState == null) {
            DoublesH2HPresenter presenter = getPresenter();
            // The activity must be started with extras, or getExtras is null here; a missing key
            // makes getInt return 0.
            BaseBundle extras = getIntent().getExtras();
            presenter.team1Id = extras.getInt("team_1");
            presenter.team2Id = extras.getInt("team_2");
            presenter.loadData();
        }

        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // It starts with an empty list, so getItemCount is 0 until showMatches supplies data.
        adapter = new H2HAdapter();
        adapter.items = new ArrayList();
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.myPlayersDivider).build());

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Only type 1 rows, meaning any item that is not a HeadToHeadHeader, are cast to
                // DoubleH2H and opened by match_id, so any other item class here would throw
                // ClassCastException.
                if (adapter.getItemViewType(position) == 1)
                    startActivity(DoubleMatchDetailActivity.createIntent(((DoubleH2H) adapter.items.get(position)).getMatch_id(), DoublesH2HActivity.this));
            }
        });
    }

    public class H2HAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List items;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemViewType yields only 0 or 1, so the null return below is reached only for a
            // viewType this adapter never produces.
            switch (viewType) {
                case 0:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_head_to_head_header, parent, false);
                    YearHolder holder = new YearHolder(view);
                    // Each new holder is bound by Butter Knife at once, so its fields are set
                    // before onBindViewHolder uses them.
                    ButterKnife.bind(holder, view);
                    return holder;
                case 1:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_h2h_doubles, parent, false);
                    MatchHolder matchHolder = new MatchHolder(view);
                    ButterKnife.bind(matchHolder, view);
                    return matchHolder;
            }

            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every non-header item is cast to DoubleH2H, so the list may hold only
            // HeadToHeadHeader and DoubleH2H objects.
            if (getItemViewType(position) == 0) {
                YearHolder yearHolder = (YearHolder) holder;
                HeadToHeadHeader header = (HeadToHeadHeader) items.get(position);
                yearHolder.txtYear.setText(header.getYear());
            } else {
                MatchHolder matchHolder = (MatchHolder) holder;
                DoubleH2H match = (DoubleH2H) items.get(position);
                matchHolder.txtPoints.setText(match.getMatch_result());
                // Joins prize money, city, country and the surface name looked up by id, with a
                // comma and space between each pair; a null part shows as the text null.
                matchHolder.txtTitle.setText(match.getPrize_money() + ", " + match.getCity() + ", " + match.getCountry() + ", " + Surface.getNameById(match.getSurface(), matchHolder.itemView.getContext()));
                matchHolder.txtTeam1.setText(match.getTeam1());
                matchHolder.txtTeam2.setText(match.getTeam2());
                matchHolder.txtRound.setText(Round.getShortcutById(match.getRound()));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The type depends on the item's class, not its position: a HeadToHeadHeader is 0 and
            // anything else is 1.
            if (items.get(position) instanceof HeadToHeadHeader)
                return 0;

            return 1;
        }

        @Override
        public int getItemCount() {
            return items.size();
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

        public class YearHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.textYear)
            TextView txtYear;

            public YearHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
