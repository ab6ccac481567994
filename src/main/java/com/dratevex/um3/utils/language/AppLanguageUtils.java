/*
 * Saves the chosen language code in a private preferences file and applies it to the Resources
 * configuration. Only the two keys of mAllLanguages map to locales; other codes fall back to the
 * device locale or English. getLocale reads the saved code back, while changeAppLanguage and
 * attachBaseContext push the matching Locale into resources.
 */
package com.dratevex.um3.utils.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.dratevex.um3.ui.application.ApeApplication;

import java.util.HashMap;
import java.util.Locale;

public class AppLanguageUtils {
    private static final String LOCALE_SP = "LOCALE_SP";
    private static final String LOCALE_SP_KEY = "LOCALE_SP_KEY";
    /**
     * Plain "zh" is not a key here, only "zh-CN", so isSupportLanguage("zh") is false.
     */
    private static HashMap<String, Locale> mAllLanguages = new HashMap<String, Locale>(2) {
        {
            put(ConstantLanguages.ENGLISH, Locale.ENGLISH);
            put(ConstantLanguages.SIMPLIFIED_CHINESE_N, Locale.SIMPLIFIED_CHINESE);
        }
    };

    /**
     * Only saves the code and changes nothing on screen. apply() writes asynchronously.
     */
    public static void setLocale(Context context, String locale) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(LOCALE_SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(LOCALE_SP_KEY, locale);
        edit.apply();
    }

    /**
     * The string is parsed as a language tag, so "zh-CN" becomes language "zh" with region
     * "CN".
     */
    public static void setLocale(String language) {
        // Changes the JVM default and the application's resources but saves nothing to
        // preferences.
        Locale myLocale = Locale.forLanguageTag(language);

        Context context = ApeApplication.instance;
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        Locale.setDefault(myLocale);
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, res.getDisplayMetrics());

    }

    public static Context attachBaseContext(Context context, String language) {
        return updateResources(context, language);
    }

    /**
     * The raw string is saved even when unsupported, while the applied locale comes from the
     * fallback in getLocaleByLanguage. For example, "fr" is saved as "fr" but English is applied
     * on a French device.
     */
    public static void changeAppLanguage(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale targetLocale = getLocaleByLanguage(language);
        configuration.setLocale(targetLocale);

        //原生方式
        setLocale(context, language);
        DisplayMetrics dm = resources.getDisplayMetrics();
        //安卓7.0及以上
        LocaleList localeList = new LocaleList(targetLocale);
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        context.getApplicationContext().createConfigurationContext(configuration);
        Locale.setDefault(targetLocale);
        resources.updateConfiguration(configuration, dm);
    }

    public static String getLocale(Context context) {
        // 简体中文：zh-CN, 英语：en
        String systemLanguage = Locale.getDefault().getLanguage();
        // Any language other than Chinese collapses to "en", so a French device defaults to "en"
        // and a Chinese one to "zh".
        systemLanguage = systemLanguage.equals(Locale.SIMPLIFIED_CHINESE.getLanguage())
                ? Locale.SIMPLIFIED_CHINESE.getLanguage() : Locale.ENGLISH.getLanguage();

        if (context == null) return systemLanguage;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(LOCALE_SP, Context.MODE_PRIVATE);
            String appLanguage = sharedPreferences.getString(LOCALE_SP_KEY, systemLanguage);
            String language = "zh";
            // A saved or defaulted "zh" comes back as "zh-CN", the key that mAllLanguages knows.
            if (language.equals(appLanguage)) {
                return ConstantLanguages.SIMPLIFIED_CHINESE_N;
            }
            return appLanguage;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return !"zh".equals(systemLanguage) ? systemLanguage : ConstantLanguages.SIMPLIFIED_CHINESE_N;
        }

    }

    public static Locale getLocaleByLanguage(String language) {
        if (isSupportLanguage(language)) {
            return mAllLanguages.get(language);
        }

        // For an unsupported code, a device locale whose language is "en" or "zh" is kept with its
        // region, so zh_TW stays zh_TW. Otherwise English is used.
        Locale currentLocale = Locale.getDefault();
        for (String l : mAllLanguages.keySet()) {
            if (TextUtils.equals(mAllLanguages.get(l).getLanguage(), currentLocale.getLanguage())) {
                return currentLocale;
            }
        }
        return Locale.ENGLISH;
    }

    public static String getSpecifyLangStr(Context context, int strId, Locale targetLocale) {
        Resources resources = context.getResources();
        // The configuration is copied so the caller's resources keep their locale.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(targetLocale);
        return context.createConfigurationContext(config).getResources().getString(strId);
    }

    public static String getSupportLanguage(String language) {
        if (isSupportLanguage(language)) {
            return language;
        }
        // Unsupported codes, including plain "zh", become "en".
        return ConstantLanguages.ENGLISH;
    }

    //判断需要设置的语言是否存在应用资源文件中
    private static boolean isSupportLanguage(String language) {
        return mAllLanguages.containsKey(language);
    }

    /**
     * updateResources方法更新转换成目标语言的方法
     */
    private static Context updateResources(Context context, String language) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        //获取想要切换的语言类型
        Locale locale = getLocaleByLanguage(language);
        // The configuration is changed in place and the same context is returned, so the locale
        // takes effect through updateConfiguration.
        Configuration configuration = resources.getConfiguration();
        // apply locale
        configuration.setLocale(locale);

        LocaleList localeList = new LocaleList(locale);
        configuration.setLocales(localeList);

        resources.updateConfiguration(configuration, dm);
        return context;
    }
}
