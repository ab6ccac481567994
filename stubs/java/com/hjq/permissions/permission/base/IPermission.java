package com.hjq.permissions.permission.base;

/**
 * Stand-in for XXPermissions' IPermission (com.github.getActivity:XXPermissions is served by no
 * registry here): one runtime permission. N() is the permission's name, under the member name the
 * app's code calls.
 */
public interface IPermission {
    String N();

    /** The first Android version on which the permission must be asked for. */
    int fromAndroidVersion();
}
