package app.chat.ui

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.dratevex.um3.ui.chat.view.activity.ChatActivity

/**
 * Coroutine body that reads a page of older messages from the local DAO and hands them
 * to [MessageListUpdater] on the main thread. On failure an empty list is passed on.
 */
internal class LoadHistoryMessagesTask(
    private val activity: ChatActivity,
) {
    suspend fun run() {
        // The adapter's item count is the offset, so with 20 rows shown and pageSize 20 the next
        // query starts at row 20. Without an adapter it starts at 0.
        val currentSize = activity.messageAdapter?.itemCount ?: 0
        val olderMessages =
            try {
                // Without a DAO, run returns here and the updater is never called.
                val dao = activity.messageDao ?: return
                val cid = activity.chatId!!
                dao.getMessagesByChatId(cid, activity.pageSize, currentSize)
            } catch (e: Exception) {
                activity.isLoadMore = false
                Log.e(activity.tagName, "loadHistoryMessages: 加载失败：" + e.message)
                emptyList()
            }
        // A null page from the DAO skips the update.
        if (olderMessages != null) {
            withContext(Dispatchers.Main) { MessageListUpdater(activity, olderMessages).run() }
        }
    }
}
