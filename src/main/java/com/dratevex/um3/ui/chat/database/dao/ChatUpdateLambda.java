/*
 * Packs the arguments for one of two updates into fields that include a value slot of mixed type.
 * The constructor used fixes kind, so callers never pass it. Kind 0 sends a Long and strings to
 * setMyTransStatusLambda. Kind 1 sends three strings and a long to executeUpdateMyTransLanguage.
 * Each helper receives the arguments in the order its constructor took them.
 */
package com.dratevex.um3.ui.chat.database.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class ChatUpdateLambda implements Function1 {
    public final int kind;
    public final Object value;
    public final String first;
    public final long number;
    public final String second;

    /**
     * Builds kind 0, with value holding the Long.
     */
    public ChatUpdateLambda(Long l, String str, long j, String str2) {
        this.kind = 0;
        this.value = l;
        this.first = str;
        this.number = j;
        this.second = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        long j = this.number;
        Object value = this.value;
        String str = this.second;
        String str2 = this.first;
        SQLiteConnection it = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return ChatMessageDao_Impl.setMyTransStatusLambda((Long) value, str2, j, str, it);
            default:
                // Here value must be the String from the second constructor, and the argument
                // order matches that constructor's parameters.
                return ChatRoomDao_Impl.executeUpdateMyTransLanguage(str2, str, (String) value, j, it);
        }
    }

    /**
     * Builds kind 1 and stores the third string in value, so the two kinds share one slot with
     * different types.
     */
    public ChatUpdateLambda(String str, String str2, String str3, long j) {
        this.kind = 1;
        this.first = str;
        this.second = str2;
        this.value = str3;
        this.number = j;
    }
}
