package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Umeng's MobclickAgent (the served com.umeng.umsdk classes can't load on the JVM, see
 * UMConfigure). No statistics are sent: each event is written to the log.
 */
public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        Log.d("MobclickAgent", eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        Log.d("MobclickAgent", eventId + " " + values);
    }
}
