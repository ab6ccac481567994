/*
 * Marks a message's audio as "audion_loading", first in the stored row by message id, then through
 * a MessageRefresh assigned to the activity.
 */
package app.chat.ui

import com.dratevex.um3.ui.chat.database.table.Message
import com.dratevex.um3.ui.chat.database.table.MessageRefresh
import com.dratevex.um3.ui.chat.view.activity.ChatActivity

class AudioLoadingCoroutine(
    private val message: Message,
    private val activity: ChatActivity
) {
    suspend operator fun invoke() {
        activity.messageDao?.updateAudioStatusByMsgId(message.id, "audion_loading")
        activity.messageRefresh =  MessageRefresh("audioStatus", false, message.id, status = "audion_loading")
    }
}
