/*
 * Reports whether the device brand equals either of two fixed lowercase brand names, ignoring
 * case.
 */
package com.dratevex.um3.utils;

import android.os.Build;

public class DeviceUtils {
    private static final String BRAND_HUAWEI = "huawei";
    private static final String BRAND_HONOR = "honor";

    public static boolean isHuaweiDevice() {
        String brand = Build.BRAND.toLowerCase();
        return BRAND_HUAWEI.equals(brand) || BRAND_HONOR.equals(brand);
    }
}
