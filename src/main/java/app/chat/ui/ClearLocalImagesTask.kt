package app.chat.ui

import com.dratevex.um3.ui.chat.view.activity.ChatActivity

/** Coroutine body that clears all local images through the message DAO. */
internal class ClearLocalImagesTask(
    private val activity: ChatActivity,
) {
    suspend fun run() {
        // Does nothing at all when the activity has no message DAO.
        activity.messageDao?.clearAllLocalImages()
    }
}
