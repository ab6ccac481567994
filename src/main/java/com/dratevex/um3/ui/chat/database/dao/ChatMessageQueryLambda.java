/*
 * Pairs a boolean with either a Long message id or a String request id. On invoke it hands them,
 * with the SQLiteConnection, to one of three ChatMessageDao_Impl hide helpers picked by kind.
 * value is typed Object because its real type depends on kind.
 */
package com.dratevex.um3.ui.chat.database.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class ChatMessageQueryLambda implements Function1 {
    public final int kind;
    public final boolean flag;
    public final Object value;

    public ChatMessageQueryLambda(int i, Object obj, boolean z) {
        this.kind = i;
        this.flag = z;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        boolean flag = this.flag;
        Object value = this.value;
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return ChatMessageDao_Impl.hideTextByMsgIdLambda(flag, (Long) value, connection);
            case 1:
                return ChatMessageDao_Impl.hideTransTextByMsgIdLambda(flag, (Long) value, connection);
            // Any kind other than 0 or 1 needs value to be a String. This helper also takes the
            // connection first and the flag last, unlike the two above.
            default:
                return ChatMessageDao_Impl.hideTextByRequestIdExceptLambda(connection, (String) value, flag);
        }
    }
}
