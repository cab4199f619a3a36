/*
 * Builds a dialog of month and year pickers set to the current month and year; OK passes the
 * chosen year and zero-based month to the listener, and Cancel only closes it.
 */
package com.twinkle94.monthyearpicker.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Stand-in for the month-year picker library (not served): a dialog with a month and a year
 * picker that hands the choice to the listener, the month zero-based as Calendar counts it.
 */
public class YearMonthPickerDialog {

    public interface OnDateSetListener {
        void onYearMonthSet(int year, int month);
    }

    private final AlertDialog dialog;

    public YearMonthPickerDialog(Context context, final OnDateSetListener listener) {
        Calendar now = Calendar.getInstance();
        final NumberPicker month = new NumberPicker(context);
        month.setMinValue(0);
        month.setMaxValue(11);
        month.setDisplayedValues(new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"});
        month.setValue(now.get(Calendar.MONTH));
        final NumberPicker year = new NumberPicker(context);
        year.setMinValue(now.get(Calendar.YEAR) - 50);
        year.setMaxValue(now.get(Calendar.YEAR) + 10);
        year.setValue(now.get(Calendar.YEAR));
        LinearLayout layout = new LinearLayout(context);
        layout.addView(month);
        layout.addView(year);
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onYearMonthSet(year.getValue(), month.getValue());
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
