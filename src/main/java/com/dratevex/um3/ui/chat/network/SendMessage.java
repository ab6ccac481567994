/*
 * Immutable record of a message: chat id, content, request id, message type and creation time,
 * exposed through getters only. The constructor order is chatId, content, requestId, msgType,
 * createTime; requestId and msgType are both strings, so swapping them still compiles but stores
 * each in the wrong field.
 */
package com.dratevex.um3.ui.chat.network;

public final class SendMessage {
    public static final int $stable = 0;
    private final long chatId;
    private final String content;
    private final long createTime;
    private final String msgType;
    private final String requestId;

    public SendMessage(long chatId, String content, String requestId, String msgType, long createTime) {
        this.chatId = chatId;
        this.content = content;
        this.msgType = msgType;
        this.requestId = requestId;
        this.createTime = createTime;
    }

    public final long getChatId() {
        return this.chatId;
    }

    public final String getContent() {
        return this.content;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final String getMsgType() {
        return this.msgType;
    }

    public final String getRequestId() {
        return this.requestId;
    }
}
