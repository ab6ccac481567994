/*
 * Keeps app data in Android SharedPreferences across two files: O_F holds app info, a cached login
 * token, the accounts list, first-start markers, the last update time and a device id, while U_F
 * holds user and square-like JSON; a third file named by NETWORK_STATUS_KEY holds a network flag.
 * Objects are turned into JSON strings with Gson. Most methods get preferences through
 * getSharedPreferences, which yields null for a null context, and then return null, false or a
 * default. getLogined, getIsFirstStart, getDeviceId and getLastUpdateTime write on read, so
 * calling them changes stored state.
 */
package com.dratevex.apebase.util.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dratevex.apebase.base.AccountsInfo;
import com.dratevex.apebase.base.AppInfo;
import com.dratevex.apebase.base.SquareLike;
import com.dratevex.apebase.base.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * sharedpreference 工具类
 */

public class SPUtils {

    /**
     * Preference file names; the system stores each as name plus ".xml" in the app's shared_prefs
     * directory, which clearFile relies on when deleting.
     */
    public static final String O_F = "other_file";
    public static final String U_F = "user_file";
    public static final String USER_KEY = "user_key";
    public static final String APP_KEY = "app_key";
    public static final String LOGINED_IN = "logined_in";
    public static final String FIRST_START = "first_start";
    public static final String FIRST_PUP = "first_pup";
    public static final String SQUARE_LIKE = "square_like";
    public static final String ACCOUNTS = "accounts";
    public static final String LAST_UPDATE_TIME = "LAST_UPDATE_TIME";
    public static final String BLACK_MODE = "black_mode";
    public static final String DEVICE_ID = "device_id";
    public static final String REGISTRATION_ID = "registration_id";
    /**
     * Used both as a file name and as the boolean key inside that file, so it is separate from O_F
     * and U_F.
     */
    public static final String NETWORK_STATUS_KEY = "network_status_key";
    public static final String LAST_SQUARE_DATE = "LAST_SQUARE_DATE";

    /**
     * 获取sharedPreference
     *
     * @param context
     * @param fileName
     * @param mode
     * @return
     */
    public static SharedPreferences getSharedPreferences(Context context, String fileName, int mode) {
        // Returns null rather than throwing, which is why callers check the result before use.
        if (context == null) return null;
        return context.getSharedPreferences(fileName, mode);
    }

    public static void clearFile(Context context,String filename) {
        // Contents are cleared and committed before the XML file is deleted, so the in-memory
        // instance that later getSharedPreferences calls return is empty too, not just the file on
        // disk.
        String path = "/data/data/" + context.getPackageName()
                .toString() + "/shared_prefs";
        SharedPreferences sharedPreferences = getSharedPreferences(context, filename, Context.MODE_PRIVATE);
        if(sharedPreferences != null) {
            sharedPreferences.edit().clear().commit();
        }
        File mSharedFile = new File(path, filename+".xml");
        if (mSharedFile.exists()) {
            mSharedFile.delete();
        }
    }


    /**
     * 保存object 数据
     *
     * @param context
     * @return
     */
    public static boolean saveUserInfo(Context context, String userInfo) {
        SharedPreferences sharedPreferences = getSharedPreferences(context, U_F, Context.MODE_PRIVATE);
        // A null string is rejected with false; otherwise the string is stored as given and
        // getUserInfo expects it to be JSON for User.
        if (sharedPreferences == null || userInfo == null) return false;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER_KEY, userInfo);
        editor.commit();
        return true;
    }

    /**
     * 获取user对象
     *
     * @param context
     * @return
     */
    public static User getUserInfo(Context context) {
        if (context == null) return null;
        SharedPreferences sharedPreferences = getSharedPreferences(context, U_F, Context.MODE_PRIVATE);
        if (sharedPreferences == null) return null;
        String userInfo = sharedPreferences.getString(USER_KEY, "");
        // A missing key reads as "", which returns null here so Gson never parses an empty string.
        if (TextUtils.isEmpty(userInfo)) return null;
        return new Gson().fromJson(userInfo, User.class);
    }

    public static ArrayList<AccountsInfo> getAccounts(Context context) {
        ArrayList<AccountsInfo> infos = new ArrayList<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences(O_F ,Context.MODE_PRIVATE);
        // When nothing is saved this is "", and Gson returns null for empty input, so the result
        // can be null rather than the empty list created above.
        String s = sharedPreferences.getString(ACCOUNTS, "");
        // The anonymous TypeToken subclass keeps the generic type, so elements come back as
        // AccountsInfo objects rather than maps.
        Type type = new TypeToken<ArrayList<AccountsInfo>>(){}.getType();
        infos = new Gson().fromJson(s, type);
        return infos;
    }

    public static void saveAccounts(Context context, ArrayList<AccountsInfo> info) {
        // The whole list replaces the previous value under ACCOUNTS; adding one account means
        // reading, changing and saving the full list.
        String s = new Gson().toJson(info);
        SharedPreferences sharedPreferences = getSharedPreferences(context, O_F ,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(ACCOUNTS, s);
        editor.commit();
    }

    public static AppInfo getApeInfo(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context, O_F, Context.MODE_PRIVATE);
        if(sharedPreferences == null) return null;
        // Nothing in this class writes APP_KEY by name; it can only arrive through saveDatas with
        // that key.
        String string = sharedPreferences.getString(APP_KEY, "");
        if(TextUtils.isEmpty(string)) return null;
        Gson gson = new Gson();
        return gson.fromJson(string, AppInfo.class);
    }

    public static String getLogined(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context, O_F,
                Context.MODE_PRIVATE);
        if(sharedPreferences == null) return null;
        String string = sharedPreferences.getString(LOGINED_IN, null);
        // With no cached token, the token is taken from the stored User and cached in O_F; with no
        // User, the cached value is null, and putString with null removes the key, so the lookup
        // repeats on the next call.
        if(TextUtils.isEmpty(string)) {
            string = getUserInfo(context) != null ? getUserInfo(context).getToken() : null;
            Map<String, String> datas = new HashMap<>();
            datas.put(LOGINED_IN, string);
            saveDatas(context, O_F, Context.MODE_PRIVATE, datas);
        }
        return string;
    }

    public static SquareLike getSquareInfo(Context context) {
        if(context ==null) return null;
        SharedPreferences sharedPreferences = getSharedPreferences(context, U_F,
                Context.MODE_PRIVATE);
        if(sharedPreferences == null) return null;
        String string = sharedPreferences.getString(SQUARE_LIKE, "");
        if(TextUtils.isEmpty(string)) return null;
        return new Gson().fromJson(string, SquareLike.class);
    }

    /**
     * Returns true once per key: the first call writes a marker and returns true, later calls
     * return false. With a null context it returns true without writing anything.
     */
    public static Boolean getIsFirstStart(Context context,String key) {
        boolean isFirst = false;
        SharedPreferences sharedPreferences = getSharedPreferences(context, O_F,
                Context.MODE_PRIVATE);
        if(sharedPreferences == null){
            isFirst = true;
        }else {
            String string = sharedPreferences.getString(key, null);
            if(TextUtils.isEmpty(string)){
                Map<String, String> datas = new HashMap<>();
                // Any non-empty value marks the key as seen; its text is never read back.
                datas.put(key, "is First = false");
                saveDatas(context, O_F, Context.MODE_PRIVATE, datas);
                isFirst = true;
            }
        }
        return isFirst;
    }

    public static Boolean getIsFirstStart(Context context) {
        return getIsFirstStart(context,FIRST_START);
    }

    /**
     * Returns the previously stored time and stamps the current time for the next call, so the
     * first call returns 0. With a null context it returns the current time.
     */
    public static long getLastUpdateTime(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context, O_F, Context.MODE_PRIVATE);
        if(sharedPreferences == null) return new Date().getTime();
        long time = sharedPreferences.getLong(LAST_UPDATE_TIME, 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putLong(LAST_UPDATE_TIME, new Date().getTime());
        // apply writes in the background, unlike the commit used elsewhere in this class.
        edit.apply();
        return time;
    }

    public static String getDeviceId(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context, O_F,Context.MODE_PRIVATE);
        if(sharedPreferences == null) return null;
        String did = sharedPreferences.getString(DEVICE_ID, null);
        if(TextUtils.isEmpty(did)) {
            // The id is "2", a random UUID, "@", then seconds since the epoch; for example,
            // 1700000000123 ms gives a suffix of "@1700000000". It is generated once and reused
            // until O_F is cleared.
            did = new StringBuffer("2").append(UUID.randomUUID().toString()).append("@").append(System.currentTimeMillis()/1000).toString();
            Map<String, String> datas = new HashMap<>();
            datas.put(DEVICE_ID, did);
            saveDatas(context, O_F, Context.MODE_PRIVATE, datas);
        }
        return did;
    }

    /**
     * 批量存储数据到sharedpreference
     *
     * @param context
     * @param mode
     * @param datas
     */
    public static boolean saveDatas(Context context, String fileName, int mode, Map<String, String> datas) {
        SharedPreferences sharedPreferences = getSharedPreferences(context, fileName, mode);
        if (sharedPreferences == null) return false;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // All entries go through one editor and one commit, so the batch is stored together; a
        // null value removes its key.
        for (Map.Entry<String, String> entry : datas.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
        return true;
    }

    public static String getDatas(Context context, String fileName, int mode, String key) {
        SharedPreferences sharedPreferences = getSharedPreferences(context, fileName, mode);
        if(sharedPreferences == null) return null;
        // A missing key gives "", while a null context gives null, so callers should treat both as
        // empty.
        return sharedPreferences.getString(key,"");
    }

    /**
     * 清除sharedPrference 中的数据
     *
     * @param context
     * @param mode
     */
    public static void removeDatasFromSharedPreferences(Context context, int mode) {
        // Only O_F and U_F are cleared; the network status file is kept. Afterwards the device id
        // is regenerated and the first-start checks return true again.
        List<String> preferencesNames = new ArrayList<>();
        preferencesNames.add(O_F);
        preferencesNames.add(U_F);
        for (String preferencesName : preferencesNames) {
            SharedPreferences sharedPreferences = getSharedPreferences(context, preferencesName, mode);
            // The context is the same for both files, so a null result on the first file ends the
            // method before anything is cleared.
            if (sharedPreferences == null) return;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.commit();
        }

    }


    public static void saveNetworkStatus(Context context, boolean isOn) {
        SharedPreferences sharedPreferences = getSharedPreferences(context, NETWORK_STATUS_KEY, Context.MODE_PRIVATE);
        if(sharedPreferences == null) return;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(NETWORK_STATUS_KEY, isOn);
        editor.commit();
    }

    public static boolean getNetworkStatus(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context, NETWORK_STATUS_KEY, Context.MODE_PRIVATE);
        // Returns false when no status has been saved yet.
        return sharedPreferences.getBoolean(NETWORK_STATUS_KEY, false);
    }
}
