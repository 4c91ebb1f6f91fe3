/*
 * Builds a spinner progress dialog that cannot be cancelled, with its message taken from the
 * "message" string argument; with no arguments onCreateDialog returns null.
 */
package com.quadara.android.old.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import androidx.fragment.app.DialogFragment;

import com.quadara.android.R;

public class ProgressDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }

        ContextThemeWrapper localContextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.Base_Theme_AppCompat_Light_DarkActionBar);

        ProgressDialog dialog = new ProgressDialog(localContextThemeWrapper);
        dialog.setCancelable(false);
        // The fragment-level flag is needed as well, since DialogFragment applies its own
        // cancelable setting to the dialog it shows.
        setCancelable(false);
        dialog.setMessage(args.getString("message"));
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        return dialog;
    }
}
