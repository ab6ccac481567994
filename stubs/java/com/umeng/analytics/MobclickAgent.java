package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:common 9.8.9 is served, but its classes carry no
 * valid Java stack map frames, so the JVM under Robolectric refuses to load them: VerifyError). No
 * statistics are sent: each event is written to the log.
 */
public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        Log.i("MobclickAgent", eventId + " " + values);
    }
}
