/*
 * Builds a request id from the current epoch milliseconds, an underscore and three random
 * lowercase letters.
 */
package com.dratevex.um3.ui.chat.database.table;

import kotlin.random.Random;

public final class ChatMessageKt {

    public static final String getRequestId() {
        // 三个随机小写字母
        StringBuilder randomStr = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            // The upper bound is exclusive, so 'z' + 1 lets 'z' be drawn, giving ids like
            // 12345_qfa.
            randomStr.append((char) Random.Default.nextInt('a', 'z' + 1));
        }

        return System.currentTimeMillis() + "_" + randomStr;
    }
}
