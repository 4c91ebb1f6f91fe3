/*
 * Shows a custom what's-new layout in a dialog with two buttons: close just dismisses, and open
 * starts RankingsTopPlayersActivity and then dismisses. onStart makes the window background
 * transparent, so only the inflated layout is visible.
 */
package com.quadara.android.old.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.quadara.android.R;
import com.quadara.android.rankings_top_players.RankingsTopPlayersActivity;

public class WhatsNewDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.WhatsNewDialogStyle);

        // The layout's own buttons replace the builder's standard ones, so each click handler must
        // call dismiss itself.
        View layout = getLayoutInflater().inflate(R.layout.dialog_whats_new, null);
        builder.setView(layout);

        layout.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        layout.findViewById(R.id.btnOpen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                // The activity is started before dismiss, while the fragment is still attached.
                startActivity(new Intent(activity, RankingsTopPlayersActivity.class));
                dismiss();
            }
        });
        return builder.create();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Done after super.onStart has shown the dialog; the checks skip the change when there is
        // no dialog or window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
