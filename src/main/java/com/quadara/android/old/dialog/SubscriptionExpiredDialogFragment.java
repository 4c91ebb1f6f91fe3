/*
 * Formats the locally kept subscription end with the settings screen's date pattern and shows it
 * in a dialog. Its Buy button opens PurchaseActivity and its Cancel button just closes the dialog.
 */
package com.quadara.android.old.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.quadara.android.R;
import com.quadara.android.old.activity.PurchaseActivity;
import com.quadara.android.old.activity.SettingsActivity;
import com.quadara.android.old.utils.IabUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shown instead of a subscribers-only action: tells when the subscription ended and offers the
 * purchase screen.
 */
public class SubscriptionExpiredDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The end is stored in epoch milliseconds, and SimpleDateFormat renders it in the device's
        // default locale and time zone.
        String date = new SimpleDateFormat(SettingsActivity.DATE_FORMAT_OUTPUT)
                .format(new Date(IabUtils.getSubscriptionExpiration(getActivity())));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
        builder.setTitle(R.string.subscriptionEnds);
        builder.setMessage(date);
        builder.setNegativeButton(R.string.cancel, null);
        // The purchase screen is started from this fragment, and the dialog closes as usual once a
        // button is tapped.
        builder.setPositiveButton(R.string.buy, (dialog, which) ->
                startActivity(new Intent(getActivity(), PurchaseActivity.class)));
        return builder.create();
    }
}
