/*
 * Shows a player's activity as tournament header rows followed by match rows, all in one list
 * passed to the constructor. getItemViewType picks the type by runtime class: PlayerActivityHeader
 * is a header, and anything else is a match. getViewTypeCount reports two types, so recycled rows
 * only come back to the branch that built them. Header rows show the tournament location, the tour
 * details and any points earned. Match rows show both players, their countries, the round, the
 * result and a highlight count. playerId, fixed at construction, decides whether a finished match
 * shows the win icon or the loss icon.
 */
package com.quadara.android.old.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadara.android.R;
import com.quadara.android.old.model.BasePlayerActivityMatch;
import com.quadara.android.old.model.PlayerActivityHeader;
import com.quadara.android.old.model.PlayerActivityMatch;
import com.quadara.android.old.model.Round;
import com.quadara.android.old.model.Surface;
import com.quadara.android.old.utils.DateUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class PlayerActivityMatchAdapter extends ArrayAdapter {


    /**
     * The view type values must stay in the range 0 to getViewTypeCount() - 1, because the list
     * uses them as indexes into its recycled row pool.
     */
    public static final int MATCH_ITEM = 1;
    public static final int HEADER_ITEM = 0;
    public final List items;
    public final int playerId;

    public PlayerActivityMatchAdapter(int playerId, Context context, List items) {
        // The resource id is 0 because getView inflates its own layouts, and rows come from the
        // items field.
        super(context, 0);
        this.items = items;
        this.playerId = playerId;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int index) {
        return (BasePlayerActivityMatch) items.get(index);
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // Any item that is not a header must be a PlayerActivityMatch, or the cast in the match
        // branch of getView fails.
        BasePlayerActivityMatch item = (BasePlayerActivityMatch) items.get(position);

        if(item instanceof PlayerActivityHeader) {
            return HEADER_ITEM;
        } else {
            return MATCH_ITEM;
        }
    }

    public class ViewHolderHeader {
        public TextView titleText;
        public TextView subtitleText;
        public TextView pointsText;
    }

    public class ViewHolderMatch {
        public TextView player1NameText;
        public TextView player2NameText;
        public TextView player1CountryText;
        public TextView player2CountryText;
        public TextView roundText;
        public TextView pointsText;
        public TextView commentsText;
        public ImageView roundImage;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Every position, headers included, is reported as enabled, so header rows also take list
        // clicks.
        return true;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int listItemType = getItemViewType(position);
        View rowView = convertView;
        BasePlayerActivityMatch item = (BasePlayerActivityMatch) items.get(position);

        if(listItemType == HEADER_ITEM) {
            ViewHolderHeader holder = null;

            if (rowView == null) {
                holder = new ViewHolderHeader();
                rowView = LayoutInflater.from(getContext()).inflate(
                        R.layout.list_item_players_activity_match_header, null);
                holder.titleText = (TextView) rowView.findViewById(R.id.textTitle);
                holder.subtitleText = (TextView) rowView.findViewById(R.id.textSubtitle);
                holder.pointsText = (TextView) rowView.findViewById(R.id.textPoints);
                rowView.setTag(holder);
            } else {
                holder = (ViewHolderHeader) rowView.getTag();
            }

            PlayerActivityHeader headerItem = (PlayerActivityHeader) item;

            // The title is "city, country".
            String title = new StringBuilder(headerItem.getCity())
                    .append(", ")
                    .append(headerItem.getCountry()).toString();

            // The subtitle is built as: tour name, surface name, an indoor label only when
            // getIndoor() is above 0, and the short start date, all joined by ", ". With indoor 0
            // it has three parts, and otherwise four.
            StringBuilder subTitleSb = new StringBuilder(headerItem.getTourName());

            subTitleSb.append(", ").append(Surface.getNameById(headerItem.getSurface(), getContext()));
            if(headerItem.getIndoor() > 0) {
                subTitleSb.append(", ").append(getContext().getString(R.string.indoor));
            }
            subTitleSb.append(", ").append(DateUtils.formatShortDate(headerItem.getStartDate()));

            String subTitle = subTitleSb.toString();

            holder.titleText.setText(title);
            holder.subtitleText.setText(subTitle);

            // Points visibility is set in both branches, so a recycled header never keeps the
            // previous row's state.
            if(headerItem.getPoints() > 0) {
                holder.pointsText.setVisibility(View.VISIBLE);
                // "##.#" keeps at most one decimal digit, with no grouping and no trailing ".0".
                // For example, 250.0 prints as "250" and 45.25 as "45.2" under the format's
                // default half-even rounding.
                NumberFormat numberFormat = new DecimalFormat("##.#");
                Locale.getDefault();
                // The plural form is chosen from the points cast to int, so 45.2 points use
                // quantity 45. No format arguments are passed, so the plural string is used as is.
                holder.pointsText.setText(numberFormat.format(headerItem.getPoints()) + " " + getContext().getResources().getQuantityString(R.plurals.points_short, (int) headerItem.getPoints()));
            } else {
                holder.pointsText.setVisibility(View.GONE);
            }
        } else {
            ViewHolderMatch holder = null;

            if (rowView == null) {
                rowView = LayoutInflater.from(getContext()).inflate(
                        R.layout.list_item_players_activity_match, null);
                holder = new ViewHolderMatch();
                holder.commentsText = (TextView) rowView.findViewById(R.id.textComments);
                holder.player1CountryText = (TextView) rowView.findViewById(R.id.textPlayer1Country);
                holder.player2CountryText = (TextView) rowView.findViewById(R.id.textPlayer2Country);
                holder.player1NameText = (TextView) rowView.findViewById(R.id.textPlayer1Name);
                holder.player2NameText = (TextView) rowView.findViewById(R.id.textPlayer2Name);
                holder.pointsText = (TextView) rowView.findViewById(R.id.textPoints);
                holder.roundImage = (ImageView) rowView.findViewById(R.id.imgRound);
                holder.roundText = (TextView) rowView.findViewById(R.id.textRound);
                rowView.setTag(holder);
            } else {
                holder = (ViewHolderMatch) rowView.getTag();
            }

            PlayerActivityMatch playerActivityMatch = (PlayerActivityMatch) item;
            // The highlight count is hidden first so a recycled row does not keep an old count.
            // Only counts above 0 show it.
            holder.commentsText.setVisibility(View.GONE);
            if(playerActivityMatch.getMatch().highlights > 0) {
                holder.commentsText.setVisibility(View.VISIBLE);
                holder.commentsText.setText(String.valueOf(playerActivityMatch.getMatch().highlights));
            }
            // Each name is built as first name, a space, and last name, read straight from the
            // match's player fields.
            holder.player1NameText.setText(playerActivityMatch.getMatch().player_1.first + " " + playerActivityMatch.getMatch().player_1.last);
            holder.player2NameText.setText(playerActivityMatch.getMatch().player_2.first + " " + playerActivityMatch.getMatch().player_2.last);
            holder.player1CountryText.setText(playerActivityMatch.getMatch().player_1.country);
            holder.player2CountryText.setText(playerActivityMatch.getMatch().player_2.country);

            // by default player1 name is not bold
            holder.player1NameText.setTypeface(Typeface.DEFAULT);

            // for status 1, show win/loss icon and set player1 name bold
            holder.roundImage.setVisibility(View.INVISIBLE);
            // Only status 1 shows the icon and bolds player 1. For other statuses the icon stays
            // INVISIBLE, which keeps its space.
            if (playerActivityMatch.getMatch().status == 1) {
                holder.pointsText.setTypeface(Typeface.DEFAULT);
                holder.player1NameText.setTypeface(Typeface.DEFAULT_BOLD);
                holder.roundImage.setVisibility(View.VISIBLE);
                int player1Id = playerActivityMatch.getMatch().player_1.id;
                // The icon depends only on whether this adapter's playerId equals player_1's id:
                // equal shows icon_win, and any other id shows icon_loss.
                if (playerId == player1Id) {
                    // player1 is this adapter's player
                    holder.roundImage.setImageResource(R.drawable.icon_win);
                } else {
                    holder.roundImage.setImageResource(R.drawable.icon_loss);
                }
            }

            // Visibility is set in both branches, so a recycled row never carries over a hidden or
            // shown result.
            if(playerActivityMatch.getMatch().player_2.id == 99999999) {
                holder.pointsText.setVisibility(View.GONE);
            } else {
                holder.pointsText.setVisibility(View.VISIBLE);
                holder.pointsText.setText(playerActivityMatch.getMatch().result);
            }
            holder.roundText.setText(Round.getShortcutById(playerActivityMatch.getMatch().round));
        }

        return rowView;
    }
}
