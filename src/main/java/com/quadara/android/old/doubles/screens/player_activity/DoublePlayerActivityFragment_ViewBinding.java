/*
 * Connects DoublePlayerActivityFragment to its layout. ButterKnife.bind(this, view) in
 * onViewCreated finds this class by the fragment's class name and runs the constructor, which
 * assigns every @BindView field by id and attaches the three click handlers. It keeps the fragment
 * and the clickable views so unbind can undo both. A missing or mistyped view makes the
 * constructor throw, so the fragment layout must contain every id used here.
 */
package com.quadara.android.old.doubles.screens.player_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadara.android.R;

public class DoublePlayerActivityFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so it also marks that unbind has already run.
     */
    private DoublePlayerActivityFragment target;
    /**
     * Kept, with the next two fields, only so unbind can detach the listeners set in the
     * constructor.
     */
    private View viewImgPrevYear;
    private View viewImgNextYear;
    private View viewBtnPlay;

    public DoublePlayerActivityFragment_ViewBinding(final DoublePlayerActivityFragment fragment, View view) {
        this.target = fragment;
        fragment.txtPlayer = Utils.findRequiredViewAsType(view, R.id.txt_player, "field 'txtPlayer'", TextView.class);
        fragment.imgStar = Utils.castView(Utils.findRequiredView(view, R.id.img_star, "field 'imgStar'"), R.id.img_star, "field 'imgStar'", ImageView.class);
        fragment.txtCountry = Utils.castView(Utils.findRequiredView(view, R.id.txt_country, "field 'txtCountry'"), R.id.txt_country, "field 'txtCountry'", TextView.class);
        fragment.txtWinsLosses = Utils.castView(Utils.findRequiredView(view, R.id.txt_win_loss, "field 'txtWinsLosses'"), R.id.txt_win_loss, "field 'txtWinsLosses'", TextView.class);
        fragment.txtRanking = Utils.castView(Utils.findRequiredView(view, R.id.txt_ranking, "field 'txtRanking'"), R.id.txt_ranking, "field 'txtRanking'", TextView.class);
        fragment.txtTitles = Utils.castView(Utils.findRequiredView(view, R.id.txt_titles, "field 'txtTitles'"), R.id.txt_titles, "field 'txtTitles'", TextView.class);
        fragment.txtFinals = Utils.castView(Utils.findRequiredView(view, R.id.txt_finals, "field 'txtFinals'"), R.id.txt_finals, "field 'txtFinals'", TextView.class);
        // One lookup serves both the field and the click handler, so the description names both
        // for the error message.
        View imgPrevYear = Utils.findRequiredView(view, R.id.img_prev_year, "field 'imgPrevYear' and method 'onPrevYearClicked'");
        viewImgPrevYear = imgPrevYear;
        fragment.imgPrevYear = Utils.castView(imgPrevYear, R.id.img_prev_year, "field 'imgPrevYear'", ImageView.class);
        // DebouncingOnClickListener filters out immediate duplicate taps before calling the
        // fragment's handler.
        imgPrevYear.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                fragment.onPrevYearClicked();
            }
        });
        View imgNextYear = Utils.findRequiredView(view, R.id.img_next_year, "field 'imgNextYear' and method 'onNextYearClicked'");
        viewImgNextYear = imgNextYear;
        fragment.imgNextYear = Utils.castView(imgNextYear, R.id.img_next_year, "field 'imgNextYear'", ImageView.class);
        imgNextYear.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                fragment.onNextYearClicked();
            }
        });
        fragment.txtYear = Utils.castView(Utils.findRequiredView(view, R.id.txt_year, "field 'txtYear'"), R.id.txt_year, "field 'txtYear'", TextView.class);
        fragment.bottomBar = Utils.findRequiredView(view, R.id.bottomBar, "field 'bottomBar'");
        fragment.layout = Utils.findRequiredView(view, R.id.layout, "field 'layout'");
        fragment.progress = Utils.findRequiredView(view, R.id.progressBar, "field 'progress'");
        fragment.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.listMatches, "field 'recyclerView'"), R.id.listMatches, "field 'recyclerView'", RecyclerView.class);
        fragment.txtEmpty = Utils.castView(Utils.findRequiredView(view, R.id.txt_empty, "field 'txtEmpty'"), R.id.txt_empty, "field 'txtEmpty'", TextView.class);
        fragment.errorLayout = Utils.findRequiredView(view, R.id.layoutConnectionError, "field 'errorLayout'");
        // btn_play binds only a method, so the fragment has no field for it and unbind only has to
        // remove its listener.
        View btnPlay = Utils.findRequiredView(view, R.id.btn_play, "method 'onPlayClicked'");
        viewBtnPlay = btnPlay;
        btnPlay.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                fragment.onPlayClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Clears the fragment's bound fields and the click listeners set by the constructor.
        DoublePlayerActivityFragment target = this.target;
        // A second call returns here because target was nulled; otherwise the listener lines below
        // would hit view fields that are already null.
        if (target == null) {
            return;
        }
        this.target = null;
        target.txtPlayer = null;
        target.imgStar = null;
        target.txtCountry = null;
        target.txtWinsLosses = null;
        target.txtRanking = null;
        target.txtTitles = null;
        target.txtFinals = null;
        target.imgPrevYear = null;
        target.imgNextYear = null;
        target.txtYear = null;
        target.bottomBar = null;
        target.layout = null;
        target.progress = null;
        target.recyclerView = null;
        target.txtEmpty = null;
        target.errorLayout = null;

        // Each anonymous listener holds the fragment, so removing them keeps the views from
        // holding the fragment after unbinding.
        viewImgPrevYear.setOnClickListener(null);
        viewImgPrevYear = null;
        viewImgNextYear.setOnClickListener(null);
        viewImgNextYear = null;
        viewBtnPlay.setOnClickListener(null);
        viewBtnPlay = null;
    }
}
