package com.dratevex.apebase.util.sign;

import android.content.Context;

import com.dratevex.apebase.util.sp.SPUtils;

/**
 * The id of this installation: "id@first-visit seconds", made once and kept by SPUtils.
 */
public class Installation {

    public static String getDeviceId(Context context) {
        return SPUtils.getDeviceId(context);
    }
}
