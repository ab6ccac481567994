/*
 * Payload part of a push. chat_id is a boxed Long, so an absent id is null.
 */
package com.dratevex.um3.ui.chat.entity;

import org.jetbrains.annotations.Nullable;

public final class PushData {

    @Nullable
    private final Long chat_id;

    public PushData(@Nullable Long chat_id) {

        this.chat_id = chat_id;
    }

    @Nullable
    public final Long getChat_id() {
        return chat_id;
    }

}
