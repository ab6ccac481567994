/*
 * Binds a nullable Long message id to one of two ChatMessageDao_Impl helpers and runs it on the
 * SQLiteConnection given to invoke. Kind 0 calls markMessageAsReadLambda; every other kind calls
 * getMessageByIdLambda.
 */
package com.dratevex.um3.ui.chat.database.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class ChatMessageNullableIdLambda implements Function1 {
    public final int kind;
    public final Long id;

    /**
     * Unlike the chat-id wrappers, kind comes first here and the id second.
     */
    public ChatMessageNullableIdLambda(int i, Long l) {
        this.kind = i;
        this.id = l;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Long l = this.id;
        SQLiteConnection it = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return ChatMessageDao_Impl.markMessageAsReadLambda(l, it);
            default:
                return ChatMessageDao_Impl.getMessageByIdLambda(l, it);
        }
    }
}
