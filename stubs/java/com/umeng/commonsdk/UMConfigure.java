package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common 9.8.9 is served, but its classes carry no
 * valid Java stack map frames, so the JVM under Robolectric refuses to load them: VerifyError). No
 * statistics are collected: it keeps whether consent was given, and init logs whether it may start.
 */
public class UMConfigure {
    private static volatile boolean policyGranted;
    private static volatile boolean logEnabled;

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** Without consent submitted first, the SDK does not start. */
    public static void init(Context context, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.i("UMConfigure", policyGranted ? "init" : "init skipped: no consent");
        }
    }
}
