/*
 * Wraps a chat id and a selector number in a Kotlin Function1. When invoke receives a
 * SQLiteConnection, it runs one chat-id-keyed operation on the message or room DAO implementation
 * and returns that operation's result. The caller picks the operation once, at construction,
 * through kind. invoke then only casts its argument and dispatches, so the same object can run
 * again on another connection with the same id.
 */
package com.dratevex.um3.ui.chat.database.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class ChatIdLookupLambda implements Function1 {
    public final int kind;
    public final long chatId;

    /**
     * The chat id comes first and kind second, which is the reverse of the field order. With two
     * int literals, new ChatIdLookupLambda(5, 123) compiles and stores chat id 5 with kind 123.
     */
    public ChatIdLookupLambda(long j, int i) {
        this.kind = i;
        this.chatId = j;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        long j = this.chatId;
        // The argument must be a SQLiteConnection; anything else throws ClassCastException here,
        // before any helper runs.
        SQLiteConnection it = (SQLiteConnection) obj;
        // Kinds 0 to 8 go to ChatMessageDao_Impl helpers, and 9 to 19 go to ChatRoomDao_Impl
        // helpers.
        switch (i) {
            case 0:
                return ChatMessageDao_Impl.markChatAsReadLambda(j, it);
            case 1:
                return ChatMessageDao_Impl.deleteMessagesByChatIdLambda(j, it);
            case 2:
                return ChatMessageDao_Impl.getMessageIdsAfterTimestampLambda(j, it);
            case 3:
                return ChatMessageDao_Impl.getMessageCountLambda(j, it);
            case 4:
                return ChatMessageDao_Impl.getMessageCountByChatIdLambda(j, it);
            case 5:
                return ChatMessageDao_Impl.getLastMessageLambda(j, it);
            case 6:
                return ChatMessageDao_Impl.getLastNonTipMessageLambda(j, it);
            case 7:
                return ChatMessageDao_Impl.getAllMessagesFlowLambda(j, it);
            case 8:
                return ChatMessageDao_Impl.getLatestTranslatedTextMessageLambda(j, it);
            case 9:
                return ChatRoomDao_Impl.selectShowTransObserved(j, it);
            case 10:
                return ChatRoomDao_Impl.runIncrementUnreadCount(j, it);
            case 11:
                return ChatRoomDao_Impl.selectHideText(j, it);
            case 12:
                return ChatRoomDao_Impl.selectUuidByChatId(j, it);
            case 13:
                return ChatRoomDao_Impl.selectHideTransText(j, it);
            case 14:
                return ChatRoomDao_Impl.selectHideTransTextObserved(j, it);
            case 15:
                return ChatRoomDao_Impl.selectChatRoom(j, it);
            case 16:
                return ChatRoomDao_Impl.executeClearUnreadCount(j, it);
            case 17:
                return ChatRoomDao_Impl.selectShowTrans(j, it);
            case 18:
                return ChatRoomDao_Impl.selectChatRoomById(j, it);
            case 19:
                return ChatRoomDao_Impl.selectHideTextObserved(j, it);
            // Every other value lands here, such as 20 or -1, so any kind outside 0 to 19 runs
            // getTotalUnreadCountExcludingChatIdLambda for this chat id.
            default:
                return ChatRoomDao_Impl.getTotalUnreadCountExcludingChatIdLambda(j, it);
        }
    }
}
