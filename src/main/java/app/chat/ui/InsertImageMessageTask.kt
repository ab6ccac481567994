package app.chat.ui

import com.dratevex.um3.ui.chat.database.table.Message
import com.dratevex.um3.ui.chat.view.activity.ChatActivity

/** Coroutine body that persists an outgoing image message with status "sending". */
internal class InsertImageMessageTask(
    private val activity: ChatActivity,
    private val newId: String?,
    private val path: String?,
) {
    /**
     * chatId, pendingText and the user's uuid must be non-null or run throws before inserting. The
     * text content is always empty.
     */
    suspend fun run() {
        // newId is the request id, path the local picture (temp_url) that is uploaded.
        val message =
            Message(
                `chat_id` = activity.chatId!!,
                `content` = "",
                `created_at` = System.currentTimeMillis(),
                `m_type` = "image",
                `receiver_uuid` = activity.lastUuid!!,
                `temp_url` = path,
                `sender_uuid` = activity.user?.uuid!!,
                `status` = "sending",
                `request_id` = newId,
            )
        activity.messageDao?.insertOrUpdate(message)
    }
}
