/*
 * Shows a plain dialog with a title, a message and an OK button. newInstance stores both texts in
 * the arguments, and onCreateDialog reads them back under the same keys.
 */
package com.quadara.android.old.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.quadara.android.R;

public class InfoDialogFragment extends DialogFragment {

    public static InfoDialogFragment newInstance(String title, String message) {
        InfoDialogFragment fragment = new InfoDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        // Because the texts live in the arguments rather than in fields, the dialog can be rebuilt
        // with them after the fragment is recreated.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
        builder.setTitle(getArguments().getString("title"));
        builder.setMessage(getArguments().getString("message"));
        // A null listener makes OK simply close the dialog.
        builder.setPositiveButton(R.string.ok, null);
        return builder.create();
    }
}
