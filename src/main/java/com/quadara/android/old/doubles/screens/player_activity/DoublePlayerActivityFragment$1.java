package com.quadara.android.old.doubles.screens.player_activity;

import android.view.View;
import android.widget.AdapterView;

class DoublePlayerActivityFragment$1 implements AdapterView.OnItemSelectedListener {
    public final DoublePlayerActivityFragment fragment;

    public DoublePlayerActivityFragment$1(DoublePlayerActivityFragment fragment) {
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
        presenter.viewIfExists().doOnNext(new DoublePlayerCallbacks(presenter, 3)).doOnNext(new DoublePlayerCallbacks(presenter, 4)).subscribe();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
