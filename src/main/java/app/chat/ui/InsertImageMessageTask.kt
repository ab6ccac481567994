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
        // newId fills both thumbnail_url and file_url, while path goes to local_path.
        val message =
            Message(
                `local_room_id` = activity.chatId!!,
                `text_content` = "",
                `timestamp` = System.currentTimeMillis(),
                `message_type` = "image",
                `user_id` = activity.pendingText!!,
                `local_path` = path,
                `sender_uuid` = activity.user?.uuid!!,
                `message_status` = "sending",
                `thumbnail_url` = newId,
                `file_url` = newId,
            )
        activity.messageDao?.insertOrUpdate(message)
    }
}
