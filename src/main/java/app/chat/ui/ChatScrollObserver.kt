package app.chat.ui

import androidx.recyclerview.widget.RecyclerView
import com.dratevex.um3.ui.chat.view.activity.ChatActivity

/**
 * Watches the chat's message list: the list is laid out newest first (reversed), so a message
 * inserted at the top of the data is the newest one, and the list follows it while
 * forceScrollToBottom is set.
 */
class ChatScrollObserver(private val activity: ChatActivity) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (positionStart == 0 && activity.forceScrollToBottom) {
            activity.binding?.rvMsg?.scrollToPosition(0)
        }
    }
}
