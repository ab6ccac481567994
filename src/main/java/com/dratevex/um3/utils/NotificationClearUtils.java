/*
 * Cancels every notification this app has posted, through NotificationManagerCompat; other apps'
 * notifications are untouched.
 */
package com.dratevex.um3.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationClearUtils {
    public static final NotificationClearUtils INSTANCE = new NotificationClearUtils();
    public static final int $stable = 0;

    private NotificationClearUtils() {
    }

    public final void clearAllNotifications(Context context) {
        NotificationManagerCompat.from(context).cancelAll();
    }
}
