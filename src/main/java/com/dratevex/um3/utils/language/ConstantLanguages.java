/*
 * Language code strings. AppLanguageUtils maps only ENGLISH and SIMPLIFIED_CHINESE_N to locales,
 * and its getLocale turns a saved "zh" into SIMPLIFIED_CHINESE_N.
 */
package com.dratevex.um3.utils.language;

public class ConstantLanguages {
    public static final String ENGLISH = "en";
    public static final String SIMPLIFIED_CHINESE = "zh";
    public static final String SIMPLIFIED_CHINESE_N = "zh-CN";
    public static final String TRADITIONAL_CHINESE = "zh-hant";
    public static final String FRANCE = "fr";
    public static final String HINDI = "hi";
    public static final String GERMAN = "de";
    public static final String ITALIAN = "it";
}
