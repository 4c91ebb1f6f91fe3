/*
 * Builds ranking rows showing rank, player name, country, points, a shortened birth value and a
 * star. getCount and getView read the public rankings field, not ArrayAdapter's storage, so the
 * field must be set before the list asks for rows. The star depends on whether the app instance
 * reports holding that player's id. New rows store a ViewHolder tag that recycled rows reuse.
 */
package com.quadara.android.old.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadara.android.App;
import com.quadara.android.R;
import com.quadara.android.old.model.Ranking;
import com.quadara.android.play.di.AppComponent;

import java.util.List;

public class RankingAdapter extends ArrayAdapter {

    public List rankings;

    public RankingAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    @Override
    public final int getCount() {
        return rankings.size();
    }

    @Override
    public final Object getItem(int index) {
        return (Ranking) rankings.get(index);
    }

    public class ViewHolder {
        public TextView rankText;
        public TextView playerNameText;
        public TextView countryText;
        public TextView pointsText;
        public TextView bornText;
        public ImageView starImage;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder   = null;
        View       rowView  = convertView;

        if (rowView == null) {
            holder      = new ViewHolder();
            rowView     = LayoutInflater.from(getContext()).inflate(R.layout.list_item_ranking, null);
            holder.countryText = (TextView) rowView.findViewById(R.id.textCountry);
            holder.playerNameText = (TextView) rowView.findViewById(R.id.textPlayerName);
            holder.pointsText = (TextView) rowView.findViewById(R.id.textPoints);
            holder.rankText = (TextView) rowView.findViewById(R.id.textRank);
            holder.bornText = (TextView) rowView.findViewById(R.id.textBorn);
            holder.starImage = (ImageView) rowView.findViewById(R.id.imgStar);
            rowView.setTag(holder);
        } else {
            holder  = (ViewHolder) rowView.getTag();
        }

        Ranking ranking = (Ranking) rankings.get(position);
        holder.countryText.setText(ranking.getCountry());
        holder.pointsText.setText(String.valueOf(ranking.getPoints()));
        holder.rankText.setText(String.valueOf(ranking.getRanking()));
        holder.playerNameText.setText(ranking.getFirst() + " " + ranking.getLast());
        // A value of 4 or more characters is cut to an apostrophe plus its last two characters, so
        // "1234" becomes "'34". Shorter non-null values are shown unchanged, and null becomes
        // empty.
        String born=  ranking.getBorn();
        if (born != null && born.length() >= 4) {
            born = "'" + born.substring(born.length() - 2);
        } else if (born == null) {
            born = "";
        }
        holder.bornText.setText(born);

        AppComponent appComponent = App.Companion.getAppComponent();
        // The star is set to VISIBLE or GONE on every bind, so a recycled row never keeps a star
        // from another player. GONE frees its space in the layout.
        if (App.Companion.getInstance().hasPlayer(ranking.getId())) {
            holder.starImage.setVisibility(View.VISIBLE);
        } else {
            holder.starImage.setVisibility(View.GONE);
        }

        return rowView;
    }
}
