/*
 * Immutable push message made of an action string, expected to match PushAction's values, plus
 * optional data whose chat_id names the chat. Callers must null-check getData and then getChat_id
 * before using the id.
 */
package com.dratevex.um3.ui.chat.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 推送消息的的内容
 */
/*{
    "data={"chat_id":1908},
    "action=chat
}*/
public final class PushInfo {
    @NotNull
    private final String action;

    @Nullable
    private final PushData data;

    public PushInfo(@NotNull String action, @Nullable PushData data) {
        this.action = action;
        this.data = data;
    }

    @NotNull
    public final String getAction() {
        return action;
    }

    @Nullable
    public final PushData getData() {
        return data;
    }

}
