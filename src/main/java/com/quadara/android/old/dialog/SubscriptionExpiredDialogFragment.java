package com.quadara.android.old.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.quadara.android.R;
import com.quadara.android.old.activity.PurchaseActivity;

public class SubscriptionExpiredDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
        builder.setTitle(R.string.subscription_expired_title);
        builder.setMessage(R.string.subscription_expired_message);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.buy, (dialog, which) ->
                startActivity(new Intent(getActivity(), PurchaseActivity.class)));
        return builder.create();
    }
}
