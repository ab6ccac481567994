/*
 * Pairs a boolean with a chat id and applies it, on the given SQLiteConnection, through one of six
 * helpers picked by kind. Kinds 0 to 2 go to ChatMessageDao_Impl; 3, 4 and any other value go to
 * ChatRoomDao_Impl. Every helper takes the flag, then the chat id, then the connection.
 */
package com.dratevex.um3.ui.chat.database.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class ChatRoomQueryLambda implements Function1 {
    public final int kind;
    public final boolean flag;
    public final long chatId;

    /**
     * The constructor order is chat id, kind, flag, yet the flag reaches the helpers first.
     */
    public ChatRoomQueryLambda(long j, int i, boolean z) {
        this.kind = i;
        this.flag = z;
        this.chatId = j;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        boolean flag = this.flag;
        long j = this.chatId;
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return ChatMessageDao_Impl.showTransAndHideTextByChatIdLambda(flag, j, connection);
            case 1:
                return ChatMessageDao_Impl.hideTransTextByChatIdLambda(flag, j, connection);
            case 2:
                return ChatMessageDao_Impl.hideTextByChatIdLambda(flag, j, connection);
            case 3:
                return ChatRoomDao_Impl.executeUpdateHideTransText(flag, j, connection);
            case 4:
                return ChatRoomDao_Impl.executeUpdateShowTrans(flag, j, connection);
            // Kind 5, and any value outside 0 to 4 (negatives included), runs
            // executeUpdateHideText.
            default:
                return ChatRoomDao_Impl.executeUpdateHideText(flag, j, connection);
        }
    }
}
