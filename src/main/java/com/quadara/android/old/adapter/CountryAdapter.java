/*
 * Builds one list row per country, showing the country name and, when its player count is
 * non-zero, that count in parentheses. getCount and getView read the public countries field rather
 * than ArrayAdapter's own storage, so the field must be set before the list asks for rows. Each
 * new row inflates list_item_country and stores a ViewHolder as its tag, and recycled rows reuse
 * that holder.
 */
package com.quadara.android.old.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quadara.android.R;
import com.quadara.android.old.model.Country;

import java.util.List;

public class CountryAdapter extends ArrayAdapter {

    public List countries;

    public CountryAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    @Override
    public final int getCount() {
        return countries.size();
    }

    @Override
    public final Object getItem(int index) {
        return (Country) countries.get(index);
    }

    public class ViewHolder {
        public TextView countryText;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder   = null;
        View       rowView  = convertView;

        if (rowView == null) {
            holder      = new ViewHolder();
            rowView     = LayoutInflater.from(getContext()).inflate(R.layout.list_item_country, null);
            holder.countryText = (TextView) rowView.findViewById(R.id.textCountry);
            rowView.setTag(holder);
        } else {
            holder  = (ViewHolder) rowView.getTag();
        }

        Country country = (Country) countries.get(position);

        // The count is passed twice: once to pick the plural form and once as the format argument.
        // A count of 3 gives the name plus " (" plus the plural string for 3 plus ")", and a count
        // of 0 leaves the bare name.
        String players = getContext().getResources().getQuantityString(R.plurals.players, country.getCount(), country.getCount());
        String label = country.getCountryName();
        if (country.getCount() != 0 ) {
            label = label + " (" + players + ")";
        }
        holder.countryText.setText(label);

        return rowView;
    }
}
