/*
 * RecyclerView adapter listing GameRanking entries with one row type; each row shows rank, nick,
 * points, time in seconds and a relative date, on alternating backgrounds. The list is held by
 * reference: setRankings swaps it and redraws every row, and RankingsFragment reads rankings
 * directly to find the tapped game. HomeFragment rows also use formatDate.
 */
package com.quadara.android.play.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ViewInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadara.android.R;
import com.quadara.android.old.model.GameRanking;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RankingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = RankingsAdapter.class.getName();
    private static final int TYPE_ITEM = 1;
    /**
     * Package-visible so RankingsFragment's click handler can index it with the tapped position; a
     * null list means no rows.
     */
    List<GameRanking> rankings;

    public RankingsAdapter(List<GameRanking> list) {
        rankings = list;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_ranking, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(rankings.get(position), position % 2 == 0);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        return rankings == null ? 0 : rankings.size();
    }

    public void setRankings(List<GameRanking> rankings) {
        this.rankings = rankings;
        // Signals a full change because no per-item difference is computed, so every visible row
        // rebinds.
        notifyDataSetChanged();
    }

    /**
     * Parses dateStr with sdf and shows it relative to now, abbreviated; with a minimum resolution
     * of 0 ms, even seconds-old dates are expressed relatively. If parsing fails, the TextView
     * is cleared.
     */
    public static void formatDate(String dateStr, TextView txt, Context context, SimpleDateFormat sdf) {

        try {
            Date nowDate = new Date();

            Date date = sdf.parse(dateStr);

            DateUtils.getRelativeTimeSpanString(date.getTime(), nowDate.getTime(), 0l, DateUtils.FORMAT_ABBREV_ALL);
            // A date later than now is shown as a future span rather than rejected.
            txt.setText(DateUtils.getRelativeTimeSpanString(date.getTime(), nowDate.getTime(), 0l, DateUtils.FORMAT_ABBREV_ALL));
        } catch (ParseException e) {
            txt.setText(null);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_rank) TextView txtRank;
        @BindView(R.id.txt_nick) TextView txtNick;
        @BindView(R.id.txt_date) TextView txtDate;
        @BindView(R.id.txt_points) TextView txtPoints;
        @BindView(R.id.txt_time) TextView txtTime;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Rank comes from the ranking itself rather than the row position, unlike HomeFragment
         * rows; even is the position parity from onBindViewHolder, so rows 0, 2 and 4 are white
         * and the rest are lighrGray.
         */
        public void bind(GameRanking ranking, boolean even) {
            txtRank.setText(String.valueOf(ranking.getRank()));
            txtNick.setText(ranking.getNick());
            txtPoints.setText(String.valueOf(ranking.getScore()));
            // Formatted in the default locale, so a time of 75 shows as "75s".
            txtTime.setText(String.format(Locale.getDefault(), "%ds", ranking.getTime()));

            formatDate(ranking.getDate(), txtDate, itemView.getContext(), new SimpleDateFormat
                    ("yyyy-MM-dd HH:mm:ss"));

            if (even)
                itemView.setBackgroundColor(Color.WHITE);
            else
                itemView.setBackgroundResource(R.color.lighrGray);
        }
    }
}
