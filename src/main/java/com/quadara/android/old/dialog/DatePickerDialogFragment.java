/*
 * Shows a month-and-year picker in an alert dialog and reports the choice through a callback. The
 * caller sets month, year and onDateSetListener before showing it; onCreateDialog seeds the two
 * NumberPickers from those fields and labels the months with localized names. The positive button
 * passes the picked month, made one-based, and the year to the listener.
 */
package com.quadara.android.old.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.quadara.android.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DatePickerDialogFragment extends DialogFragment {

    /**
     * Zero-based month, 0 for January to 11 for December, as the picker's 0..11 range and the +1
     * on output show.
     */
    public int month;
    public int year;

    public OnDateSetListener onDateSetListener;

    public DatePickerDialogFragment() {}

    public DatePickerDialogFragment(int i) {}

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_date_picker, null);

        final NumberPicker monthPicker = (NumberPicker) layout.findViewById(R.id.numPickerMonths);
        final NumberPicker yearPicker = (NumberPicker) layout.findViewById(R.id.numPickerYears);

        getArguments();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
        builder.setView(layout);
        builder.setTitle(R.string.tournamentDate);

        /*
          Set month picker min, max and value
         */
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setValue(month);

        /*
          Set month picker labels
         */
        String[] monthsNames = new String[12];
        DateFormat df = new SimpleDateFormat("LLLL", Locale.getDefault());
        Calendar calendar = new GregorianCalendar();
        // Pinning the day to 1 stops the lenient calendar rolling over when the month changes: on
        // the 31st, setting February would land in March and mislabel index 1.
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        for(int i = 0; i < 12; i++) {
            calendar.set(Calendar.MONTH, i);

            monthsNames[i] = df.format(calendar.getTime());
        }

        monthPicker.setDisplayedValues(monthsNames);

        /*
          Set year picker min, max and value
         */
        yearPicker.setMinValue(2001);
        // The upper bound moves with the clock: if the current year is Y, the last choice is Y+2.
        yearPicker.setMaxValue(Calendar.getInstance().get(Calendar.YEAR) + 2);
        yearPicker.setValue(year);


        builder.setPositiveButton(R.string.setDate, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Adds 1 so the listener gets 1..12, so picker value 0 arrives as month 1.
                onDateSetListener.onDateSet(monthPicker.getValue() + 1, yearPicker.getValue());
            }
        });

        builder.setNegativeButton(R.string.cancel, null);

        return builder.create();
    }


    public interface OnDateSetListener {
        void onDateSet(int month, int year);
    }
}
