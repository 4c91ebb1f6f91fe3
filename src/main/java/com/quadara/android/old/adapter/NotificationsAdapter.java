package com.quadara.android.old.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadara.android.R;
import com.quadara.android.old.model.UserNotification;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Rows for UserNotification items. The type chooses the user line and the icon.
 */
public class NotificationsAdapter extends ArrayAdapter {

    public final List notifications;

    public NotificationsAdapter(Context context, List notifications) {
        super(context, 0);
        this.notifications = notifications;
    }

    @Override
    public final int getCount() {
        return notifications.size();
    }

    @Override
    public final Object getItem(int index) {
        return (UserNotification) notifications.get(index);
    }

    public class ViewHolder {
        public TextView titleText;
        public TextView descriptionText;
        public TextView userText;
        public TextView commentsText;
        public TextView updatedText;
        public ImageView typeImage;
        public ImageView unreadImage;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder   = null;
        View       rowView  = convertView;

        if (rowView == null) {
            holder      = new ViewHolder();
            rowView     = LayoutInflater.from(getContext()).inflate(R.layout.list_item_notification, null);
            holder.commentsText = (TextView) rowView.findViewById(R.id.textComments);
            holder.titleText = (TextView) rowView.findViewById(R.id.textTitle);
            holder.descriptionText = (TextView) rowView.findViewById(R.id.textDescription);
            holder.userText = (TextView) rowView.findViewById(R.id.textUser);
            holder.updatedText = (TextView) rowView.findViewById(R.id.textUpdated);
            holder.typeImage = (ImageView) rowView.findViewById(R.id.imgType);
            holder.unreadImage = (ImageView) rowView.findViewById(R.id.imgUnread);
            rowView.setTag(holder);
        } else {
            holder  = (ViewHolder) rowView.getTag();
        }

        UserNotification userNotification = (UserNotification) notifications.get(position);

        // Visibility is set both ways so that recycled rows reset.
        if (userNotification.getComments() > 0) {
            holder.commentsText.setVisibility(View.VISIBLE);
            holder.commentsText.setText(String.valueOf(userNotification.getComments()));
        } else {
            holder.commentsText.setVisibility(View.GONE);
        }

        holder.titleText.setText(userNotification.getTitle());
        holder.descriptionText.setText(userNotification.getDescription());

        // Types 2 and 5 put a localized string before the user value. Type 4 wraps the user in <b>
        // tags, which Html.fromHtml renders bold. Other types leave the line empty.
        String byUserText= "";

        if(userNotification.getType() == 2) {
            byUserText = getContext().getString(R.string.yourKarmaIs) + " " + userNotification.getUser();
        }
        if(userNotification.getType() == 4) {
            byUserText = byUserText + "by <b>";
            byUserText = byUserText + userNotification.getUser();
            byUserText = byUserText + "</b>";
        }
        if(userNotification.getType() == 5) {
            byUserText = getContext().getString(R.string.myPlayersInDraw) + " " + userNotification.getUser();
        }

        // Only types 1, 3, 4 and 5 set an icon here.
        switch (userNotification.getType()) {
            case 1:
                holder.typeImage.setImageResource(R.drawable.icon_comments_min_black);
                break;
            case 3:
                holder.typeImage.setImageResource(R.drawable.icon_mentions_min_black);
                break;
            case 4:
                holder.typeImage.setImageResource(R.drawable.icon_interesting_min_black);
                break;
            case 5:
                holder.typeImage.setImageResource(R.drawable.icon_drawalert_min_black);
                break;
        }

        holder.userText.setText(Html.fromHtml( byUserText));

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date date = null;
        try {
            date = format.parse(userNotification.getDate());
            long notDate = date.getTime();
            long nowDate = Calendar.getInstance(Locale.GERMANY).getTimeInMillis();

            TimeZone de = TimeZone.getTimeZone("CET");
            TimeZone localTimeZone = Calendar.getInstance().getTimeZone();

            // Adds the raw-offset gap between CET and the device zone to the elapsed time. Raw
            // offsets ignore daylight saving.
            long dif = nowDate - notDate + (de.getRawOffset() - localTimeZone.getRawOffset());

            // Only the largest whole unit is shown, truncated. For example, 7,500,000 ms is 7500
            // s, 125 min, 2 h and 0 days, which gives "2h ".
            long min = 60;
            long secs = dif / 1000;
            long minutes = secs / min;
            long hours = minutes / min;
            long days = hours / 24;

            StringBuilder diffString = new StringBuilder();
            // Ages of 10 days or more, and negative ages, produce empty text.
            if(days > 0) {
                if(days < 10) {
                    diffString.append(days);
                    diffString.append("d ");
                }
            } else {
                if(hours >  0) {
                    diffString.append(hours);
                    diffString.append("h ");
                } else {
                    if(minutes > 0) {
                        diffString.append(minutes);
                        diffString.append("m");
                    } else {
                        if(secs >= 0) {
                            diffString.append(secs);
                            diffString.append("s");
                        }
                    }
                }
            }

            holder.updatedText.setText(diffString.toString());
        } catch (ParseException e) {
        }

        // Reset to the read look first so that recycled rows do not keep the unread dot and
        // background. A read value of 0 means unread.
        holder.unreadImage.setVisibility(View.GONE);
        rowView.setBackgroundResource(R.drawable.bgr_default_selector);
        if(userNotification.getRead() == 0) {
            holder.unreadImage.setVisibility(View.VISIBLE);
            rowView.setBackgroundResource(R.drawable.bgr_unread_selector);
        }

        return rowView;
    }
}
