/*
 * Holds a status string and a nullable Long message id. When invoked with a SQLiteConnection, it
 * passes the text and then the id to updateAudioStatusLambda for kind 0, or to
 * updateTranslateStatusLambda for any other kind, and returns that helper's result.
 */
package com.dratevex.um3.ui.chat.database.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class ChatMessageStringLambda implements Function1 {
    public final int kind;
    public final String text;
    public final Long id;

    /**
     * The text comes first and kind last, and the helpers receive the text before the id.
     */
    public ChatMessageStringLambda(String str, Long l, int i) {
        this.kind = i;
        this.text = str;
        this.id = l;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Long id = this.id;
        String str = this.text;
        SQLiteConnection it = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return ChatMessageDao_Impl.updateAudioStatusLambda(str, id, it);
            default:
                return ChatMessageDao_Impl.updateTranslateStatusLambda(str, id, it);
        }
    }
}
