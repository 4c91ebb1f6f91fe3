/*
 * Opens the tournament detail screen for a fixed tournament id when clicked, picking the doubles
 * tab if the fragment reports doubles and the singles tab otherwise.
 */
package app.tournament;

import android.view.View;

import com.quadara.android.old.doubles.screens.tournament_detail.BaseMatchFragment;
import com.quadara.android.old.doubles.screens.tournament_detail.TournamentDetailActivity;
import com.quadara.android.old.model.Tournament;

public final class TournamentClickListener implements View.OnClickListener {
    public final BaseMatchFragment fragment;
    public final int tournamentId;

    public TournamentClickListener(BaseMatchFragment fragment, int tournamentId) {
        this.fragment = fragment;
        this.tournamentId = tournamentId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The intent's context comes from the clicked view, while the fragment starts the activity
        // and decides the tab at click time.
        fragment.startActivity(TournamentDetailActivity.createIntent(view.getContext(), new Tournament(tournamentId), fragment.isDoubles() ? TournamentDetailActivity.Tab.DOUBLES : TournamentDetailActivity.Tab.SINGLES));
    }
}
