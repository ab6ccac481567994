package com.dratevex.apebase.util.date;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Locale;

/** Date picker of the profile screens: shows year, month (1 to 12) and day, and hands back "yyyy-MM-dd". */
public final class DateTimePickerUtil {

    public interface OnClickLinster {
        void onClick(String date);
    }

    private DateTimePickerUtil() {
    }

    public static void showDateTimeYMDPicker(Context context, int year, int month, int day, OnClickLinster listener) {
        new DatePickerDialog(context, (view, y, m, d) -> listener.onClick(String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d)),
                year, month - 1, day).show();
    }
}
