/*
 * Clears the hide-translation flag of one message, signals the UI with a MessageRefresh, then
 * updates the chat room's last-message preview.
 */
package app.chat.ui

import com.dratevex.um3.ui.chat.database.table.Message
import com.dratevex.um3.ui.chat.database.table.MessageRefresh
import com.dratevex.um3.ui.chat.view.activity.ChatActivity

class HideTransTextCoroutine(
    private val message: Message,
    private val activity: ChatActivity
) {
    suspend operator fun invoke() {
        activity.messageDao?.updateHideTransTextByMsgId(message.id, false)
        activity.messageRefresh =
            MessageRefresh("hideTransText", false, message.id)
        // The preview uses the last non-tip message's translation, else its content; a null chatId
        // throws here.
        val lastMessage = activity.messageDao?.getLastNonTipMessage(activity.chatId!!)
        activity.chatRoomDao?.upDateLastMessageContent(
            activity.chatId!!,
            lastMessage?.translation ?: lastMessage?.content
        )
    }
}
