package com.dratevex.um3.utils;

/**
 * Static store for the two bar heights. Both read 0 until their setter is called, and the setters
 * accept any value.
 */
public final class AppUniversalConstants {
    public static final AppUniversalConstants INSTANCE = new AppUniversalConstants();
    public static final int $stable = 8;

    private static int navigationBarHeight;
    private static int statusBarHeight;

    private AppUniversalConstants() {
    }

    public final int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    public final int getStatusBarHeight() {
        return statusBarHeight;
    }

    public final void setNavigationBarHeight(int height) {
        navigationBarHeight = height;
    }

    public final void setStatusBarHeight(int height) {
        statusBarHeight = height;
    }
}
