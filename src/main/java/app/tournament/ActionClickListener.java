/*
 * Handles two unrelated click actions selected by variant: 0 treats the target as an Action0 and
 * runs it, and any other value treats it as a BaseMatchFragment and opens the tutorial screen.
 */
package app.tournament;

import android.content.Intent;
import android.view.View;

import com.quadara.android.old.doubles.screens.tournament_detail.BaseMatchFragment;
import com.quadara.android.play.ui.TutorialActivity;

import rx.functions.Action0;

public final class ActionClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public ActionClickListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                ((Action0) target).call();
                return;
            default:
                BaseMatchFragment baseMatchFragment = (BaseMatchFragment) target;
                Intent intent = new Intent(baseMatchFragment.getContext(), TutorialActivity.class);
                intent.putExtra("direct_launch", true);
                // CLEAR_TOP with SINGLE_TOP reuses a tutorial activity already in the task and
                // closes any activities above it, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                baseMatchFragment.startActivity(intent);
                return;
        }
    }
}
