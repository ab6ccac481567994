/*
 * Captures a chat id and two int bounds. Given a SQLiteConnection, it calls a ChatMessageDao_Impl
 * helper with the id, start and end in that order: hideTransTextByChatIdInRangeLambda for kind 0,
 * or hideTextByChatIdInRangeLambda for any other kind.
 */
package com.dratevex.um3.ui.chat.database.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class ChatMessageRangeLambda implements Function1 {
    public final int kind;
    public final long chatId;
    public final int start;
    public final int end;

    /**
     * Parameter order is start, end, kind, chat id. For example, new ChatMessageRangeLambda(10,
     * 20, 0, 7L) stores start 10, end 20 and kind 0 for chat 7.
     */
    public ChatMessageRangeLambda(int i, int i2, int i3, long j) {
        this.kind = i3;
        this.chatId = j;
        this.start = i;
        this.end = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        long j = this.chatId;
        int i2 = this.start;
        int i3 = this.end;
        SQLiteConnection it = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return ChatMessageDao_Impl.hideTransTextByChatIdInRangeLambda(j, i2, i3, it);
            default:
                return ChatMessageDao_Impl.hideTextByChatIdInRangeLambda(j, i2, i3, it);
        }
    }
}
