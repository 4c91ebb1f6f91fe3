/*
 * Binds Message objects to rows that show a title, an HTML body rendered as styled text, and a
 * reformatted date. The list is handed to ArrayAdapter, so the base class supplies getCount and
 * getItem. New rows keep their TextViews in a ViewHolder tag for reuse.
 */
package com.quadara.android.old.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quadara.android.R;
import com.quadara.android.old.model.Message;
import com.quadara.android.old.utils.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessagesAdapter extends ArrayAdapter<Message> {

    public MessagesAdapter(Context context, int mResource, List mObjects) {
        // Passing the list to the base class makes getItem(position) return Message directly, with
        // no cast.
        super(context, mResource,mObjects);
    }

    public class ViewHolder {
        public TextView titleText;
        public TextView bodyText;
        public TextView dateText;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null) {
            // convertView is reassigned here, so the method returns either the recycled row or the
            // newly inflated one.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_message, parent, false);

            holder = new ViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.txtMessageTitle);
            holder.bodyText = (TextView) convertView.findViewById(R.id.txtMessageBody);
            holder.dateText = (TextView) convertView.findViewById(R.id.txtMessageDate);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Message message = getItem(position);
        holder.titleText.setText(message.getTitle());
        // The body is converted from HTML to styled text first, and the result then goes through
        // Utils.trimWhitespace before display.
        holder.bodyText.setText(Utils.trimWhitespace(Html.fromHtml(message.getMessage())));

        // Dates are parsed as "yyyy-MM-dd HH:mm:ss" and shown in "dd. MM. yy" form. A date that
        // fails to parse leaves the date text empty.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // Both formats use the device's default time zone, so the day shown matches the day
            // written in the stored text.
            date = format.parse(message.getDate());

            DateFormat fmt = new SimpleDateFormat("dd. MM. yy");
            holder.dateText.setText( fmt.format(date));
        } catch (ParseException e) {
            holder.dateText.setText("");
        }
        return convertView;
    }
}
