/*
 * Keeps one app-wide foreground flag and at most one listener in static fields of a singleton.
 * Callers register a listener, and each setForeground call stores the new state and then tells the
 * listener which way it went.
 */
package com.dratevex.um3.utils;

public final class AppStatusManager {
    public static final AppStatusManager INSTANCE = new AppStatusManager();
    public static final int $stable = 8;

    /**
     * Only one listener is held; registering another replaces the previous one.
     */
    private static AppStatusListener appStatusListener;
    private static boolean isForeground;

    private AppStatusManager() {
    }

    public final void unRegisterListener() {
        appStatusListener = null;
    }

    public final void registerListener(AppStatusListener listener) {
        appStatusListener = listener;
    }

    /**
     * Fires on every call, not only on a change: two calls with true give two onEnterForeground
     * calls. The static field is copied to a local first, so the null check and the call use the
     * same listener.
     */
    public final void setForeground(boolean isForeground) {
        AppStatusManager.isForeground = isForeground;
        if (isForeground) {
            AppStatusListener appStatusListener2 = appStatusListener;
            if (appStatusListener2 != null) {
                appStatusListener2.onEnterForeground();
                return;
            }
            return;
        }
            AppStatusListener appStatusListener3 = appStatusListener;
        if (appStatusListener3 != null) {
            appStatusListener3.onEnterBackground();
            return;
        }
    }

    public interface AppStatusListener {
        void onEnterBackground();

        void onEnterForeground();
    }
}
