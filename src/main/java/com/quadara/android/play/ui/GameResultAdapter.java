/*
 * Lists the matches already played in one GameState, each with a win or loss icon, its score and
 * its tournament, followed by one footer row that shows when the game was played. Row count and
 * the match rows both come from actualMatch, and the last position is always the footer. The
 * adapter only reads the GameState and never changes it.
 */
package com.quadara.android.play.ui;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.listeners.ViewInflater;

import com.quadara.android.R;
import com.quadara.android.old.model.Surface;
import com.quadara.android.old.model.game.GameState;
import com.quadara.android.old.model.game.Match;
import com.quadara.android.old.model.game.Tournament;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GameResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_MATCH = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * The adapter has no update method, so a new state needs a new adapter.
     */
    private final GameState gameState;

    public GameResultAdapter(GameState gameState) {
        this.gameState = gameState;
    }

    public GameState getGameState() {
        return gameState;
    }

    @Override
    public int getItemCount() {
        // actualMatch match rows plus the footer: with actualMatch 3 there are 4 rows, positions 0
        // to 2 are matches and 3 is the footer.
        return (gameState.getActualMatch() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_MATCH;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_MATCH) {
            ViewHolder vh = (ViewHolder) holder;
            // Position maps directly to the match and result index, so results must be at least as
            // long as the number of rows shown.
            vh.bindMatch(gameState.getMatches().get(position), gameState.getResults()[position], position);
        } else {
            FooterViewHolder vh = (FooterViewHolder) holder;
            vh.bindMatch(gameState);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MATCH) {
            // The view type picks the layout and holder class; onBindViewHolder casts by the same
            // type.
            return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_game_result, parent, false));
        } else {
            return new FooterViewHolder(ViewInflater.inflate(parent, R.layout.item_game_result_footer, parent, false));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_result_round)
        TextView txtResult;
        @BindView(R.id.txt_tournament_info)
        TextView txtTournamentInfo;
        @BindView(R.id.txt_game_result)
        TextView txtGameResult;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindMatch(Match match, boolean won, int matchNumber) {
            // The icon is drawn at the end of the round number; the text is the number counted
            // from 1, so position 0 shows "1".
            txtResult.setCompoundDrawablesWithIntrinsicBounds(0, 0, won ? R.drawable.ic_win_small : R.drawable.ic_loss_small, 0);
            txtGameResult.setText(match.getPlayer1() + " - " + match.getPlayer2() + " " + match.getResult());
            txtResult.setText(String.valueOf(matchNumber + 1));
            Tournament tournament = match.getTournament();
            // Tournament is optional, and without it the info line is cleared. Surface must be a
            // numeric string for parseInt.
            if (tournament != null) {
                txtTournamentInfo.setText(tournament.getCity() + ", " + tournament.getCountry() + ", "
                        + tournament.getInfo() + ", " + Surface.getNameById(Integer.parseInt(tournament.getSurface()), itemView.getContext()));
            } else {
                txtTournamentInfo.setText("");
            }
        }

    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_date)
        TextView txtDate;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindMatch(GameState gameState) {
            try {
                Date date;
                // A missing date falls back to the current time.
                if (gameState.getDate() == null) {
                    date = new Date();
                } else {
                    // Parses in the device's default locale and time zone and is then reformatted
                    // with the device's short date and time formats, joined by a space.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    date = sdf.parse(gameState.getDate());
                }
                txtDate.setText(String.format(itemView.getContext().getString(R.string.game_result_played),
                    DateFormat.getDateFormat(itemView.getContext()).format(date)
                        + " " + DateFormat.getTimeFormat(itemView.getContext()).format(date)));
            } catch (ParseException e) {
                // IGNORE
            }
        }

    }

}
