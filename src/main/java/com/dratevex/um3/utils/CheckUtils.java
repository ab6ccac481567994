package com.dratevex.um3.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Tells a tablet (large screen or more) from a phone.
 */
public class CheckUtils {

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
