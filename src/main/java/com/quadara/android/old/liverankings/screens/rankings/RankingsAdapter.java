/*
 * Adapts a list of LiveRanking objects to rows of the rankings list. Rows are inflated from
 * item_live_ranking and bound through Butter Knife, then onBindViewHolder fills each widget from
 * one ranking. The list is read straight from the public items field, so whoever replaces it must
 * call notifyDataSetChanged, as the presenter does.
 */
package com.quadara.android.old.liverankings.screens.rankings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadara.android.App;
import com.quadara.android.R;
import com.quadara.android.old.model.LiveRanking;

import java.util.List;
import java.util.Locale;

import app.ui.listeners.ViewInflater;

public class RankingsAdapter extends RecyclerView.Adapter<RankingsAdapter.RankingViewHolder> {

    /**
     * Raw list whose elements are cast to LiveRanking when bound; it must be assigned before the
     * list asks for the item count.
     */
    public List items;

    @NonNull
    @Override
    public final RankingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_live_ranking, parent, false);
        RankingViewHolder holder = new RankingViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RankingViewHolder vh, int position) {
        LiveRanking ranking = (LiveRanking) items.get(position);
        vh.txtRanking.setText(String.valueOf(ranking.getRanking()));
        vh.txtFirstName.setText(ranking.getFirst());
        vh.txtLastName.setText(ranking.getLast() + ", ");
        vh.txtLatestMatch.setText(ranking.getLatest_match());
        // Visibility is set on every bind, in both directions, because a recycled row would
        // otherwise keep the state left by an earlier ranking.
        vh.txtLatestMatch.setVisibility(vh.txtLatestMatch.getText().length() > 0 ? View.VISIBLE : View.GONE);
        if (ranking.getPoints_diff() != 0) {
            // Positive differences get an explicit plus and negative ones keep the formatter's
            // minus, rounded to whole numbers: 12.4 shows "+12" and -3.6 shows "-4". A zero
            // difference clears the text so recycled rows show nothing.
            vh.txtPointsDiff.setText(String.format(Locale.getDefault(), "%s%.0f",ranking.getPoints_diff() > 0 ? "+" : "", ranking.getPoints_diff()));
        } else {
            vh.txtPointsDiff.setText("");
        }
        // No movement shows "-"; otherwise an up or down arrow is followed by the absolute size of
        // the change.
        if (ranking.getDelta() == 0 ) {
            vh.txtDelta.setText("-");
        } else {
            if (ranking.getDelta() > 0) {
                vh.txtDelta.setText("⇡");
            } else {
                vh.txtDelta.setText("⇣");
            }
            vh.txtDelta.append(String.valueOf(Math.abs(ranking.getDelta())));
        }
        vh.txtPoints.setText(String.format(Locale.getDefault(), "%.0f", ranking.getPoints()));
        // Any win_loss value other than 1 gives the row the gray background.
        if (ranking.getWin_loss() != 1) {
            vh.itemView.setBackgroundResource(R.color.ranking_gray_bgr);
        } else {
            vh.itemView.setBackgroundResource(R.color.ranking_normal_bgr);
        }
        // The marker is shown only when the app instance's hasPlayer returns true for this
        // ranking's id.
        vh.imgMyPlayer.setVisibility(App.Companion.getInstance().hasPlayer(ranking.getId()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public final int getItemCount() {
        // Throws if items has not been assigned yet.
        return items.size();
    }

    public static class RankingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_ranking)
        TextView txtRanking;
        @BindView(R.id.txt_first_name)
        TextView txtFirstName;
        @BindView(R.id.txt_last_name)
        TextView txtLastName;
        @BindView(R.id.img_my_player)
        ImageView imgMyPlayer;
        @BindView(R.id.txt_latest_match)
        TextView txtLatestMatch;
        @BindView(R.id.txt_points_diff)
        TextView txtPointsDiff;
        @BindView(R.id.txt_points)
        TextView txtPoints;
        @BindView(R.id.txt_delta)
        TextView txtDelta;

        public RankingViewHolder(View itemView) {
            super(itemView);
        }
    }

}
