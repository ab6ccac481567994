/*
 * Maps each supported word-book language code to the Android resources used to draw it: a word
 * image, a divider colour, a background drawable and a language icon. ENTRIES caches the constants
 * in declaration order, and WordBookEnumKt walks that list to look resources up by code. Adding a
 * language therefore takes one new constant here with all five arguments.
 */
package com.dratevex.um3.ui.chat.entity;

import com.dratevex.um3.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WordBookEnum {
    /**
     * Declaration order is the lookup order. WORDBOOK_EN's resources double as the fallback values
     * in WordBookEnumKt, so they must stay defined.
     */
    WORDBOOK_EN("en", R.mipmap.word_en, R.color.color_9C84FB_15, R.drawable.bg_word_en, R.drawable.ic_word_en),
    WORDBOOK_JA("ja", R.mipmap.word_ja, R.color.color_648CFA_15, R.drawable.bg_word_ja, R.drawable.ic_word_ja),
    WORDBOOK_ES("es", R.mipmap.word_es, R.color.color_EBA032_15, R.drawable.bg_word_es, R.drawable.ic_word_es),
    WORDBOOK_FR("fr", R.mipmap.word_fr, R.color.color_DB4916_15, R.drawable.bg_word_fr, R.drawable.ic_word_fr),
    WORDBOOK_KO("ko", R.mipmap.word_ko, R.color.color_2DC970_15, R.drawable.bg_word_ko, R.drawable.ic_word_ko),
    WORDBOOK_IT("it", R.mipmap.word_it, R.color.color_2454C6_15, R.drawable.bg_word_it, R.drawable.ic_word_it),
    WORDBOOK_DE("de", R.mipmap.word_de, R.color.color_6198FA_15, R.drawable.bg_word_de, R.drawable.ic_word_de),
    WORDBOOK_HI("hi", R.mipmap.word_hi, R.color.color_1FB6DC_15, R.drawable.bg_word_hi, R.drawable.ic_word_hi),
    WORDBOOK_AR("ar", R.mipmap.word_ar, R.color.color_1617D6_10, R.drawable.bg_word_ar, R.drawable.ic_word_ar),
    WORDBOOK_PT("pt", R.mipmap.word_pt, R.color.color_FF6868_15, R.drawable.bg_word_pt, R.drawable.ic_word_pt),
    WORDBOOK_RU("ru", R.mipmap.word_ru, R.color.color_7933CF_15, R.drawable.bg_word_ru, R.drawable.ic_word_ru);

    /**
     * Built once from values(), which copies the array on every call, so getEntries hands back the
     * same list each time.
     */
    private static final EnumEntries<WordBookEnum> ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Language code such as "en". Lookups compare it with Objects.equals, so a code matches only
     * if it is identical, case included.
     */
    @NotNull
    
    private final String language;
    
    private final int wordIcon;
    
    private final int divideColor;
    
    private final int bgIcon;
    
    private final int langIcon;
    
    WordBookEnum(String language, int wordIcon, int divideColor, int bgIcon, int langIcon) {
        this.language = language;
        this.wordIcon = wordIcon;
        this.divideColor = divideColor;
        this.bgIcon = bgIcon;
        this.langIcon = langIcon;
    }
    
    @NotNull
    public final String getLanguage() {
        return language;
    }
    
    public final int getWordIcon() {
        return wordIcon;
    }
    
    public final int getDivideColor() {
        return divideColor;
    }
    
    public final int getBgIcon() {
        return bgIcon;
    }
    
    public final int getLangIcon() {
        return langIcon;
    }
    
    @NotNull
    public static EnumEntries<WordBookEnum> getEntries() {
        return ENTRIES;
    }
}
