package app.chat.ui

import com.dratevex.um3.ui.chat.database.table.Message
import com.dratevex.um3.ui.chat.view.activity.ChatActivity

/** Coroutine body that persists an outgoing text message with status "sending". */
internal class InsertTextMessageTask(
    private val activity: ChatActivity,
    private val text: String,
    private val newId: String?,
) {
    /**
     * chatId, pendingText and the user's uuid must be non-null. Otherwise run throws before
     * anything is inserted.
     */
    suspend fun run() {
        // Without room info, the hide flags default to false and show_translate defaults to true.
        val message =
            Message(
                `local_room_id` = activity.chatId!!,
                `text_content` = text,
                `timestamp` = System.currentTimeMillis(),
                `message_type` = "text",
                `user_id` = activity.pendingText!!,
                `local_path` = newId,
                `sender_uuid` = activity.user?.uuid!!,
                `message_status` = "sending",
                `translate_status` = "translating",
                `hide_text` = activity.chatRoomInfo?.hideText == true,
                `show_translate` = activity.chatRoomInfo?.showTranslate != false,
                `hide_trans_text` = activity.chatRoomInfo?.hideTransText == true,
            )
        activity.messageDao?.insertOrUpdate(message)
    }
}
