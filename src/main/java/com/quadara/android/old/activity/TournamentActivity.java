/*
 * Shows a TournamentsFragment as this screen's only content. The section type travels as an int
 * extra in the Intent and becomes the fragment's argument.
 */
package com.quadara.android.old.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quadara.android.R;
import com.quadara.android.old.fragment.tournaments.TournamentsFragment;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;

/**
 * The tournaments of a drawer section (1 pro, 2 juniors, 3 Tennis Europe), shown by TournamentsFragment.
 */
public class TournamentActivity extends BaseMenuActivity {

    private static final String TYPE_KEY = "type";

    /**
     * Build the intent here so the type is stored under TYPE_KEY, the key onCreate reads back.
     */
    public static Intent getIntent(Context context, int type) {
        return new Intent(context, TournamentActivity.class).putExtra(TYPE_KEY, type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOwnContentView(R.layout.activity_fragment_container);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy. A missing extra falls back to type 1.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer,
                    TournamentsFragment.newInstance(getIntent().getIntExtra(TYPE_KEY, 1))).commit();
        }
    }
}
