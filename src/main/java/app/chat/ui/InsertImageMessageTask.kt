package app.chat.ui

import com.dratevex.um3.ui.chat.database.table.Message
import com.dratevex.um3.ui.chat.view.activity.ChatActivity

/** Coroutine body that persists an outgoing image message with status "sending". */
internal class InsertImageMessageTask(
    private val activity: ChatActivity,
    private val path: String?,
    private val newId: String?,
) {
    /**
     * chatId, pendingText and the user's uuid must be non-null or run throws before inserting. The
     * text content is always empty.
     */
    suspend fun run() {
        // newId fills both temp_url and local_img, while path goes to request_id.
        val message =
            Message(
                chat_id = activity.chatId!!,
                content = "",
                created_at = System.currentTimeMillis(),
                m_type = "image",
                receiver_uuid = activity.lastUuid!!,
                request_id = path,
                sender_uuid = activity.user?.uuid!!,
                status = "sending",
                temp_url = newId,
                local_img = newId,
            )
        activity.messageDao?.insertOrUpdate(message)
    }
}
