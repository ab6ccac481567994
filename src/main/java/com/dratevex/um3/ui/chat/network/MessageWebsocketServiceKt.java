/*
 * Saves and reads one long per chat through SPUtils, in file "other_file" with mode 0, under the
 * key chatId + "@last_sync_id". Both methods build the same key, so 1005 saved for chat "42" goes
 * under "42@last_sync_id" and reads back as 1005L.
 */
package com.dratevex.um3.ui.chat.network;

import android.content.Context;

import com.dratevex.apebase.util.sp.SPUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

public final class MessageWebsocketServiceKt {

    public static final Long getLastAckId(Context context, String chatId) {
        String chatId2 = chatId == null ? "" : chatId;
        String value2 = SPUtils.getDatas(context, "other_file", 0, chatId2 + "@last_sync_id");
        // Yields null when the stored text does not parse as a long.
        return StringsKt.toLongOrNull(value2);
    }

    public static final void saveLastAckId(Context context, long j, String str) {
        String str2 = str == null ? "" : str;
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(str2 + "@last_sync_id", String.valueOf(j));
        SPUtils.saveDatas(context, "other_file", 0, linkedHashMap);
    }
}
