package com.dratevex.um3.ui.application;

import android.app.Application;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.um3.ui.chat.entity.Settings;

import java.util.LinkedHashMap;

/**
 * The application: holds the app-wide state that the screens share.
 */
public class ApeApplication extends Application {
    public static ApeApplication instance;
    public static AppManager appManager;
    /** Invite data shown on the start screens; cleared on back. */
    public static String sessionToken;
    public static String sessionKey;
    /** Greetings left today on the square. */
    public static int launchCount;
    public static int nightMode;
    /** The chat id of the chat screen that is open, or null. */
    public static Long lastActiveTime;
    /** Chat settings by chat id, loaded by the chat settings screen. */
    public static LinkedHashMap<Long, Settings> cacheMap = new LinkedHashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appManager = AppManager.getAppManager();
    }
}
