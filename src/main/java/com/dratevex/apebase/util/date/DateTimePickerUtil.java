package com.dratevex.apebase.util.date;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Locale;

/**
 * Date pickers of the profile steps: showDateTimeYMDPicker opens a year-month-day picker on the
 * given date (month 0 to 11, as the callers pass it) and hands the picked day to the listener as "yyyy-MM-dd".
 */
public final class DateTimePickerUtil {
    public interface OnClickLinster {
        void onClick(String date);
    }

    private DateTimePickerUtil() {
    }

    public static DatePickerDialog showDateTimeYMDPicker(Context context, int year, int month, int day,
            OnClickLinster listener) {
        DatePickerDialog dialog = new DatePickerDialog(context, (view, y, m, d) -> {
            if (listener != null) {
                listener.onClick(String.format(Locale.ROOT, "%04d-%02d-%02d", y, m + 1, d));
            }
        }, year, month, day);
        dialog.show();
        return dialog;
    }
}
