/*
 * Collects the string keys for chat message actions: sync, acknowledgement, unread count, read
 * marks, chat, the translation stages, audio, notifications and generated voice. Each is a
 * compile-time constant, so javac copies it into callers, and changing one needs callers
 * recompiled.
 */
package com.dratevex.um3.ui.chat.network;

public final class ChatMsgConstant {
    private ChatMsgConstant() {
    }

    public static final ChatMsgConstant INSTANCE = new ChatMsgConstant();

    public static final String URL_SYNC = "sync";
    public static final String URL_ACK = "ack";
    public static final String URL_UNREAD_COUNT = "unread_count";
    public static final String URL_READ_CHAT = "read_chat";

    public static final String URL_CHAT = "chat";
    public static final String URL_TRANSLATING = "translating";
    public static final String URL_TRANSLATE = "translate";
    public static final String URL_TRANSLATED = "translated";
    public static final String URL_AUDIO = "audio";

    public static final String RUL_GET_NOTIFICATION = "get_notification";
    public static final String RUL_VOICE_GENERATED = "voice_generated";

}
