/*
 * Shows the same calendar entries as its parent but without the two edge rows, so positions map
 * directly onto items. Only three view types are reported, and each row goes to the matching bind
 * method inherited from the parent.
 */
package com.quadara.android.old.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.quadara.android.old.model.BaseTournament;
import com.quadara.android.old.model.Tournament;
import com.quadara.android.old.model.TournamentHeader;
import com.quadara.android.old.model.TournamentWeek;

import java.util.List;

public class TournamentCalendarAdapter extends TournamentAdapter {

    public TournamentCalendarAdapter(FragmentActivity activity, List<BaseTournament> items) {
        super(activity, items);
    }

    @Override
    public final int getCount() {
        // No extra rows, so position n is items[n].
        return items.size();
    }

    @Override
    public final int getViewTypeCount() {
        return 3;
    }

    @Override
    public final int getItemViewType(int position) {

        // Types 0 to 2 map Tournament, TournamentHeader and TournamentWeek; any other entry also
        // gets 0.
        if (getItem(position) instanceof Tournament) return 0;
        else if (getItem(position) instanceof TournamentHeader) return 1;
        else if (getItem(position) instanceof TournamentWeek) return 2;
        else return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        // The cast in each case relies on the type returned above, so the two mappings must stay
        // in step.
        switch (getItemViewType(position))
        {
            case 0:
                return bindTournament((Tournament) getItem(position), convertView);
            case 1:
                return bindHeader((TournamentHeader) getItem(position), convertView);
            case 2:
                return bindWeek((TournamentWeek) getItem(position), convertView);
            default:
                return null;
        }
    }
}
