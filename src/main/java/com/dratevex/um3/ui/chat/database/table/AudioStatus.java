/*
 * Holds string constants for an audio item's load state: loaded, loading or failed. The private
 * constructor leaves INSTANCE as the only object.
 */
package com.dratevex.um3.ui.chat.database.table;

/**
 * 音频数据状态
 */
public final class AudioStatus {

    public static final AudioStatus INSTANCE = new AudioStatus();

    private AudioStatus() {
    }

    //音频加载完成
    public static final String AUDION_LOADED = "audion_loaded";
    //音频加载中
    public static final String AUDION_LOADING = "audion_loading";
    //音频加载失败
    public static final String AUDION_FAILED = "audion_failed";
}
