/*
 * Binds TeamDetailActivity's views by id and wires the two year arrows to the activity's click
 * methods. Each required lookup fails at bind time with the quoted description if the id is
 * absent, and castView fails if the view has another type. Fields are assigned in declaration
 * order, and the arrow views are handled specially so one lookup serves both the field and the
 * listener.
 */
package com.quadara.android.old.doubles.screens.team_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadara.android.R;
import com.quadara.android.shared.presentation.view.TeamStatisticView;

public class TeamDetailActivity_ViewBinding implements Unbinder {

	public TeamDetailActivity_ViewBinding(final TeamDetailActivity target, View source) {
		// findRequiredViewAsType combines the lookup and the type check in one call; the other
		// fields do the same in two steps.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listMatches, "field 'recyclerView'", RecyclerView.class);
		target.imgStar1 = Utils.castView(Utils.findRequiredView(source, R.id.img_star_1, "field 'imgStar1'"), R.id.img_star_1, "field 'imgStar1'", ImageView.class);
		target.imgStar2 = Utils.castView(Utils.findRequiredView(source, R.id.img_star_2, "field 'imgStar2'"), R.id.img_star_2, "field 'imgStar2'", ImageView.class);
		// The clickable star areas are plain Views, so no cast is needed; the same holds for
		// progress, layout, the player layouts and bottomBar.
		target.star1Clickable = Utils.findRequiredView(source, R.id.star_1_clickable, "field 'star1Clickable'");
		target.star2Clickable = Utils.findRequiredView(source, R.id.star_2_clickable, "field 'star2Clickable'");
		target.txtPlayer1 = Utils.castView(Utils.findRequiredView(source, R.id.txt_player_1, "field 'txtPlayer1'"), R.id.txt_player_1, "field 'txtPlayer1'", TextView.class);
		target.txtPlayer2 = Utils.castView(Utils.findRequiredView(source, R.id.txt_player_2, "field 'txtPlayer2'"), R.id.txt_player_2, "field 'txtPlayer2'", TextView.class);
		target.txtCountry1 = Utils.castView(Utils.findRequiredView(source, R.id.txt_country_1, "field 'txtCountry1'"), R.id.txt_country_1, "field 'txtCountry1'", TextView.class);
		target.txtCountry2 = Utils.castView(Utils.findRequiredView(source, R.id.txt_country_2, "field 'txtCountry2'"), R.id.txt_country_2, "field 'txtCountry2'", TextView.class);
		target.viewStatsWinsLosses = Utils.castView(Utils.findRequiredView(source, R.id.view_wins_loses, "field 'viewStatsWinsLosses'"), R.id.view_wins_loses, "field 'viewStatsWinsLosses'", TeamStatisticView.class);
		target.viewStatsTitles = Utils.castView(Utils.findRequiredView(source, R.id.view_titles, "field 'viewStatsTitles'"), R.id.view_titles, "field 'viewStatsTitles'", TeamStatisticView.class);
		target.viewStatsFinals = Utils.castView(Utils.findRequiredView(source, R.id.view_finals, "field 'viewStatsFinals'"), R.id.view_finals, "field 'viewStatsFinals'", TeamStatisticView.class);
		target.viewStatsSuperTb = Utils.castView(Utils.findRequiredView(source, R.id.view_super_tb, "field 'viewStatsSuperTb'"), R.id.view_super_tb, "field 'viewStatsSuperTb'", TeamStatisticView.class);
		target.viewStatsDecidingPoints = Utils.castView(Utils.findRequiredView(source, R.id.view_deciding_points, "field 'viewStatsDecidingPoints'"), R.id.view_deciding_points, "field 'viewStatsDecidingPoints'", TeamStatisticView.class);
		target.viewStatsExtendedSets = Utils.castView(Utils.findRequiredView(source, R.id.view_extended_sets, "field 'viewStatsExtendedSets'"), R.id.view_extended_sets, "field 'viewStatsExtendedSets'", TeamStatisticView.class);
		target.viewStatsPtsDiff = Utils.castView(Utils.findRequiredView(source, R.id.view_pts_diff, "field 'viewStatsPtsDiff'"), R.id.view_pts_diff, "field 'viewStatsPtsDiff'", TeamStatisticView.class);
		target.viewStatsSlams = Utils.castView(Utils.findRequiredView(source, R.id.view_slams, "field 'viewStatsSlams'"), R.id.view_slams, "field 'viewStatsSlams'", TeamStatisticView.class);
		// This local view is reused for both arrows: each is looked up once, then cast into its
		// field and given its click listener.
		View view;
		// The description names both the field and the method, so a missing arrow id reports that
		// both bindings failed.
		view = Utils.findRequiredView(source, R.id.img_prev_year, "field 'imgPrevYear' and method 'onPrevYearClicked'");
		target.imgPrevYear = Utils.castView(view, R.id.img_prev_year, "field 'imgPrevYear'", ImageView.class);
		// ButterKnife's debouncing listener filters rapid repeat taps. This limits back-to-back
		// decrements of selectedYear from a double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View p0) {
				target.onPrevYearClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.img_next_year, "field 'imgNextYear' and method 'onNextYearClicked'");
		target.imgNextYear = Utils.castView(view, R.id.img_next_year, "field 'imgNextYear'", ImageView.class);
		// Same wiring as the previous-year arrow, calling onNextYearClicked instead.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View p0) {
				target.onNextYearClicked();
			}
		});
		target.txtYear = Utils.castView(Utils.findRequiredView(source, R.id.txt_year, "field 'txtYear'"), R.id.txt_year, "field 'txtYear'", TextView.class);
		target.carouselStats = Utils.castView(Utils.findRequiredView(source, R.id.carousel_stats, "field 'carouselStats'"), R.id.carousel_stats, "field 'carouselStats'", LinearLayout.class);
		target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
		target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
		target.layoutPlayer1 = Utils.findRequiredView(source, R.id.layout_player_1, "field 'layoutPlayer1'");
		target.layoutPlayer2 = Utils.findRequiredView(source, R.id.layout_player_2, "field 'layoutPlayer2'");
		target.txtEmpty = Utils.castView(Utils.findRequiredView(source, R.id.txt_empty, "field 'txtEmpty'"), R.id.txt_empty, "field 'txtEmpty'", TextView.class);
		// The activity hides bottomBar both in setContentVisible and after showMessage.
		target.bottomBar = Utils.findRequiredView(source, R.id.bottomBar, "field 'bottomBar'");
		target.radioJuniorBar = Utils.castView(Utils.findRequiredView(source, R.id.radio_junior_bar, "field 'radioJuniorBar'"), R.id.radio_junior_bar, "field 'radioJuniorBar'", RadioGroup.class);
		// The radio listener in TeamDetailActivity compares the checked id against radioJunior's id
		// to decide the junior flag.
		target.radioJunior = Utils.castView(Utils.findRequiredView(source, R.id.radioJuniors, "field 'radioJunior'"), R.id.radioJuniors, "field 'radioJunior'", RadioButton.class);
		target.radioAdult = Utils.castView(Utils.findRequiredView(source, R.id.radioAdult, "field 'radioAdult'"), R.id.radioAdult, "field 'radioAdult'", RadioButton.class);
	}

	/**
	 * No listeners or fields are cleared here.
	 */
	@Override
	public void unbind() {

	}
}
