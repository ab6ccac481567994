/*
 * Combines a request-id lookup and a text-merge step in one Function1. Kind 0 runs
 * getMessageByRequestIdLambda with the stored text on the SQLiteConnection passed in. Any other
 * kind treats the argument as a String update, merges it with the stored text and returns the
 * merged string.
 */
package com.dratevex.um3.ui.chat.database.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import strings.StringConcat;
import text.TextChecks;

public final class ChatTextMergeLambda implements Function1 {
    public final int kind;
    public final String text;

    public ChatTextMergeLambda(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                return ChatMessageDao_Impl.getMessageByRequestIdLambda(this.text, (SQLiteConnection) obj);
            default:
                // In this branch the argument is a String, not a connection.
                String update = (String) obj;
                String str = this.text;
                // a blank update keeps the longer of itself and the current text
                if (!TextChecks.isBlank(update)) {
                    // A non-blank update goes to StringConcat.concat with the stored text as the
                    // first argument and the update as the second.
                    update = StringConcat.concat(str, update);
                } else if (update.length() < str.length()) {
                    // For example, a stored "abc" with the blank update "  " returns "abc", while
                    // a blank update of five spaces is returned unchanged.
                    update = str;
                }
                return update;
        }
    }
}
