/*
 * Forwards a click on a breakdown header to the header model's listeners: variant 0 fires the
 * player-click callback, and any other value fires the star callback with the model's current
 * inMyPlayers flag.
 */
package app.breakdown.controller;

import android.view.View;

import com.quadara.android.old.liverankings.screens.breakdown.epoxy.HeaderModel;

public final class HeaderClickListener implements View.OnClickListener {
    public final int variant;
    public final HeaderModel headerModel;

    public HeaderClickListener(HeaderModel headerModel, int variant) {
        this.variant = variant;
        this.headerModel = headerModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                headerModel.playerClickedListener.call();
                return;
            default:
                headerModel.starClickedListener.call(headerModel.inMyPlayers);
                return;
        }
    }
}
