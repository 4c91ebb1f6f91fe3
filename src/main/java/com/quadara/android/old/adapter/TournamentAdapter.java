/*
 * Fills a list with calendar entries (tournaments, week headers, tournament-name headers and a
 * no-tournaments placeholder). It adds one extra row at the top and one at the bottom that offer
 * loading the previous or next week. Those two edge rows show a spinner, a connection error or a
 * prompt, depending on four public flags that are read each time the row is bound. All other rows
 * are shifted by one against items and go to a bind method chosen by entry type. Each bind method
 * reuses a holder stored in the view tag.
 */
package com.quadara.android.old.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.quadara.android.R;
import com.quadara.android.old.model.BaseTournament;
import com.quadara.android.old.model.NoTournaments;
import com.quadara.android.old.model.Surface;
import com.quadara.android.old.model.Tournament;
import com.quadara.android.old.model.TournamentHeader;
import com.quadara.android.old.model.TournamentWeek;
import com.quadara.android.old.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TournamentAdapter extends ArrayAdapter<BaseTournament> {

    /**
     * Copy of the constructor's list, and the list every lookup reads; the superclass is given no
     * objects.
     */
    public final ArrayList<BaseTournament> items = new ArrayList<>();

    public TournamentAdapter(FragmentActivity activity, List<BaseTournament> itemList) {
        super(activity, 0, 0);
        for (BaseTournament tournament : itemList) items.add(tournament);
    }

    /**
     * Read by the two edge rows: loading wins over error, and error wins over the plain prompt, so
     * clear the loading flag before setting an error.
     */
    public boolean isPrevLoading = false;
    public boolean isNextLoading = false;
    public boolean hasNextError = false;
    public boolean hasPrevError = false;

    @Override
    public final BaseTournament getItem(int position) {
        return items.get(position);
    }

    // first and last rows load the previous and next week
    @Override
    public int getCount() {
        // For example, 3 items give 5 rows: row 0 loads the previous week, rows 1 to 3 map to
        // items 0 to 2, and row 4 loads the next week.
        return items.size()+2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 covers the edge rows and any unrecognised entry, and types 1 to 4 cover the four
        // entry classes, so every value stays below the count of 5 reported below.
        if((position == 0)||(position == getCount()-1)) return 0;
        else {
            if (getItem(position-1) instanceof Tournament) return 1;
            else if (getItem(position-1) instanceof TournamentHeader) return 2;
            else if (getItem(position-1) instanceof TournamentWeek) return 3;
            else if (getItem(position-1) instanceof NoTournaments) return 4;
            else return 0;
        }
    }


    @Override
    public int getViewTypeCount() {
        return 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if((position == 0)||(position == getCount()-1)){
            if (convertView == null) {
                LayoutInflater vi = LayoutInflater.from(getContext());
                // Both edge rows inflate the same layout, so a recycled edge row can serve either
                // end; the text and visibility are set afresh below.
                convertView = vi.inflate(R.layout.header_item_prev_week, null);
            }
            TextView nameView = (TextView) convertView.findViewById(R.id.textName);
            ProgressBar progress = (ProgressBar) convertView.findViewById(R.id.progressBarLoading);
            if (position == 0){
                // While loading, the text is hidden and only the spinner shows.
                if (isPrevLoading) {
                    progress.setVisibility(View.VISIBLE);
                    nameView.setVisibility(View.GONE);
                }
                else if (hasPrevError){
                    progress.setVisibility(View.GONE);
                    nameView.setVisibility(View.VISIBLE);
                    nameView.setText(getContext().getString(R.string.connectionError)+". "+getContext().getString(R.string.tryAgain)+".");
                }
                else{
                    progress.setVisibility(View.GONE);
                    nameView.setVisibility(View.VISIBLE);
                    nameView.setText(R.string.loadPrevWeek);
                }
            } else {
                if (isNextLoading) {
                    progress.setVisibility(View.VISIBLE);
                    nameView.setVisibility(View.GONE);
                }
                else if (hasNextError){
                    progress.setVisibility(View.GONE);
                    nameView.setVisibility(View.VISIBLE);
                    nameView.setText(getContext().getString(R.string.connectionError)+". "+getContext().getString(R.string.tryAgain)+".");
                }
                else {
                    progress.setVisibility(View.GONE);
                    nameView.setVisibility(View.VISIBLE);
                    nameView.setText(R.string.loadNextWeek);
                }
            }
            return convertView;
        }


        // Minus one skips the top edge row.
        BaseTournament item = getItem(position - 1);

        if (item instanceof Tournament) {
            return bindTournament((Tournament) item, convertView);
        } else if (item instanceof TournamentWeek) {
            return bindWeek((TournamentWeek) item, convertView);
        } else if (item instanceof TournamentHeader) {
            return bindHeader((TournamentHeader) item, convertView);
        } else if (item instanceof NoTournaments) {
            // The placeholder row has no data to bind, so a recycled view is returned unchanged.
            View ret = convertView;
            if (ret == null) {
                LayoutInflater vi = LayoutInflater.from(getContext());
                ret = vi.inflate(R.layout.item_no_tournaments, null);
            }
            return ret;
        } else {
            return null;
        }
    }

    /**
     * Binds a tournament-name row, creating the holder only when a new view is inflated.
     */
    public final View bindHeader(TournamentHeader header, View convertView) {
        View v = convertView;
        ViewHolderTournamentHeader holder;

        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            v = vi.inflate(R.layout.list_item_tournament_name, null);

            holder = new ViewHolderTournamentHeader();
            holder.nameView = v.findViewById(R.id.textName);
            v.setTag(holder);
        } else {
            holder = (ViewHolderTournamentHeader) v.getTag();
        }
        holder.nameView.setText(header.getTournamentName());
        return v;
    }

    /**
     * Binds a week-title row the same way, with its own holder class, so the two header kinds
     * never share a recycled view.
     */
    public final View bindWeek(TournamentWeek header, View convertView) {
        View v = convertView;
        ViewHolderTournamentWeek holder;

        if (v == null) {
            LayoutInflater vi;
            vi = LayoutInflater.from(getContext());
            v = vi.inflate(R.layout.list_item_tournament_header, null);

            holder = new ViewHolderTournamentWeek();
            holder.headerView = v.findViewById(R.id.textHeader);
            v.setTag(holder);
        } else {
            holder = (ViewHolderTournamentWeek) v.getTag();
        }
        holder.headerView.setText(header.getHeaderTitle());

        return v;
    }

    /**
     * Binds one tournament row: a title from money, city and country, a subtitle, and, while no
     * winner is known, a stamp showing the time since the last update.
     */
    public final View bindTournament(Tournament tournament, View convertView)
    {
        View result = convertView;
        ViewHolderTournament holder;

        if (result == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            result = vi.inflate(R.layout.list_item_tournament, null);

            holder = new ViewHolderTournament();
            holder.titleView = (TextView) result.findViewById(R.id.textTitle);
            holder.subtitleView = (TextView) result.findViewById(R.id.textSubtitle);
            holder.timestampView = (TextView) result.findViewById(R.id.textTimestamp);
            holder.finIcon = (ImageView) result.findViewById(R.id.imgFin);
            holder.updatedIcon = (ImageView) result.findViewById(R.id.imgUpdatedIcon);

            result.setTag(holder);
        } else {
            holder = (ViewHolderTournament) result.getTag();
        }

        // For example, money "250", city "Doha" and country "Qatar" give "250 Doha, Qatar", and
        // empty money gives "Doha, Qatar". The comma is added whenever anything precedes the
        // country.
        StringBuilder b = new StringBuilder(tournament.getMoney_short());
        if (!TextUtils.isEmpty(tournament.getMoney_short())) b.append(" ");
        b.append(tournament.getCity());
        if (b.length() > 0) b.append(", ");
        b.append(tournament.getCountry());

        holder.titleView.setText(b.toString());

        String subtitle;

        // With no winner yet, the subtitle joins prize money, surface name and an indoor marker
        // (passed as null when outdoor). Once there is a winner, it shows the winner's name with
        // the finished icon.
        if (TextUtils.isEmpty(tournament.getWinner_name())) {
            subtitle = Utils.joinNonEmpty(
                    tournament.getPrize_money(),
                    Surface.getNameById(tournament.getSurface_id(), getContext()),
                    tournament.getIndoor() > 0 ? getContext().getString(R.string.indoor) : null
            );
            holder.finIcon.setVisibility(View.GONE);
        } else {
            subtitle = tournament.getWinner_name();
            holder.finIcon.setVisibility(View.VISIBLE);
        }

        holder.subtitleView.setText(subtitle);
        // Reset before the optional stamp so a recycled row does not keep an old stamp or icon.
        holder.updatedIcon.setVisibility(View.GONE);
        holder.timestampView.setVisibility(View.GONE);

        if (TextUtils.isEmpty(tournament.getWinner_name())) {
            // The update text is parsed in the device's default time zone, since the formatter is
            // given none; the locale only affects parsing symbols.
            SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.GERMANY);

            try {
                // If parsing fails, the catch leaves the stamp and icon hidden, as reset above.
                Date newDate = postFormater.parse(tournament.getUpdated());

                long lastUpdateTime = newDate.getTime();

                Calendar c = Calendar.getInstance();
                long serverTime = c.getTimeInMillis();

                Calendar cal = Calendar.getInstance(Locale.GERMANY);
                // The locale does not change the current instant, so this equals the plain current
                // time.
                long now = cal.getTimeInMillis();

                TimeZone defaultTimeZone = TimeZone.getTimeZone("CET");

                TimeZone currentTimeZone = Calendar.getInstance().getTimeZone();

                // Elapsed time is corrected as if the update text were CET wall-clock time, using
                // raw offsets that ignore daylight saving. For example, on a device at UTC+0, an
                // update of "12:00:00" read at 12:30 UTC gives 30 min plus 60 min, which is 90
                // minutes.
                now = now - lastUpdateTime + (defaultTimeZone.getRawOffset() - currentTimeZone.getRawOffset());

                long mls = now / 1000;

                long minutes = mls / 60;
                long hours = minutes / 60;
                long days = hours / 24;

                StringBuilder builder = new StringBuilder();
                // Only the largest unit is shown: 1 to 9 days give "Nd ", 10 or more days give
                // empty text, then "Nh ", "Nm" or "Ns". A negative elapsed time leaves the text
                // empty. Following the 90-minute example, hours is 1, giving "1h ".
                if (days > 0) {
                    if (days < 10) {
                        builder.append(days).append("d ");
                    }
                } else if (hours > 0) {
                    builder.append(hours).append("h ");
                } else if (minutes > 0) {
                    builder.append(minutes).append("m");
                } else if (mls >=0) {
                    builder.append(mls).append("s");
                }

                // Because division truncates toward zero, the icon shows when less than 10 minutes
                // have passed, and also when the update is less than a minute in the future.
                if ((minutes < 10)&&(minutes >= 0)) {
                    holder.updatedIcon.setVisibility(View.VISIBLE);
                }
                holder.timestampView.setText(builder.toString());
                holder.timestampView.setVisibility(View.VISIBLE);


            } catch (ParseException e) {
            }
        }

        return result;
    }

    /**
     * Cached children of a tournament row, kept as the row's tag.
     */
    public class ViewHolderTournament {
        public ImageView finIcon;
        public TextView titleView;
        public TextView subtitleView;
        public TextView timestampView;
        public ImageView updatedIcon;
    }

    public class ViewHolderTournamentWeek {
        public TextView headerView;
    }

    public class ViewHolderTournamentHeader {
        public TextView nameView;
    }
}
