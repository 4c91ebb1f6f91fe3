/*
 * Android screen showing a doubles team's activity for one year, with a list of matches grouped
 * under tournament headers and a junior/adult switch. On first creation it seeds the Nucleus
 * presenter with the team id and the current year, then starts the load. The presenter calls back
 * into showProgress, showYear, setContentVisible and bindStatValue to fill the header and
 * statistics. The year arrows and the radio group change presenter state and trigger reloads.
 * MatchesAdapter renders a mixed list where TournamentHeader objects become headers and everything
 * else is treated as a match.
 */
package com.quadara.android.old.doubles.screens.team_detail;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadara.android.R;
import com.quadara.android.old.model.Round;
import com.quadara.android.old.model.TournamentHeader;
import com.quadara.android.old.model.response.TeamActivityResponse;
import com.quadara.android.old.utils.Utils;
import com.quadara.android.play.ui.view.ItemClickSupport;
import com.quadara.android.shared.presentation.base.activity.BaseNucleusMenuActivity;
import com.quadara.android.shared.presentation.view.TeamStatisticView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.ui.listeners.ViewInflater;
import callbacks.PresenterCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(TeamDetailPresenter.class)
public class TeamDetailActivity
        extends BaseNucleusMenuActivity<TeamDetailPresenter>
        implements ITeamDetailView {

	@BindView(R.id.listMatches)
	RecyclerView recyclerView;
	@BindView(R.id.img_star_1)
	ImageView imgStar1;
	@BindView(R.id.img_star_2)
	ImageView imgStar2;
	@BindView(R.id.star_1_clickable)
	View star1Clickable;
	@BindView(R.id.star_2_clickable)
	View star2Clickable;
	@BindView(R.id.txt_player_1)
	TextView txtPlayer1;
	@BindView(R.id.txt_player_2)
	TextView txtPlayer2;
	@BindView(R.id.txt_country_1)
	TextView txtCountry1;
	@BindView(R.id.txt_country_2)
	TextView txtCountry2;
	@BindView(R.id.view_wins_loses)
	TeamStatisticView viewStatsWinsLosses;
	@BindView(R.id.view_titles)
	TeamStatisticView viewStatsTitles;
	@BindView(R.id.view_finals)
	TeamStatisticView viewStatsFinals;
	@BindView(R.id.view_super_tb)
	TeamStatisticView viewStatsSuperTb;
	@BindView(R.id.view_deciding_points)
	TeamStatisticView viewStatsDecidingPoints;
	@BindView(R.id.view_extended_sets)
	TeamStatisticView viewStatsExtendedSets;
	@BindView(R.id.view_pts_diff)
	TeamStatisticView viewStatsPtsDiff;
	@BindView(R.id.view_slams)
	TeamStatisticView viewStatsSlams;
	@BindView(R.id.img_prev_year)
	ImageView imgPrevYear;
	@BindView(R.id.img_next_year)
	ImageView imgNextYear;
	@BindView(R.id.txt_year)
	TextView txtYear;
	@BindView(R.id.carousel_stats)
	LinearLayout carouselStats;
	@BindView(R.id.progressBar)
	View progress;
	@BindView(R.id.layout)
	View layout;
	@BindView(R.id.layout_player_1)
	View layoutPlayer1;
	@BindView(R.id.layout_player_2)
	View layoutPlayer2;
	@BindView(R.id.txt_empty)
	TextView txtEmpty;
	@BindView(R.id.bottomBar)
	View bottomBar;
	@BindView(R.id.radio_junior_bar)
	RadioGroup radioJuniorBar;
	@BindView(R.id.radioJuniors)
	RadioButton radioJunior;
	@BindView(R.id.radioAdult)
	RadioButton radioAdult;

	public MatchesAdapter adapter;

	public static final int NO_VALUE = 0;

	/**
	 * A null value hides the statistic with GONE, so it takes no space in the carousel. Any
	 * non-null string, even an empty one, shows the view.
	 */
	public static void bindStatValue(TeamStatisticView itemView, String value) {
		if (value != null) {
			itemView.setVisibility(View.VISIBLE);
			itemView.setValue(value);
		} else {
			itemView.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows or hides the content layout together with the bottom bar.
	 */
	public final void setContentVisible(boolean visible) {
		layout.setVisibility(visible ? View.VISIBLE : View.GONE);
		bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setOwnContentView(R.layout.activity_team_activity);
		ButterKnife.bind(this);

		setTitle("Team activity");

		// Only on first creation; a recreated activity with saved state neither re-reads the
		// extras nor reloads. The intent must carry extras, and Bundle.getInt gives 0 when
		// "team_id" is absent. teamId and selectedYear are set before loadData, because loadData
		// fetches selectedYear for teamId.
		if (savedInstanceState == null) {
			TeamDetailPresenter presenter = presenterDelegate.getPresenter();
			BaseBundle extras = getIntent().getExtras();
			presenter.teamId = extras.getInt("team_id");
			presenter.selectedYear = presenter.currentYear = Calendar.getInstance().get(Calendar.YEAR);
			presenter.viewIfExists().subscribe(new TeamActivityHandler(presenter, 0));
			presenter.loadData();
		}

		recyclerView.setLayoutManager(new LinearLayoutManager(this));

		adapter = new MatchesAdapter();
		// Starts with an empty list so getItemCount works before any data has arrived.
		adapter.items = new ArrayList<>();
		recyclerView.setAdapter(adapter);

		HorizontalDividerItemDecoration decor = new HorizontalDividerItemDecoration.Builder(this)
				.colorResId(R.color.headToHeadDividerGray)
				.size(Utils.dpToPx(1, this)).build();

		recyclerView.addItemDecoration(decor);

		// Row taps go through ItemClickSupport to a handler built with code 5. Headers and matches
		// share the same listener.
		ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new TeamActivityHandler(this, 5));

		radioJuniorBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public final void onCheckedChanged(RadioGroup rg, int selectedId) {
				final TeamDetailPresenter presenter = presenterDelegate.getPresenter();
				// True only when the junior button is the checked one; any other id, including the
				// adult button, makes it false.
				presenter.junior = (selectedId == radioJunior.getId());
				presenter.viewIfExists().subscribe(new TeamActivityHandler(presenter, 2));
			}
		});
	}

	public class MatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		/**
		 * Raw list that mixes TournamentHeader entries with TeamActivityResponse.Match entries.
		 * The view type decides which cast onBindViewHolder applies.
		 */
		public List items;

		@Override
		public int getItemCount() {
			return items.size();
		}

		@Override
		public int getItemViewType(int position) {
			// Type 0 is a header and type 1 is a match. Any object that is not a TournamentHeader
			// is later cast to Match, so putting any other type here fails while binding.
			return (items.get(position) instanceof TournamentHeader) ? 0 : 1;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder view, int position) {
			if (getItemViewType(position) == 0) {
				TournamentHolder holder = (TournamentHolder) view;

				TournamentHeader header = (TournamentHeader) items.get(position);
				holder.txtTournamentInfo.setText(header.getTournamentName());
				holder.txtSubtitle.setText(header.getSubtitle());
			} else {
				MatchHolder holder = (MatchHolder) view;

				TeamActivityResponse.Match match = (TeamActivityResponse.Match) items.get(position);
				holder.txtNames.setText(match.getNames());
				// Only status 1 shows a result icon, chosen by win == 1. Every other status hides
				// it with INVISIBLE, which keeps its space so row columns stay aligned.
				if (match.getStatus() == 1) {
					holder.imgRound.setVisibility(View.VISIBLE);
						if (match.getWin() == 1) {
							holder.imgRound.setImageResource(R.drawable.icon_win);
						} else {
							holder.imgRound.setImageResource(R.drawable.icon_loss);
						}
				} else {
					// The image is set on the hidden path too, so a recycled holder never keeps
					// the icon from an earlier row.
					holder.imgRound.setImageResource(R.drawable.icon_win);
					holder.imgRound.setVisibility(View.INVISIBLE);
				}
				holder.txtRound.setText(Round.getShortcutById(match.getRound()));
				holder.txtPoints.setText(match.getResult());
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			RecyclerView.ViewHolder view;
			// The view types match getItemViewType: 0 inflates the header layout and 1 the match
			// layout, without attaching to the parent. ButterKnife then binds the holder's fields
			// from the inflated view.
			switch (viewType) {
				case 0:
					View headerView = ViewInflater.inflate(parent, R.layout.item_team_activity_match_header, parent, false);
					view = new TournamentHolder(headerView);
					ButterKnife.bind(view, headerView);
					break;
				case 1:
					View matchView = ViewInflater.inflate(parent, R.layout.item_team_activity_match, parent, false);
					view = new MatchHolder(matchView);
					ButterKnife.bind(view, matchView);
					break;
				default:
					// getItemViewType only returns 0 or 1, so this branch is not reached by this
					// adapter.
					view = null;
					break;
			}

			return view;
		}

		public class TournamentHolder extends RecyclerView.ViewHolder {

			@BindView(R.id.txt_tournament_info)
			TextView txtTournamentInfo;

			@BindView(R.id.txt_subtitle)
			TextView txtSubtitle;

			public TournamentHolder(View itemView) {
				super(itemView);
			}
		}

		public class MatchHolder extends RecyclerView.ViewHolder {
			@BindView(R.id.txt_names)
			TextView txtNames;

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


	}

	@Override
	public final void showMessage(PresenterCallback errorCall){
		// After the base message is shown, the bottom bar is hidden so year navigation is not
		// offered alongside the message.
		super.showMessage(errorCall);
		bottomBar.setVisibility(View.GONE);
	}

	@OnClick
	public void onNextYearClicked() {
		final TeamDetailPresenter presenter = presenterDelegate.getPresenter();
		// selectedYear is incremented before the load starts, so it already holds the new year
		// even if that load fails. Example: 2023 becomes 2024, and 2024 is requested.
		presenter.loadTeamDetail(++presenter.selectedYear);
	}

	@OnClick
	public void onPrevYearClicked() {
		final TeamDetailPresenter presenter = presenterDelegate.getPresenter();
		// Mirrors the next-year arrow: selectedYear is decremented first, and the lowered year is
		// loaded.
		presenter.loadTeamDetail(--presenter.selectedYear);
	}

	@Override
	public final void refresh() {}

	public final void showYear(int year, boolean hasPrev, boolean hasNext) {
		txtYear.setText(String.valueOf(year));
		// Arrows the presenter reports as unavailable are hidden with GONE rather than disabled.
		imgPrevYear.setVisibility(hasPrev ? View.VISIBLE : View.GONE);
		imgNextYear.setVisibility(hasNext ? View.VISIBLE : View.GONE);
	}

	public final void showProgress(boolean show) {
		progress.setVisibility(show ? View.VISIBLE : View.GONE);
		if (show) {
			// textRandom is not a bound field, so it is looked up on each show and its text is
			// refreshed through setRandomProgressText.
			TextView txtRandom = (TextView) findViewById(R.id.textRandom);
			setRandomProgressText(txtRandom);
		}
	}
}
