package com.hjq.permissions.permission.dangerous;

import com.hjq.permissions.permission.base.IPermission;

/**
 * Stand-in for XXPermissions' StandardDangerousPermission: a dangerous permission asked for from
 * Android version fromAndroidVersion on; group is the permission group the app names, or null.
 */
public class StandardDangerousPermission implements IPermission {
    private final int fromAndroidVersion;
    private final String name;

    public StandardDangerousPermission(int fromAndroidVersion, String name, String group) {
        this.fromAndroidVersion = fromAndroidVersion;
        this.name = name;
    }

    @Override
    public String N() {
        return name;
    }

    @Override
    public int fromAndroidVersion() {
        return fromAndroidVersion;
    }
}
