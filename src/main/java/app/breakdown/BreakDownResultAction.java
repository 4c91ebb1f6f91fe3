/*
 * Serves as the RxJava callbacks of the breakdown screen's presenter. The two-argument call stores
 * a freshly loaded breakdown on the presenter and hands it, with the presenter's type, to the
 * screen's Epoxy controller. The one-argument call runs after an add or remove request succeeds
 * and mirrors that change in the app-wide player list. It builds the player from the stored
 * breakdown's meta, so a breakdown must already be loaded.
 */
package app.breakdown;

import com.quadara.android.App;
import com.quadara.android.old.liverankings.screens.breakdown.BreakDownActivity;
import com.quadara.android.old.liverankings.screens.breakdown.BreakDownMVPView;
import com.quadara.android.old.liverankings.screens.breakdown.BreakDownPresenter;
import com.quadara.android.old.model.MyPlayer;
import com.quadara.android.old.model.response.AddPlayerResponse;
import com.quadara.android.old.model.response.LiveRankingsBreakdownResponse;
import com.quadara.android.old.model.response.RemovePlayerResponse;
import com.quadara.android.play.di.AppComponent;

import rx.functions.Action1;
import rx.functions.Action2;

public final class BreakDownResultAction implements Action2, Action1 {
    /**
     * Selects the one-argument behaviour: 1 adds the player, and any other value removes it.
     */
    public final int variant;
    public final BreakDownPresenter presenter;

    public BreakDownResultAction(BreakDownPresenter presenter, int variant) {
        this.variant = variant;
        this.presenter = presenter;
    }

    // Stores the loaded breakdown and shows it.
    @Override // rx.functions.Action2
    public final void call(Object view, Object result) {
        BreakDownMVPView breakDownMVPView = (BreakDownMVPView) view;
        LiveRankingsBreakdownResponse liveRankingsBreakdownResponse = (LiveRankingsBreakdownResponse) result;
        BreakDownPresenter breakDownPresenter = this.presenter;
        // The breakdown is saved before it is shown because the add and remove path later reads
        // the player's name and id from it.
        breakDownPresenter.breakdownResponse = liveRankingsBreakdownResponse;
        int type = breakDownPresenter.type;
        BreakDownActivity breakDownActivity = (BreakDownActivity) breakDownMVPView;
        breakDownActivity.epoxyController.setData(liveRankingsBreakdownResponse, type);
        // Hides both the loading indicator and the error state once data is on screen, leaving
        // only the list visible.
        breakDownActivity.showProgress(false);
        breakDownActivity.showError(false);
    }

    // Adds (variant 1) or removes (otherwise) the shown player in the app-wide player list.
    @Override // rx.functions.Action1
    public final void call(Object response) {
        BreakDownPresenter breakDownPresenter = this.presenter;
        switch (variant) {
            case 1:
                AddPlayerResponse addPlayerResponse = (AddPlayerResponse) response;
                MyPlayer myPlayer = new MyPlayer();
                myPlayer.setFirst_name(breakDownPresenter.breakdownResponse.getMeta().getFirst());
                myPlayer.setLast_name(breakDownPresenter.breakdownResponse.getMeta().getLast());
                myPlayer.setPlayer_id(breakDownPresenter.breakdownResponse.getMeta().getId());
                AppComponent appComponent = App.Companion.getAppComponent();
                // Adds a new MyPlayer built from the breakdown meta; nothing here checks whether
                // an equal entry is already present.
                App.Companion.getInstance().getPlayerIds().add(myPlayer);
                App.Companion.getInstance().setReady(true);
                return;
            default:
                RemovePlayerResponse removePlayerResponse = (RemovePlayerResponse) response;
                MyPlayer myPlayer2 = new MyPlayer();
                myPlayer2.setFirst_name(breakDownPresenter.breakdownResponse.getMeta().getFirst());
                myPlayer2.setLast_name(breakDownPresenter.breakdownResponse.getMeta().getLast());
                myPlayer2.setPlayer_id(breakDownPresenter.breakdownResponse.getMeta().getId());
                AppComponent appComponent2 = App.Companion.getAppComponent();
                // Removal is given a newly built object, so it finds the stored entry only through
                // the collection's equality check on MyPlayer, not by identity.
                App.Companion.getInstance().getPlayerIds().remove(myPlayer2);
                App.Companion.getInstance().setReady(true);
                return;
        }
    }
}
