/*
 * Shows an error alert with a cancel button and a try-again button, whose click is passed on to
 * tryAgainListener when one is set.
 */
package com.quadara.android.old.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.quadara.android.R;

public class SetSubscriptionDateErrorDialogFragment extends DialogFragment {

    /**
     * Set by the caller before showing. It receives the same dialog and button index the positive
     * button got, and AlertDialog dismisses the dialog after the click either way.
     */
    public DialogInterface.OnClickListener tryAgainListener;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);

        builder.setTitle(R.string.error);
        builder.setMessage(R.string.errorSetSubscription);

        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.tryAgain, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (tryAgainListener != null) {
                    tryAgainListener.onClick(dialog, which);
                }
            }
        });

        return builder.create();
    }
}
