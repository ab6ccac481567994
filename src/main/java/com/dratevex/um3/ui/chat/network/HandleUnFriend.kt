/*
 * Handles a send that failed because the two users aren't friends. The room found by chat id is
 * flagged as deleted. The sent message is marked failed and the room preview shows the send-failed
 * text. A local tip message follows it, timed two units after the event timestamp.
 */
package com.dratevex.um3.ui.chat.network

import com.dratevex.apebase.util.Utils
import com.dratevex.um3.R
import com.dratevex.um3.ui.chat.database.table.Message
import com.dratevex.um3.ui.chat.database.table.UnFriend
import com.dratevex.um3.ui.chat.database.table.ChatMessageKt

internal suspend fun MessageWebsocketService.handleUnFriend(unFriend: UnFriend) {
    val chatRoomUUid = roomDao?.getUuidByChatId(unFriend.chat_id)
    // Tag the room's uuid once so the room is treated as deleted
    if (chatRoomUUid?.isNotEmpty() == true) {
        // The contains check keeps the suffix from stacking on repeated events: "abc" becomes
        // "abc&DELETED" once and then stays unchanged.
        if (!chatRoomUUid.contains("&DELETED")) {
            roomDao?.updateUuidByChatId(
                chatId = unFriend.chat_id,
                uuid = chatRoomUUid + "&DELETED"
            )
        }
    }
    // The message is matched by request id, its server message id is cleared and created_at takes
    // the event timestamp, so the later read sees those values.
    msgDao?.updateMessageByRequestId(
        requestId = unFriend.request_id,
        msgId = null,
        status = "failed_only",
        createdAt = unFriend.timestamp
    )
    // The message is read after the update, so the preview timestamp equals unFriend.timestamp. If
    // no message has this request id, the room preview is left unchanged.
    val message = msgDao?.getMessageByRequestId(unFriend.request_id)
    message?.let {
        roomDao?.updateLastMessage(
            chatId = unFriend.chat_id,
            content = Utils.context.getString(R.string.tv_msg_send_failed),
            type = message.m_type,
            timestamp = it.created_at
        )
    }
    // Local tip shown right after the failed message
    val tipMessage = Message(
        chat_id = unFriend.chat_id,
        content = Utils.context.getString(R.string.tv_you_are_not_friend_with_him),
        created_at = unFriend.timestamp + 2,
        m_type = "tip_failed",
        request_id = ChatMessageKt.getRequestId(),
        receiver_uuid = msgDao?.getMessageByRequestId(unFriend.request_id)?.receiver_uuid
            ?: "",
        sender_uuid = user?.uuid!!,
        status = "sent"
    )
    // The tip's receiver comes from the same failed message, or "" if none is found.
    msgDao?.insertOrUpdate(tipMessage)
}
