/*
 * Opens a settings screen where the user can manage this app's permissions, trying a chain of
 * intents until one starts. On SDK 30 and above it tries the all-permissions screen, below that
 * the app details screen and then a manufacturer screen, ending at the app details screen as a
 * last resort. The result tells whether an earlier target opened; the last-resort path always
 * returns false.
 */
package com.dratevex.um3.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.Locale;

public final class PermissionSettingUtil {
    public static final PermissionSettingUtil INSTANCE = new PermissionSettingUtil();
    public static final int $stable = 0;

    private PermissionSettingUtil() {
    }

    public final boolean jumpToPermissionSettings(Context context) {
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_PERMISSIONS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                intent.addFlags(268435456);
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                // On SDK 30 and above a failure skips the manufacturer screens and goes straight
                // to app details.
                jumpToAppInfo(context);
                return false;
            }
        }
        try {
            Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent2.setData(Uri.fromParts("package", context.getPackageName(), null));
            intent2.addFlags(268435456);
            context.startActivity(intent2);
            return true;
        } catch (Exception e) {
            // Reached only when the app details screen failed to start; if this also fails,
            // jumpToAppInfo tries that same screen once more.
            Intent manufacturerSpecificIntent = getManufacturerSpecificIntent(context);
            if (manufacturerSpecificIntent != null) {
                try {
                    manufacturerSpecificIntent.addFlags(268435456);
                    context.startActivity(manufacturerSpecificIntent);
                    return true;
                } catch (Exception e1) {
                }
            }
            jumpToAppInfo(context);
            return false;
        }
    }

    private final Intent getManufacturerSpecificIntent(Context context) {
        String packageName = context.getPackageName();
        String BRAND = Build.MANUFACTURER;
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the lowercasing independent of the device language, so matching
        // against the lowercase case labels works everywhere.
        String lowerCase = BRAND.toLowerCase(locale);
        // Five manufacturer names map to an intent with a vendor action and the package name under
        // a vendor-specific extra key; any other manufacturer gets null.
        switch (lowerCase) {
            case "huawei":
                Intent intent = new Intent();
                intent.setAction("com.huawei.systemmanager.permission.ui.ManagePermissionsActivity");
                intent.putExtra("packageName", packageName);
                return intent;
            case "xiaomi":
                Intent intent2 = new Intent();
                intent2.setAction("miui.intent.action.APP_PERM_EDITOR");
                intent2.putExtra("extra_pkgname", packageName);
                return intent2;
            case "oppo":
                Intent intent3 = new Intent();
                intent3.setAction("com.coloros.safecenter.permission.PermissionManagerActivity");
                intent3.putExtra("packageName", packageName);
                return intent3;
            case "vivo":
                Intent intent4 = new Intent();
                intent4.setAction("com.vivo.permissionmanager.activity.PurviewTabActivity");
                intent4.putExtra("packagename", packageName);
                return intent4;
            case "samsung":
                Intent intent5 = new Intent();
                intent5.setAction("com.samsung.android.sm.ui.permission.AppPermissionActivity");
                intent5.putExtra("package", packageName);
                return intent5;
            default:
                return null;
        }
    }

    /**
     * Any exception is printed and swallowed, so callers learn nothing of success.
     */
    private final void jumpToAppInfo(Context context) {
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            intent.addFlags(268435456);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
