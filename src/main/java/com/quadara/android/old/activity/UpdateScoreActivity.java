/*
 * Runs a two-step score update inside a FrameLayout created in code. The first-step fragment
 * reports the chosen winner through onPlayerSelected, which swaps in the second step, and
 * updateFinish closes the screen with RESULT_OK. Both fragment transactions target the container's
 * id, so that id must be set before either of them runs.
 */
package com.quadara.android.old.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.quadara.android.R;
import com.quadara.android.old.fragment.UpdateScoreFirstStepFragment;
import com.quadara.android.old.fragment.UpdateScoreSecondStepFragment;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;

/**
 * Hosts the two score update steps: the winner is picked first, then the score is typed. Both
 * steps get this activity's extras as arguments, the second one also isFirstWinner.
 */
public class UpdateScoreActivity extends BaseMenuActivity
        implements UpdateScoreFirstStepFragment.OnPlayerSelected {

    private FrameLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A view built in code has no id, and fragment transactions need one to find their
        // container.
        container = new FrameLayout(this);
        container.setId(R.id.layout);
        setOwnContentView(container);

        // Only on first creation; after recreation the fragment manager restores whichever step
        // was showing.
        if (savedInstanceState == null) {
            UpdateScoreFirstStepFragment fragment = new UpdateScoreFirstStepFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        }
    }

    @Override
    public void onPlayerSelected(boolean isFirstWinner) {
        // The extras are copied into a new Bundle, so adding isFirstWinner leaves the intent's own
        // extras as they were.
        Bundle args = new Bundle(getIntent().getExtras());
        args.putBoolean("isFirstWinner", isFirstWinner);
        UpdateScoreSecondStepFragment fragment = new UpdateScoreSecondStepFragment();
        fragment.setArguments(args);
        // The back stack entry makes Back return to the winner choice instead of leaving the
        // screen.
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment)
                .addToBackStack(null).commit();
    }

    /**
     * Ends the screen with RESULT_OK so the screen that started it can tell the update went
     * through.
     */
    public void updateFinish() {
        setResult(RESULT_OK);
        finish();
    }
}
