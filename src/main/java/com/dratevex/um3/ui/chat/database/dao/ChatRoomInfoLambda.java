/*
 * Binds a ChatRoomDao_Impl and a ChatRoomInfo row so that invoking with a SQLiteConnection runs
 * one of two room helpers: insertOrUpdateLambda for kind 0, or deleteLambda for any other kind.
 * Each helper gets the DAO, the row and the connection, and its return value is passed back
 * unchanged.
 */
package com.dratevex.um3.ui.chat.database.dao;

import com.dratevex.um3.ui.chat.database.table.ChatRoomInfo;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class ChatRoomInfoLambda implements Function1 {
    public final int kind;
    public final ChatRoomDao_Impl dao;
    public final ChatRoomInfo info;

    /**
     * kind goes last, and the row object is held by reference until invoke.
     */
    public ChatRoomInfoLambda(ChatRoomDao_Impl chatRoomDao_Impl, ChatRoomInfo chatRoomInfo, int i) {
        this.kind = i;
        this.dao = chatRoomDao_Impl;
        this.info = chatRoomInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ChatRoomDao_Impl chatRoomDao_Impl = this.dao;
        ChatRoomInfo chatRoomInfo = this.info;
        SQLiteConnection it = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return ChatRoomDao_Impl.insertOrUpdateLambda(chatRoomDao_Impl, chatRoomInfo, it);
            default:
                return ChatRoomDao_Impl.deleteLambda(chatRoomDao_Impl, chatRoomInfo, it);
        }
    }
}
