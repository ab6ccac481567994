/*
 * Takes a word-book language code and returns one of that language's resources, falling back to
 * the English entry's resource when no constant matches. Each of the four functions does its own
 * linear scan over WordBookEnum.getEntries().
 */
package com.dratevex.um3.ui.chat.entity;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.dratevex.um3.R;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class WordBookEnumKt {
    
    @DrawableRes
    public static final int getWordBookIcon(@NotNull
    java.lang.String language) {
        // Exact, case-sensitive match, so "EN" or "en-US" finds nothing and yields the English
        // icon.
        for (WordBookEnum wordBook : WordBookEnum.getEntries()) {
            if (Objects.equals(wordBook.getLanguage(), language)) {
                return wordBook.getWordIcon();
            }
        }
        // Same value as WORDBOOK_EN's word icon, so an unknown code is drawn as English.
        return R.mipmap.word_en;
    }
    
    @DrawableRes
    public static final int getWordBookLangIcon(@NotNull
    java.lang.String language) {
        for (WordBookEnum wordBook : WordBookEnum.getEntries()) {
            if (Objects.equals(wordBook.getLanguage(), language)) {
                return wordBook.getLangIcon();
            }
        }
        return R.drawable.ic_word_en;
    }
    
    @DrawableRes
    public static final int getWordBookBgIcon(@NotNull
    java.lang.String language) {
        for (WordBookEnum wordBook : WordBookEnum.getEntries()) {
            if (Objects.equals(wordBook.getLanguage(), language)) {
                return wordBook.getBgIcon();
            }
        }
        return R.drawable.bg_word_en;
    }
    
    @ColorRes
    public static final int getWordBookDivideColor(@NotNull
    java.lang.String language) {
        for (WordBookEnum wordBook : WordBookEnum.getEntries()) {
            if (Objects.equals(wordBook.getLanguage(), language)) {
                return wordBook.getDivideColor();
            }
        }
        // The fallback is English's divider colour, which keeps all four fallbacks on the same
        // language.
        return R.color.color_9C84FB_15;
    }
}
