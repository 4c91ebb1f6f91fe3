/*
 * Shows a head-to-head list in which year header items and match items sit in one list passed to
 * the constructor. getItemViewType sorts each item by its runtime class: HeadToHeadHeader is a
 * header, and anything else is a match. getViewTypeCount reports two types, so the list only hands
 * getView a recycled row that was built for the same type. That is why getView can cast the
 * recycled row's tag to the holder class for its branch. Header rows show the year, and match rows
 * show the players, the result, a title line, the round shortcut and an optional comment count.
 */
package com.quadara.android.old.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quadara.android.R;
import com.quadara.android.old.model.BaseHeadToHead;
import com.quadara.android.old.model.HeadToHead;
import com.quadara.android.old.model.HeadToHeadHeader;
import com.quadara.android.old.model.Round;
import com.quadara.android.old.model.Surface;

import java.util.List;

public class HeadToHeadAdapter extends ArrayAdapter {

    /**
     * Both constants must stay in the range 0 to getViewTypeCount() - 1, because the list uses
     * view types as indexes into its pool of recycled rows.
     */
    public static final int MATCH_ITEM = 1;
    public static final int HEADER_ITEM = 0;
    public final List items;

    public HeadToHeadAdapter(Context context, List items) {
        // The resource id is 0 because getView inflates its own layouts. Rows come from the items
        // field, not from ArrayAdapter's storage, which stays empty.
        super(context, 0);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int index) {
        return (BaseHeadToHead) items.get(index);
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // Any item that is not a HeadToHeadHeader counts as a match, so every such item must be a
        // HeadToHead for the cast in getView to succeed.
        BaseHeadToHead item = (BaseHeadToHead) items.get(position);

        if(item instanceof HeadToHeadHeader) {
            return HEADER_ITEM;
        } else {
            return MATCH_ITEM;
        }
    }

    public class ViewHolderHeader {
        public TextView yearText;
    }

    public class ViewHolderMatch {
        public TextView player1NameText;
        public TextView player2NameText;
        public TextView roundText;
        public TextView titleText;
        public TextView pointsText;
        public TextView commentsText;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int listItemType = getItemViewType(position);
        View rowView = convertView;
        BaseHeadToHead item = (BaseHeadToHead) items.get(position);

        if(listItemType == HEADER_ITEM) {
            ViewHolderHeader holder = null;

            if (rowView == null) {
                holder = new ViewHolderHeader();
                rowView = LayoutInflater.from(getContext()).inflate(
                        R.layout.list_item_head_to_head_header, null);
                holder.yearText = (TextView) rowView.findViewById(R.id.textYear);
                rowView.setTag(holder);
            } else {
                // The tag here is always a ViewHolderHeader, because recycled rows only arrive for
                // a matching view type.
                holder = (ViewHolderHeader) rowView.getTag();
            }

            HeadToHeadHeader headerItem = (HeadToHeadHeader) item;
            holder.yearText.setText(headerItem.getYear());
        } else {
            ViewHolderMatch holder = null;

            if (rowView == null) {
                holder = new ViewHolderMatch();
                rowView = LayoutInflater.from(getContext()).inflate(
                        R.layout.list_item_head_to_head, null);
                holder.player1NameText = (TextView) rowView.findViewById(R.id.textPlayer1Name);
                holder.player2NameText = (TextView) rowView.findViewById(R.id.textPlayer2Name);
                holder.roundText = (TextView) rowView.findViewById(R.id.textRound);
                holder.titleText = (TextView) rowView.findViewById(R.id.textTitle);
                holder.pointsText = (TextView) rowView.findViewById(R.id.textPoints);
                holder.commentsText = (TextView) rowView.findViewById(R.id.textComments);
                rowView.setTag(holder);
            } else {
                holder = (ViewHolderMatch) rowView.getTag();
            }

            HeadToHead headToHead = (HeadToHead) item;
            holder.player1NameText.setText(headToHead.getP1_name());
            holder.player2NameText.setText(" - " + headToHead.getP2_name());
            holder.pointsText.setText(headToHead.getMatch_result());
            // The title joins four parts with ", ": prize money, city, country, and the surface
            // name resolved through the context.
            StringBuilder title = new StringBuilder(headToHead.getPrize_money())
                    .append(", ")
                    .append(headToHead.getCity())
                    .append(", ")
                    .append(headToHead.getCountry())
                    .append(", ")
                    .append(Surface.getNameById(headToHead.getSurface(), getContext()));
            holder.titleText.setText(title.toString());
            holder.roundText.setText(Round.getShortcutById(headToHead.getRound()));

            // The comment count is hidden first so a recycled row that showed a count does not
            // keep it. Only counts above 0 make it visible again.
            holder.commentsText.setVisibility(View.GONE);
            if (headToHead.getComments() > 0) {
                holder.commentsText.setVisibility(View.VISIBLE);
                holder.commentsText.setText(String.valueOf(headToHead.getComments()));
            }
        }

        return rowView;
    }
}
