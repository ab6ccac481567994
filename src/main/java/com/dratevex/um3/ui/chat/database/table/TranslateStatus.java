/*
 * Holds the string values for a message's translation state: in progress, done, empty result,
 * paid-only or failed. Its FAILED value equals MessageStatus.FAILED, so a stored "failed" does not
 * by itself show which set it came from.
 */
package com.dratevex.um3.ui.chat.database.table;

/**
 * 消息翻译状态
 */
public final class TranslateStatus {

    public static final TranslateStatus INSTANCE = new TranslateStatus();

    private TranslateStatus() {
    }

    //消息翻译成功
    public static final String TRANSLATED = "translated";
    //消息翻译以后消息为空（消息包含敏感词或其他原因）
    public static final String TRANSLATE_NULL = "translate_null";
    //消息需要付费才能进行翻译
    public static final String TRANSLATE_VIP = "translate_vip";
    //消息正在翻译中
    public static final String TRANSLATING = "translating";
    //消息翻译失败
    public static final String FAILED = "failed";


}
