/*
 * Shows player search results as list rows, each with the player's last and first name and a star
 * that appears when the app instance already holds that player id. Rows are recycled, and each one
 * caches its child views in a holder stored as the view tag.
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
import com.quadara.android.old.model.QueryPlayer;
import com.quadara.android.play.di.AppComponent;

import java.util.List;

public class SearchPlayersAdapter extends ArrayAdapter {

    /**
     * Read directly by getCount, getItem and getView instead of the superclass's own list, so
     * callers must assign it, non-null, before the list first asks for a count.
     */
    public List<QueryPlayer> players;

    public SearchPlayersAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public final int getCount() {
        return players.size();
    }

    @Override
    public final Object getItem(int position) {
        return players.get(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        ViewHolder holder;

        // Inflate and look up children only when no recycled row is offered; a recycled row
        // already carries its holder in the tag.
        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            v = vi.inflate(R.layout.list_item_search_player, null);

            holder = new ViewHolder();
            holder.titleView = (TextView) v.findViewById(R.id.textTitle);
            holder.starView = (ImageView) v.findViewById(R.id.imgStar);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // Position indexes this field straight away, with no offset, because getCount reports
        // exactly players.size().
        QueryPlayer player = players.get(position);

        holder.titleView.setText(player.getLast_name() + " " + player.getFirst_name());
        // Hidden first because a recycled row may still show the star left over from a previous
        // player.
        holder.starView.setVisibility(View.GONE);

        AppComponent appComponent = App.Companion.getAppComponent();
        if (App.Companion.getInstance().hasPlayer(player.getPlayer_id())) {
            holder.starView.setVisibility(View.VISIBLE);
        }

        return v;
    }

    public class ViewHolder {
        public TextView titleView;
        public ImageView starView;
    }
}
