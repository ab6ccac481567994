/*
 * Builds contexts whose resources resolve in a chosen locale, leaving the passed context and its
 * configuration unchanged.
 */
package com.dratevex.um3.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

public final class LanguageUtils {
    public static final int $stable = 0;
    public static final LanguageUtils INSTANCE = new LanguageUtils();

    private LanguageUtils() {
    }

    public static Context getTargetLanguageContext(Context context, Locale targetLocale) {
        // The current configuration is copied so every setting except the locale list, here just
        // the target locale, carries over to the new context.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocales(new LocaleList(targetLocale));
        Context configContext = context.createConfigurationContext(configuration);
        return configContext;
    }

    public static Context getEnglishContext(Context context) {
        return getTargetLanguageContext(context, Locale.ENGLISH);
    }


    /**
     * Unlike its siblings this is an instance method, reached through INSTANCE.
     */
    public final Context getJapaneseContext(Context context) {
        return getTargetLanguageContext(context, Locale.JAPANESE);
    }

    public static Context getChineseContext(Context context) {
        return getTargetLanguageContext(context, Locale.SIMPLIFIED_CHINESE);
    }
}
