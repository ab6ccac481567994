package app.chat.ui

import com.dratevex.um3.ui.chat.database.table.Message
import com.dratevex.um3.ui.chat.view.activity.ChatActivity

/**
 * Adds a page of older messages (history, loaded on pull) after the ones shown; the list is
 * newest first. Ends the pull either way.
 */
class MessageListUpdater(private val activity: ChatActivity, private val older: List<Message>) {
    fun run() {
        activity.isLoadMore = false
        activity.binding?.srlContent?.finishLoadMore()
        if (older.isEmpty()) return
        activity.messageList.addAll(older)
        activity.messageAdapter?.submitList(ArrayList(activity.messageList))
    }
}
