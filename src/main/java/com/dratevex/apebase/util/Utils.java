package com.dratevex.apebase.util;

import android.content.Context;

/**
 * The context of the screen in front (each base activity and fragment sets it), for code that has none.
 */
public class Utils {
    public static Context context;
}
