/*
 * Five language-level strings, and a lookup returning the description of the first LanguageLevel
 * whose level equals the argument, or null when none matches or the argument is null.
 */
package com.dratevex.um3.ui.home.entity;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageEntityKt {

    public static final String LEVEL_ADVANCED = "advanced";
    public static final String LEVEL_PROFICIENT = "proficient";
    public static final String LEVEL_INTERMEDIATE = "intermediate";
    public static final String LEVEL_ELEMENTARY = "elementary";
    public static final String LEVEL_BEGINNER = "beginner";

    public static final String getLanguageLevelTitle(String level) {
        for (LanguageLevel languageLevel : LanguageLevel.getEntries()) {
            if (Intrinsics.areEqual(languageLevel.getLevel(), level)) {
                return languageLevel.getDescription();
            }
        }
        return null;
    }
}
