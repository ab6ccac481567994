/*
 * Holds the navigation bar and status bar heights in static fields for any code to read; setters
 * are static, getters go through INSTANCE, and both heights read 0 until set.
 */
package com.dratevex.um3.utils;

public final class AppUniversalConstants {
    public static final AppUniversalConstants INSTANCE = new AppUniversalConstants();
    public static final int $stable = 8;

    public static int navigationBarHeight;
    public static int statusBarHeight;

    private AppUniversalConstants() {
    }

    public final int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    public final int getStatusBarHeight() {
        return statusBarHeight;
    }

    public static void setNavigationBarHeight(int height) {
        navigationBarHeight = height;
    }

    public static void setStatusBarHeight(int height) {
        statusBarHeight = height;
    }
}
