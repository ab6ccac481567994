/*
 * Ties a ChatMessageDao_Impl instance and a Message entity to one of three write helpers. Kind 0
 * calls insertMessageLambda, kind 1 calls deleteMessageLambda, and anything else calls
 * insertOrUpdateMessageLambda. Unlike most wrappers here, these pass the DAO object itself,
 * because these helpers take it as their first argument, ahead of the Message and the
 * SQLiteConnection given to invoke.
 */
package com.dratevex.um3.ui.chat.database.dao;

import com.dratevex.um3.ui.chat.database.table.Message;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class ChatMessageWriteLambda implements Function1 {
    public final int kind;
    public final ChatMessageDao_Impl dao;
    public final Message message;

    /**
     * The Message reference is stored as given, so changes made to that object before invoke are
     * what the helper receives.
     */
    public ChatMessageWriteLambda(ChatMessageDao_Impl chatMessageDao_Impl, Message message, int i) {
        this.kind = i;
        this.dao = chatMessageDao_Impl;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ChatMessageDao_Impl chatMessageDao_Impl = this.dao;
        Message message = this.message;
        SQLiteConnection sqliteConnection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return ChatMessageDao_Impl.insertMessageLambda(chatMessageDao_Impl, message, sqliteConnection);
            case 1:
                return ChatMessageDao_Impl.deleteMessageLambda(chatMessageDao_Impl, message, sqliteConnection);
            default:
                return ChatMessageDao_Impl.insertOrUpdateMessageLambda(chatMessageDao_Impl, message, sqliteConnection);
        }
    }
}
