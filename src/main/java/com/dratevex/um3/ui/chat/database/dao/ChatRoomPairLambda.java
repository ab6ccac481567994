/*
 * Has a single purpose: invoke hands content, id, both longs and the SQLiteConnection to
 * executeUpdateLastMessage and returns its result.
 */
package com.dratevex.um3.ui.chat.database.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class ChatRoomPairLambda implements Function1 {
    public final String content;
    public final String id;
    public final long firstNumber;
    public final long secondNumber;

    /**
     * The longs come first in the constructor but after the strings in the call. For example, new
     * ChatRoomPairLambda(5L, 9L, "hi", "x") calls the helper with "hi", "x", 5, 9 and the
     * connection.
     */
    public ChatRoomPairLambda(long j, long j2, String str, String str2) {
        this.content = str;
        this.id = str2;
        this.firstNumber = j;
        this.secondNumber = j2;
    }

    @Override
    public final Object invoke(Object obj) {
        String content = this.content;
        String id = this.id;
        return ChatRoomDao_Impl.executeUpdateLastMessage(content, id, this.firstNumber, this.secondNumber, (SQLiteConnection) obj);
    }
}
