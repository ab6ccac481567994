/*
 * Holds a string and a chat id. When invoked with a SQLiteConnection, it passes the string, the id
 * and the connection, in that order, to executeUpdateLastMessageContent for kind 0, or to
 * executeUpdateUuid for any other kind.
 */
package com.dratevex.um3.ui.chat.database.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class ChatRoomStringLambda implements Function1 {
    public final int kind;
    public final String text;
    public final long chatId;

    /**
     * The text comes first, the chat id second and kind last.
     */
    public ChatRoomStringLambda(String str, long j, int i) {
        this.kind = i;
        this.text = str;
        this.chatId = j;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        long j = this.chatId;
        String str = this.text;
        SQLiteConnection it = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return ChatRoomDao_Impl.executeUpdateLastMessageContent(str, j, it);
            default:
                return ChatRoomDao_Impl.executeUpdateUuid(str, j, it);
        }
    }
}
