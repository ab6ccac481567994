/*
 * Builds an outgoing text Message from the chat activity's current chat, peer and user, then
 * writes it through the DAO's insertOrUpdate, marked as sending and translating.
 */
package app.chat.ui

import com.dratevex.um3.ui.chat.database.table.Message
import com.dratevex.um3.ui.chat.view.activity.ChatActivity

/** Coroutine body that persists an outgoing text message with status "sending". */
internal class InsertTextMessageTask(
    private val activity: ChatActivity,
    private val text: String,
    private val newId: String?,
) {
    suspend fun run() {
        // The !! reads throw before anything is written if chatId, lastUuid or the user uuid is
        // null. Without chatRoomInfo, hideText and hideTransText default to false and showTrans
        // defaults to true.
        val message =
            Message(
                chat_id = activity.chatId!!,
                content = text,
                created_at = System.currentTimeMillis(),
                m_type = "text",
                receiver_uuid = activity.lastUuid!!,
                request_id = newId,
                sender_uuid = activity.user?.uuid!!,
                status = "sending",
                translateStatus = "translating",
                hideText = activity.chatRoomInfo?.hideText == true,
                showTrans = activity.chatRoomInfo?.showTranslate != false,
                hideTransText = activity.chatRoomInfo?.hideTransText == true,
            )
        activity.messageDao?.insertOrUpdate(message)
    }
}
