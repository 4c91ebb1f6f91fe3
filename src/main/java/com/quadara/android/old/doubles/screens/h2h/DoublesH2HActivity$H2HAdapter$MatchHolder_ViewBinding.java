/*
 * Butter Knife binding for H2HAdapter.MatchHolder: it finds the six views of an item_h2h_doubles
 * row (pin image, round, title, both team names and points) and assigns them to the holder's
 * package-visible fields. Every lookup is required, and each typed lookup checks the class. A
 * missing id, or a view of another class, therefore fails when onCreateViewHolder binds the new
 * holder, not later in onBindViewHolder.
 */
package com.quadara.android.old.doubles.screens.h2h;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class DoublesH2HActivity$H2HAdapter$MatchHolder_ViewBinding implements Unbinder {
    public DoublesH2HActivity$H2HAdapter$MatchHolder_ViewBinding(DoublesH2HActivity.H2HAdapter.MatchHolder target, View source) {
        // findRequiredViewAsType does the find and the cast in one call; the lines below split the
        // same work into findRequiredView and castView.
        target.imgPin = Utils.findRequiredViewAsType(source, R.id.img_pin, "field 'imgPin'", ImageView.class);
        target.txtRound = Utils.castView(Utils.findRequiredView(source, R.id.txt_round, "field 'txtRound'"), R.id.txt_round, "field 'txtRound'", TextView.class);
        target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtTeam1 = Utils.castView(Utils.findRequiredView(source, R.id.txt_team_1, "field 'txtTeam1'"), R.id.txt_team_1, "field 'txtTeam1'", TextView.class);
        target.txtTeam2 = Utils.castView(Utils.findRequiredView(source, R.id.txt_team_2, "field 'txtTeam2'"), R.id.txt_team_2, "field 'txtTeam2'", TextView.class);
        target.txtPoints = Utils.castView(Utils.findRequiredView(source, R.id.txt_points, "field 'txtPoints'"), R.id.txt_points, "field 'txtPoints'", TextView.class);
    }

    @Override
    public void unbind() {
        // The constructor keeps no reference to the target, so there is nothing to clear.
    }
}
