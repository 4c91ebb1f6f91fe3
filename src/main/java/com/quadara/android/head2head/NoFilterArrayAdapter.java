/*
 * Array adapter for autocomplete dropdowns whose filter never narrows the list, so the dropdown
 * always shows the full current item list. Callers change the suggestions through replaceItems.
 */
package com.quadara.android.head2head;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class NoFilterArrayAdapter<T> extends ArrayAdapter<T> {


    public final List<T> items;

    public NoFilterArrayAdapter(FragmentActivity context, ArrayList<T> items) {
        super(context, android.R.layout.simple_dropdown_item_1line, items);
        this.items = items;
    }

    /**
     * Replaces the contents in place, so the items field keeps referring to the same list. players
     * must be a different list, since clearing first would otherwise empty it before copying.
     */
    public final void replaceItems(ArrayList<T> players) {
        items.clear();
        items.addAll(players);
        notifyDataSetChanged();
    }

    // Always returns every item, whatever text was typed.
    @Override
    public final Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                results.values = items;
                results.count = items.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // An empty list invalidates the dropdown instead of reporting a change.
                if (filterResults != null && filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
