/*
 * Supplies the API base URL, falling back to a default when none is set, and builds local file
 * paths and remote image keys. The two file-path helpers make sure the parent directory and an
 * empty file exist before they return the path. getDeviceDirectory returns the internal directory
 * without creating it. Image keys are a date prefix followed by a user segment, which reads "uuid"
 * when no uid is given.
 */
package com.dratevex.apebase.api;

import android.content.Context;
import android.text.TextUtils;

import com.dratevex.apebase.util.NumberUtilsV2;
import com.dratevex.apebase.util.date.DateUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public abstract class ApiHelper {

    /**
     * An empty value means the default host is used; BaseApiManager compares cached hosts against
     * getBaseUrl() to notice changes.
     */
    public static String baseUrl = "";
    private static final Map<String, String> cacheSignMaps = new HashMap<>();
    public static String cdnUrl = "";

    /**
     * @return 服务host
     */
    public static String getBaseUrl() {
        if (TextUtils.isEmpty(baseUrl)) {
            return "https://api.backend.example/api/";
        }
        return baseUrl;
    }



    public static String getExternalFilePath(Context context, String parentPath, String childPath) {
        // Requires external storage to be available: getExternalFilesDir returns null otherwise,
        // and this line then throws NullPointerException.
        String parent = context.getExternalFilesDir(parentPath).getPath() + "/";
        File file;
        file = new File(parent);
        if (!file.exists() || !file.isDirectory()) {
            // 创建终端文件夹
            file.mkdirs();
        }

        String path = parent + childPath;
        file = new File(path);
        // createNewFile does nothing when the file already exists, so repeated calls keep its
        // contents. If creation fails, for example because childPath names a missing subdirectory,
        // the error is only printed and the path is still returned.
        if (!file.exists() || !file.isDirectory()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    public static String getInternalFilePath(Context context, String childPath) {
        String parent = context.getFilesDir().getPath() + "/device/";
        File file;
        file = new File(parent);
        if (!file.exists() || !file.isDirectory()) {
            // 创建终端文件夹
            file.mkdirs();
        }

        String path = parent + childPath;
        file = new File(path);
        // Same rule as the external variant: an existing file is left alone and a failed creation
        // still returns the path.
        if (!file.exists() || !file.isDirectory()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    public static String getDeviceDirectory(Context context) {
        // The same directory that getInternalFilePath uses, but not created here.
        String parent = context.getFilesDir().getPath() + "/device/";
        return parent;
    }

    public static String buildImageKey(String uid) {
        String prefix;
        // For uid "42" the key reads date prefix + "/image/and/user/42/" + millis + "_" + toNumber
        // of a random value + "_0.png".
        String suffix = "/image/and/user" + "/" + (TextUtils.isEmpty(uid) ? "uuid" : uid) + "/";

        String digest;

        long currentTime = System.currentTimeMillis();

        prefix = DateUtils.timeStampToDateStr(new Date().getTime(), DateUtils.FORMAT_SHORT);
        Random random = new Random();
        // nextInt(999999) yields 0 to 999998.
        int num = random.nextInt(999999);
        digest = currentTime + "_" + NumberUtilsV2.toNumber("" + num);
        suffix += digest;
        return prefix + suffix + "_0.png";
    }

    public static String buildImageKeyWithName(String uid, String key) {

        Random random = new Random();
        int num = random.nextInt(999999);
        // Unlike buildImageKey, this key has no time or random part, so the same day, uid and key
        // always give the same name.
        String suffix = DateUtils.timeStampToDateStr(new Date().getTime(), DateUtils.FORMAT_SHORT) + "/image/and/user/" + (TextUtils.isEmpty(uid) ? "uuid" : uid) + "/" + key + ".png";
        return suffix;
    }

}
