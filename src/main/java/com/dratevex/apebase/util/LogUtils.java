package com.dratevex.apebase.util;

import android.util.Log;

/**
 * Writes to the Android log under the app's tag.
 */
public class LogUtils {
    private static final String TAG = "UM3";

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
