/*
 * For a chatId of 0 or more, marks the chat read, caches its last non-tip message as
 * pendingMessage, then suspends while it collects room updates.
 */
package app.chat.ui

import com.dratevex.um3.ui.chat.view.activity.ChatActivity

suspend fun ChatActivity.chatActivityLoadMessageJob() {
    chatId?.let {
        if (it >= 0) {
            webSocketService?.readChat(it.toString())
            pendingMessage = messageDao?.getLastNonTipMessage(it)
            chatRoomDao?.observeChatRoomById(it)
                ?.collect(MessageCollector(this@chatActivityLoadMessageJob, 2))
        }
    }
}
