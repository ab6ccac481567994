/*
 * Carries the nine values a translation write needs and passes them, together with the
 * SQLiteConnection given to invoke, to one of two ChatMessageDao_Impl helpers. kind picks
 * setTranslationByRequestIdLambda or setTranslationByMsgIdLambda. The three strings, the flags and
 * the Long go through in the same order either way; only key changes type.
 */
package com.dratevex.um3.ui.chat.database.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class ChatMessageInsertLambda implements Function1 {
    public final int kind;
    public final String first;
    public final String second;
    public final String third;
    public final boolean firstFlag;
    public final Long number;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Object key;

    /**
     * kind is the last parameter. key must match it: a String for kind 0 and a Long for any other
     * kind.
     */
    public ChatMessageInsertLambda(String str, String str2, String str3, boolean z, Long l, boolean z2, boolean z3, Object obj, int i) {
        this.kind = i;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.firstFlag = z;
        this.number = l;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.key = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        String str = this.first;
        String str2 = this.second;
        String str3 = this.third;
        boolean z = this.firstFlag;
        Long l = this.number;
        boolean z2 = this.secondFlag;
        boolean z3 = this.thirdFlag;
        Object key = this.key;
        SQLiteConnection it = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return ChatMessageDao_Impl.setTranslationByRequestIdLambda(str, str2, str3, z, l, z2, z3, (String) key, it);
            // Any kind other than 0 casts key to Long, so a String key reaching this branch throws
            // ClassCastException.
            default:
                return ChatMessageDao_Impl.setTranslationByMsgIdLambda(str, str2, str3, z, l, z2, z3, (Long) key, it);
        }
    }
}
