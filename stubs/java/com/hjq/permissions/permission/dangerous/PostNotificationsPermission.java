package com.hjq.permissions.permission.dangerous;

/**
 * Stand-in for XXPermissions' PostNotificationsPermission: POST_NOTIFICATIONS, asked for from
 * Android 13 (API 33) on.
 */
public class PostNotificationsPermission extends StandardDangerousPermission {
    public PostNotificationsPermission() {
        super(33, "android.permission.POST_NOTIFICATIONS", null);
    }
}
