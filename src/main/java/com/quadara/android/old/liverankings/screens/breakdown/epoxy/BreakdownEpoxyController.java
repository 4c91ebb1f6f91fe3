/*
 * Builds the breakdown screen's list of Epoxy models from a live-rankings breakdown response and a
 * ranking-type code. Epoxy calls buildModels with the two values given to setData, and models are
 * added in display order. Models are given string ids, which Epoxy needs to be unique within one
 * build so it can match rows between builds. Row clicks go to the ControllerActions passed in at
 * construction, and that same object is cast to BreakDownActivity to open the player screen.
 * Doubles sections appear only when the response carries a non-empty doubles tournament list.
 */
package com.quadara.android.old.liverankings.screens.breakdown.epoxy;

import android.content.Context;

import com.airbnb.epoxy.SimpleEpoxyModel;
import com.airbnb.epoxy.Typed2EpoxyController;
import com.quadara.android.App;
import com.quadara.android.R;
import com.quadara.android.old.doubles.screens.player_activity.PlayerActivityActivityNew;
import com.quadara.android.old.liverankings.screens.breakdown.BreakDownActivity;
import com.quadara.android.old.model.response.LiveRankingsBreakdownResponse;
import com.quadara.android.play.di.AppComponent;

import java.util.List;

public class BreakdownEpoxyController extends Typed2EpoxyController<LiveRankingsBreakdownResponse, Integer> {

    /**
     * Used only to resolve string resources for section titles.
     */
    private final Context ctx;
    /**
     * Receives row clicks. The header's player click also casts it to BreakDownActivity, so it
     * must be that activity.
     */
    private final ControllerActions callbacks;

    /**
     * Callbacks fired by the rows; each receives whatever value the clicked row passes, such as
     * the latest match id from LatestMatchModel.
     */
    public interface ControllerActions {
        void starClicked(Object value);

        void latestMatchClicked(Object value);

        void onTournamentClicked(Object value);
    }

    public BreakdownEpoxyController(Context ctx, ControllerActions callbacks) {
        this.ctx = ctx;
        this.callbacks = callbacks;
    }

    /**
     * rankingType is unboxed into the header's int field, so it must not be null. The order of
     * addTo calls below is the on-screen order: header, points added, points dropped,
     * singles tournaments, doubles tournaments, latest match.
     */
    @Override
    public void buildModels(LiveRankingsBreakdownResponse data, Integer rankingType) {

        // Its fields are all set before addTo, because the generated models check that their state
        // does not change after being added.
        HeaderModel_ header = new HeaderModel_();
        header.data = data;
        header.type = rankingType;
        header.id("header");
        AppComponent appComponent = App.Companion.getAppComponent();
        // Star state is read once per build, so a change to the saved players shows only after the
        // next build.
        header.inMyPlayers = App.Companion.getInstance().hasPlayer(data.getMeta().getId());
        header.playerClickedListener = () -> {
            ((BreakDownActivity) callbacks).startActivity(PlayerActivityActivityNew.createIntent(((BreakDownActivity) callbacks), data.getMeta().getId(), false));
        };
        header.starClickedListener = callbacks::starClicked;
        header.addTo(this);

        // True when doubles tournaments exist. It switches the singles titles to their singles
        // wording and enables the two doubles points sections.
        boolean atpWta = data.getDoubleTournaments() != null && data.getDoubleTournaments().size() > 0;

        //add last:
        if (data.getMeta().getAdd_tournament_id() != 0) {
            // Reached only for a nonzero added tournament id; a zero id skips both the title and
            // the row.
            TitleModel_ title = new TitleModel_(ctx.getString(atpWta ? R.string.breakdown_singles_points_added : R.string.breakdown_points_added));
            title.id("title_add_points_singles");
            title.addTo(this);

            // Arguments are data, isSingle, isOff, so this row shows singles points being added.
            PointsModel_ addPoints = new PointsModel_(data, true, false);
            addPoints.id("add_points");
            addPoints.addTo(this);
        }
        if (atpWta && data.getMeta().getAdd_doubles_tournament_id() != 0) {
            TitleModel_ title2 = new TitleModel_(ctx.getString(R.string.breakdown_doubles_points_added));
            title2.id("title_add_points_doubles");
            title2.addTo(this);

            PointsModel_ addPointsDoubles = new PointsModel_(data, false, false);
            addPointsDoubles.id("add_points_doubles");
            addPointsDoubles.addTo(this);
        }

        // drop off:
        if (data.getMeta().getOff_tournament_id() != 0) {
            // Same rule for points dropping off: a zero id skips the section, and the row shows
            // its points with a minus sign.
            TitleModel_ title3 = new TitleModel_(ctx.getString(atpWta ? R.string.breakdown_singles_points_off : R.string.breakdown_points_off));
            title3.id("title_points");
            title3.addTo(this);

            PointsModel_ points = new PointsModel_(data, true, true);
            points.id("points");
            points.addTo(this);
        }
        if (atpWta && data.getMeta().getOff_doubles_tournament_id() != 0) {
            TitleModel_ title4 = new TitleModel_(ctx.getString(R.string.breakdown_doubles_points_off));
            title4.id("title_points_doubles");
            title4.addTo(this);

            PointsModel_ pointsDoubles = new PointsModel_(data, false, true);
            pointsDoubles.id("doubles_points");
            pointsDoubles.addTo(this);
        }

        // singles tournaments -> doubles tournaments
        addTournaments(data, true);
        // Runs after the singles table so doubles follows it. A null or empty list adds nothing
        // for its table.
        addTournaments(data, false);

        // The latest-match title and row are added on every build, even when both tournament lists
        // are empty.
        TitleModel_ title5 = new TitleModel_(ctx.getString(R.string.breakdown_latest_match));
        title5.id("title_latest");
        title5.addTo(this);

        LatestMatchModel_ latest = new LatestMatchModel_();
        latest.data = data;
        latest.id("latest_match");
        latest.clickListener = callbacks::latestMatchClicked;
        latest.addTo(this);
    }

    /**
     * Adds one tournament table: a doubles-only title, a column header, one row per tournament,
     * and a closing total. Before the first tournament whose counted flag is 0, it inserts a
     * counted-total row and a non-countable title. For flags [1, 1, 0, 0] the rows are T1, T2,
     * counted total, non-countable title, T3, T4, total. If no flag is 0, the counted total is
     * left out.
     */
    private void addTournaments(LiveRankingsBreakdownResponse data, boolean isSingles) {
        List<LiveRankingsBreakdownResponse.Tournament> tournaments = isSingles ? data.getTournaments() : data.getDoubleTournaments();
        if(tournaments == null || tournaments.isEmpty()) {
            return;
        }

        // Only the doubles table gets its own title; the singles table goes straight to the column
        // header.
        String txt = !isSingles ? ctx.getString(R.string.breakdown_doubles) : null;
        if(txt != null) {
            TitleModel_ title6 = new TitleModel_(txt);
            title6.id("title_points_breakdown" + isSingles);
            title6.addTo(this);
        }
        SimpleEpoxyModel model = new SimpleEpoxyModel(R.layout.item_breakdown_points_header);
        // Appending isSingles, as in "points_headertrue", keeps the two tables' headers distinct
        // when both are present.
        model.id("points_header" + isSingles);
        model.addTo(this);

        // Stays true until the split is inserted, so the counted total and non-countable title
        // appear at most once per table.
        boolean totalCounted = true;
        for (int i = 0; i < tournaments.size(); i++) {
            LiveRankingsBreakdownResponse.Tournament t = tournaments.get(i);

            if (t.getCounted() == 0 && totalCounted) {
                TotalModel_ totalCountedModel = new TotalModel_();
                totalCountedModel.setTitle("total_counted_" + isSingles);
                totalCountedModel.counted = true;
                // Both tables read the same meta fields for their totals: ranking points here and
                // total points in the closing row.
                totalCountedModel.points = data.getMeta().getRanking_points();
                totalCountedModel.addTo(this);

                SimpleEpoxyModel noncountable = new SimpleEpoxyModel(R.layout.item_breakdown_noncountable_title);
                noncountable.id("non_countable_title_" + isSingles);
                noncountable.addTo(this);
                totalCounted = false;
            }

            TournamentModel_ tournament = new TournamentModel_();
            // The index and table flag keep repeated tournaments apart. Tournament 512 at index 3
            // in singles gives "5123true".
            tournament.id(t.getTournament_id() + "" + i + isSingles);
            tournament.clickListener = callbacks::onTournamentClicked;
            tournament.tournament = t;
            tournament.addTo(this);
        }

        TotalModel_ total = new TotalModel_();
        total.setTitle("total_points_" + isSingles);
        total.counted = false;
        total.points = data.getMeta().getTotal_points();
        total.addTo(this);
    }
}
