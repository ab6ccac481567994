package app.chat.ui

import com.dratevex.um3.ui.chat.view.activity.ChatActivity

/** Coroutine body that flags the local message with the given request id as failed. */
internal class MarkMessageFailedTask(
    private val activity: ChatActivity,
    private val requestId: String,
) {
    suspend fun run() {
        // Skipped without a DAO, so the message keeps its previous status.
        activity.messageDao?.updateMessageStatusByRequestId(requestId, "failed")
    }
}
