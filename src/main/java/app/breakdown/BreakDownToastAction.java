/*
 * Handles a successful add or remove reply on the breakdown screen: it closes the progress dialog,
 * calls moveModel(0, 0) on the screen's Epoxy controller and shows a short toast. The toast text
 * follows the added flag, not the reply type, so the two variants differ only in which response
 * class the result is cast to.
 */
package app.breakdown;

import android.widget.Toast;

import com.quadara.android.R;
import com.quadara.android.old.liverankings.screens.breakdown.BreakDownActivity;
import com.quadara.android.old.liverankings.screens.breakdown.BreakDownMVPView;
import com.quadara.android.old.model.response.AddPlayerResponse;
import com.quadara.android.old.model.response.RemovePlayerResponse;

import rx.functions.Action2;

public final class BreakDownToastAction implements Action2 {
    public final int variant;
    /**
     * True when the request was an add; this picks the "added" message over the "removed" one.
     */
    public final boolean added;

    public BreakDownToastAction(boolean added, int variant) {
        this.variant = variant;
        this.added = added;
    }

    @Override // rx.functions.Action2
    public final void call(Object view, Object result) {
        BreakDownMVPView breakDownMVPView = (BreakDownMVPView) view;
        // Variant 0 expects an AddPlayerResponse and any other variant a RemovePlayerResponse; a
        // mismatched result fails the cast with a ClassCastException.
        switch (variant) {
            case 0:
                AddPlayerResponse addPlayerResponse = (AddPlayerResponse) result;
                BreakDownActivity breakDownActivity = (BreakDownActivity) breakDownMVPView;
                breakDownActivity.hideProgressDialog();
                breakDownActivity.epoxyController.moveModel(0, 0);
                if (added) {
                    Toast.makeText(breakDownActivity, R.string.playerWasAdded, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(breakDownActivity, R.string.playerWasRemoved, Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                RemovePlayerResponse removePlayerResponse = (RemovePlayerResponse) result;
                BreakDownActivity breakDownActivity2 = (BreakDownActivity) breakDownMVPView;
                breakDownActivity2.hideProgressDialog();
                breakDownActivity2.epoxyController.moveModel(0, 0);
                if (added) {
                    Toast.makeText(breakDownActivity2, R.string.playerWasAdded, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(breakDownActivity2, R.string.playerWasRemoved, Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
