/*
 * Holds the string values for a message's send state: sending, failed audit, failed, partly failed
 * or sent. Only INSTANCE can exist.
 */
package com.dratevex.um3.ui.chat.database.table;

public final class MessageStatus {

    public static final MessageStatus INSTANCE = new MessageStatus();

    private MessageStatus() {
    }

    //发送中
    public static final String SENDING = "sending";
    //审核失败
    public static final String AUDIT_FAILED = "audit_failed";
    //发送失败
    public static final String FAILED = "failed";
    //发送失败后缀 多张图片发送失败 一张发送成功 一张发送失败 否则全部失败状态都是failed
    public static final String FAILED_ONLY = "failed_only";
    //已发送
    public static final String SENT = "sent";

}
