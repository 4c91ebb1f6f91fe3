package com.quadara.android.old.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.quadara.android.R;

public class AboutDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
        builder.setTitle(R.string.app_name);
        builder.setMessage(R.string.about_text);
        builder.setPositiveButton(R.string.ok, null);
        return builder.create();
    }
}
