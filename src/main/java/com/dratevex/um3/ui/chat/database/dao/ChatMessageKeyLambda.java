/*
 * Holds two strings and a nullable Long message id. Given a SQLiteConnection, it forwards them in
 * that order to appendTranslationByMsgIdLambda for kind 0, or to updateAudioUrlLambda for any
 * other kind.
 */
package com.dratevex.um3.ui.chat.database.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class ChatMessageKeyLambda implements Function1 {
    public final int kind;
    public final String first;
    public final String second;
    public final Long id;

    public ChatMessageKeyLambda(String str, String str2, Long l, int i) {
        this.kind = i;
        this.first = str;
        this.second = str2;
        this.id = l;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        String str = this.first;
        String str2 = this.second;
        Long l = this.id;
        SQLiteConnection it = (SQLiteConnection) obj;
        // The Long is passed on without a check, so a null id reaches the helper as null.
        switch (i) {
            case 0:
                return ChatMessageDao_Impl.appendTranslationByMsgIdLambda(str, str2, l, it);
            default:
                return ChatMessageDao_Impl.updateAudioUrlLambda(str, str2, l, it);
        }
    }
}
