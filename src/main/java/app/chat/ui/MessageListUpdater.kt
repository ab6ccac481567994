package app.chat.ui

import com.dratevex.um3.ui.chat.database.table.Message
import com.dratevex.um3.ui.chat.view.activity.ChatActivity

/**
 * Adds a page of older messages (history, loaded on pull) after the ones shown; the list is
 * newest first. Ends the pull once the page has landed in the adapter (an empty page at once), so
 * that the next scroll reads the new item count as its offset.
 */
class MessageListUpdater(private val activity: ChatActivity, private val older: List<Message>) {
    fun run() {
        if (older.isEmpty()) return end()
        activity.messageList.addAll(older)
        activity.messageAdapter?.submitList(ArrayList(activity.messageList)) { end() } ?: end()
    }

    private fun end() {
        activity.isLoadMore = false
        activity.binding?.srlContent?.finishLoadMore()
    }
}
