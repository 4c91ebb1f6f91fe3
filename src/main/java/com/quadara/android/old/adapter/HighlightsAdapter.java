/*
 * Shows match highlights as a list whose position 0 is a header view supplied by
 * MatchDetailActivity. Every later position is one highlight group, drawn as a title plus a nested
 * column of symbol and message rows. getCount adds one slot for the header, and getView removes
 * that offset again before reading a group. A group title becomes clickable, with a visible arrow,
 * only when the group reports a valid player id; the click forwards the group id to the listener.
 * isEnabled returns false for every position, so clicks reach the code only through those title
 * listeners.
 */
package com.quadara.android.old.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadara.android.R;
import com.quadara.android.matchdetail.presentation.MatchDetailActivity;
import com.quadara.android.matchdetail.presentation.MatchDetailGroupClickListener;
import com.quadara.android.old.iface.PrepareMatchDetailView;
import com.quadara.android.old.model.Highlight;
import com.quadara.android.old.model.MatchHighlightGroup;
import com.quadara.android.old.model.MatchHighlights;

import java.util.List;

public class HighlightsAdapter extends ArrayAdapter {

    public final MatchHighlights highlights;
    public final OnGroupClickedListener groupClickListener;
    public final PrepareMatchDetailView detailView;

    public HighlightsAdapter(MatchDetailActivity context, MatchHighlights highlights,
                             MatchDetailGroupClickListener groupClickListener,
                             MatchDetailActivity detailView) {
        super(context, 0);
        this.highlights = highlights;
        this.groupClickListener = groupClickListener;
        this.detailView = detailView;
    }

    @Override
    public final int getCount() {
        // The +1 reserves position 0 for the header. For example, 3 groups give 4 rows, and
        // positions 1 to 3 map to groups 0 to 2.
        return highlights.getHighlights().size() + 1;
    }

    @Override
    public final Object getItem(int index) {
        return (MatchHighlightGroup) highlights.getHighlights().get(index);
    }

    public interface OnGroupClickedListener {
        void onGroupClicked(int groupId);
    }

    public class ViewHolder {
        public TextView  groupNameText;
        public LinearLayout highlightsLayout;
        public View groupTitleLayout;
        public View arrowImage;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only position 0 is type 1, the header; all other positions are type 0, a group.
        return (position == 0 ? 1 : 0);
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final boolean isEnabled(int position) {
        return false;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int listItemType = getItemViewType(position);

        if(listItemType == 1) {
            if (detailView != null) {
                // The header view is built fresh by the activity on every call, and convertView is
                // ignored for it.
                return ((MatchDetailActivity) detailView).createHeaderView();
            }
        } else if(listItemType != 0){
            return super.getView(position, convertView, parent);
        }

        // This undoes the header offset from getCount: list position 1 reads group 0.
        position = position - 1;

        MatchHighlightGroup group = (MatchHighlightGroup) highlights.getHighlights().get(position);
        View groupView = convertView;
        ViewHolder holder = null;
        if (groupView == null) {
            // Inflating with the parent but without attaching gives the row layout params from the
            // parent, while leaving the list to add the row itself.
            groupView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_highlight_group, parent, false);
            holder = new ViewHolder();
            holder.groupNameText = (TextView) groupView.findViewById(R.id.txt_group_name);
            holder.highlightsLayout = (LinearLayout) groupView.findViewById(R.id.layout_highlights);
            holder.groupTitleLayout = groupView.findViewById(R.id.layout_group_title);
            holder.arrowImage = groupView.findViewById(R.id.img_arrow);
            groupView.setTag(holder);
        } else {
            holder = (ViewHolder) groupView.getTag();
        }

        holder.groupNameText.setText(group.getTitle());

        // The title listener is either set or cleared on every bind, so a recycled row never keeps
        // a previous group's click action. INVISIBLE keeps the arrow's space so titles stay
        // aligned.
        if(group.hasValidPlayerId()){
            holder.groupTitleLayout.setOnClickListener(v -> {
                if(groupClickListener != null) {
                    // The group id is narrowed to int because the listener interface takes an int.
                    groupClickListener.onGroupClicked((int) group.getId());
                }
            });
            holder.arrowImage.setVisibility(View.VISIBLE);
        } else {
            holder.groupTitleLayout.setOnClickListener(null);
            holder.arrowImage.setVisibility(View.INVISIBLE);
        }

        List<Highlight> items = group.getItems();

        ViewGroup highlightLayout = holder.highlightsLayout;
        // A recycled group row still holds the previous group's highlight views, so they are
        // removed first. One view_highlight is then inflated per item, with no reuse of the inner
        // views.
        highlightLayout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Highlight item : items) {
            View highlightView = inflater.inflate(R.layout.view_highlight, highlightLayout, false);
            TextView symbol = highlightView.findViewById(R.id.txt_symbol);
            TextView message = highlightView.findViewById(R.id.txt_message);
            symbol.setText(item.getSymbol());
            message.setText(item.getText());

            highlightLayout.addView(highlightView);
        }

        return groupView;
    }
}
