/*
 * Sets a message's stored status to "sending" by request id; a message without a request id is
 * left untouched.
 */
package app.chat.ui

import com.dratevex.um3.ui.chat.database.table.Message
import com.dratevex.um3.ui.chat.view.activity.ChatActivity

class MarkSendingCoroutine(
    private val message: Message,
    private val activity: ChatActivity
) {
    suspend operator fun invoke() {
        val req = message.request_id ?: return
        activity.messageDao?.updateMessageStatusByRequestId(req, "sending")
    }
}
