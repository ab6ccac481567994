/*
 * Fills a request parameter map with the common fields each call sends: an optional login token,
 * device id and first-visit time, package name, locale and a device description.
 */
package com.dratevex.um3.utils;

import android.text.TextUtils;

import com.dratevex.apebase.base.User;
import com.dratevex.apebase.util.SystemUtils;
import com.dratevex.apebase.util.Utils;
import com.dratevex.apebase.util.sign.Installation;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.utils.language.AppLanguageUtils;

import java.util.Map;

import collection.ParamMap;

public class ParamUtils {

    private static ParamUtils utils;

    /**
     * Creates one shared instance on first call; convertParam is static and needs none.
     */
    public static ParamUtils getInstance() {
        if (utils == null) {
            utils = new ParamUtils();
        }
        return utils;
    }

    public static ParamMap<String, Object> convertParam(Map<String, Object> paramMap) {
        return convertParam(paramMap, true);
    }

    /**
     * Writes into the caller's map; a non-null map must be a ParamMap or the cast on return fails.
     * With pSign false the token is left out.
     */
    public static ParamMap<String, Object> convertParam(Map<String, Object> paramMap, boolean pSign) {
        if (paramMap == null) {
            paramMap = new ParamMap(0);
        }

        User user = SPUtils.getUserInfo(Utils.context);
        if (pSign) {
            if (user != null && !TextUtils.isEmpty(user.getToken())) {
                paramMap.put("token", user.getToken());
            }
        }

        // The id must hold an '@', as id@time; index 1 is read below without a check.
        String[] deviceIdAndInfo = Installation.getDeviceId(Utils.context).split("@");
        paramMap.put("device_id", deviceIdAndInfo[0]);

        // 13位毫秒时间戳转换为秒
        String firstVisitTime = deviceIdAndInfo[1];
        // A 13-digit millisecond value becomes seconds as a Long, such as "1234567890123" to
        // 1234567890; any other length is sent as the String itself.
        if (firstVisitTime.length() == 13) {
            paramMap.put("first_visit_time", Long.valueOf(firstVisitTime) / 1000L);
        } else {
            paramMap.put("first_visit_time", firstVisitTime);
        }

        paramMap.put("package_name", SystemUtils.getPackageName(Utils.context));
        paramMap.put("locale", AppLanguageUtils.getLocale(Utils.context));

        String deviceType = "and-" + SystemUtils.getVersionName(Utils.context) + "-DemoApp-"
                + SystemUtils.getSystemModel() + "-" + SystemUtils.getSystemVersion();
        paramMap.put("device_type", deviceType);

        return (ParamMap<String, Object>) paramMap;
    }
}
