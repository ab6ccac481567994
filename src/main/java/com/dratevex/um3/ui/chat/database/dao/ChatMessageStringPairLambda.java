/*
 * Keeps two strings and runs one of six ChatMessageDao_Impl helpers on the SQLiteConnection passed
 * to invoke, always with first and then second as the leading arguments. What each string means
 * depends on the helper chosen by kind. A caller must order its pair to match that helper, because
 * nothing here checks them.
 */
package com.dratevex.um3.ui.chat.database.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class ChatMessageStringPairLambda implements Function1 {
    public final int kind;
    public final String first;
    public final String second;

    public ChatMessageStringPairLambda(int i, String str, String str2) {
        this.kind = i;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        String str3 = this.first;
        String str4 = this.second;
        SQLiteConnection it = (SQLiteConnection) obj;
        // Kinds 0 to 4 each map to a fixed helper.
        switch (i) {
            case 0:
                return ChatMessageDao_Impl.updateTextByRequestIdLambda(str3, str4, it);
            case 1:
                return ChatMessageDao_Impl.updateAllTranslationStatusLambda(str3, str4, it);
            case 2:
                return ChatMessageDao_Impl.resetAudioStatusByChatIdLambda(str3, str4, it);
            case 3:
                return ChatMessageDao_Impl.updateMessageStatusByRequestIdLambda(str3, str4, it);
            case 4:
                return ChatMessageDao_Impl.markSendingMessagesAsFailedLambda(str3, str4, it);
            // Kind 5, and any value outside 0 to 4, ends up in
            // updateTranslateStatusByRequestIdLambda.
            default:
                return ChatMessageDao_Impl.updateTranslateStatusByRequestIdLambda(str3, str4, it);
        }
    }
}
