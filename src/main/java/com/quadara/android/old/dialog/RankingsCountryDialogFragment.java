/*
 * Lets the user pick a country from a list shown in an alert dialog. The caller fills countries,
 * selectedCountryCode and the two listeners. onCreateDialog binds the list to a CountryAdapter,
 * scrolls to the selected country, and passes a tapped country to onCountrySelectedListener before
 * dismissing. The negative button, labelled as the full ranking, runs negativeClickListener.
 */
package com.quadara.android.old.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.quadara.android.R;
import com.quadara.android.old.adapter.CountryAdapter;
import com.quadara.android.old.model.Country;

import java.util.ArrayList;
import java.util.List;

public class RankingsCountryDialogFragment extends DialogFragment {

    public OnCountrySelected onCountrySelectedListener;
    /**
     * Raw list whose items are cast to Country when read.
     */
    public List countries;
    public DialogInterface.OnClickListener negativeClickListener;
    /**
     * Compared with each country's getAlfaCode3 value to choose the row shown first.
     */
    public String selectedCountryCode;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);

        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_country_ranking, null);
        ListView listCountries = (ListView) layout.findViewById(R.id.listCountries);
        builder.setView(layout);

        CountryAdapter adapter = new CountryAdapter(getActivity(), 0);
        // The countries list should be assigned before the dialog is created. If it is missing,
        // for example after the system recreates the dialog, an empty list is shown.
        if (countries == null) {
            countries = new ArrayList();
        }
        adapter.countries = countries;
        listCountries.setAdapter(adapter);

        // Stays at row 0 when no code matches or selectedCountryCode is null; the first match
        // wins.
        int selection = 0;
        for (int i = 0; i < adapter.countries.size(); i++) {
            if (((Country) adapter.countries.get(i)).getAlfaCode3().equals(selectedCountryCode)) {
                selection = i;
                break;
            }
        }
        listCountries.setSelection(selection);

        listCountries.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Country country = (Country) parent.getItemAtPosition(position);
                // Without a listener a tap does nothing and the dialog stays open.
                if (onCountrySelectedListener != null) {
                    onCountrySelectedListener.onCountrySelected(country);
                    dismiss();
                }
            }
        });

        // A null listener still leaves this button closing the dialog, because AlertDialog buttons
        // dismiss after any click handler.
        builder.setNegativeButton(R.string.fullRanking, negativeClickListener);

        return builder.create();
    }

    public interface OnCountrySelected {
        void onCountrySelected(Country country);
    }
}
