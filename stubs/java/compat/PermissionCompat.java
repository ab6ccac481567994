package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for XXPermissions' permission check, under the name the app's code gives it: 0 when the
 * permission is granted, -1 when it is not.
 */
public final class PermissionCompat {
    public static int checkSelf(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
