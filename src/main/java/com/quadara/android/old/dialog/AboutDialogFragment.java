package com.quadara.android.old.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.quadara.android.R;
import com.quadara.android.old.activity.SettingsActivity;

/**
 * Opened from the settings screen only: it shows the app name and the version that screen reports.
 */
public class AboutDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        SettingsActivity activity = (SettingsActivity) getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        builder.setTitle(R.string.app_name);
        builder.setMessage(activity.getVersionName() + " (" + activity.getVersionCode() + ")");
        builder.setPositiveButton(R.string.ok, null);
        return builder.create();
    }
}
