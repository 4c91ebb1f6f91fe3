/*
 * Shows tournament details in an alert dialog. The caller assigns the six string fields before
 * showing it. onCreateDialog logs an analytics event on first creation and copies the fields into
 * the layout's text views. It hides the defending-champion and cutoff rows when they hold no
 * value.
 */
package com.quadara.android.old.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.quadara.android.App;
import com.quadara.android.R;
import com.quadara.android.play.di.AppComponent;

public class TournamentInfoDialogFragment extends DialogFragment {

    public String tournamentName;
    public String tournamentPlace;
    public String tournamentDate;
    public String tournamentInfo;
    public String defendingChampion;
    public String cutoff;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        // A saved state means the dialog is being recreated, for example after rotation, so
        // skipping the event then counts each opening once.
        if (savedInstanceState == null) {
            AppComponent appComponent = App.Companion.getAppComponent();
            // Log analytics
            App.Companion.getInstance().trackEvent("category_ui", "dialog_opened", "tournament_info");
        }

        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tournament_info, null);

        TextView textTournamentDate = (TextView) layout.findViewById(R.id.textTournamentDate);
        TextView textTournamentName = (TextView) layout.findViewById(R.id.textTournamentName);
        TextView textTournamentPlace = (TextView) layout.findViewById(R.id.textTournamentPlace);
        TextView textTournamentInfo = (TextView) layout.findViewById(R.id.textTournamentInfo);
        TextView textDefendingChampion = (TextView) layout.findViewById(R.id.textDefendingChampion);
        TextView textCutoff =(TextView) layout.findViewById(R.id.textCutoff);

        /*
          Set tournament data
         */
        textTournamentDate.setText(tournamentDate);
        textTournamentName.setText(tournamentName);
        textTournamentPlace.setText(tournamentPlace);
        textTournamentInfo.setText(tournamentInfo);
        // "0" is treated as no defending champion; any other value is rendered as HTML markup.
        if (defendingChampion == null || defendingChampion.equals("0")) {
            textDefendingChampion.setVisibility(View.GONE);
        } else {
            textDefendingChampion.setText(Html.fromHtml(defendingChampion));
        }
        // "NR" means there is no cutoff to show, so the row is hidden as it is for null.
        if (cutoff == null || cutoff.equals("NR")) {
            textCutoff.setVisibility(View.GONE);
        } else {
            textCutoff.setText(cutoff);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle);
        builder.setView(layout);
        builder.setTitle(R.string.tournamentInfo);

        return builder.create();
    }
}
