package app.chat.ui

import android.view.View
import com.dratevex.um3.ui.chat.view.activity.ChatActivity

/** Shows the unread count of the other chats on the chat screen (tv_unread); none hides it. */
class UnreadBadgeUpdater(private val activity: ChatActivity, private val count: Int?) {
    operator fun invoke() {
        val badge = activity.binding?.tvUnread ?: return
        if (count != null && count > 0) {
            badge.text = if (count > 99) "99+" else count.toString()
            badge.visibility = View.VISIBLE
        } else {
            badge.visibility = View.GONE
        }
    }
}

/** Shows or hides the unread badge of the chat screen by the flag; null hides it. */
class ChatUnreadBadgeCoroutine(private val visible: Boolean?, private val activity: ChatActivity) {
    operator fun invoke() {
        activity.binding?.tvUnread?.visibility = if (visible == true) View.VISIBLE else View.GONE
    }
}

/** Brings the newest message into view (the list is reversed: the newest is at position 0). */
class ChatScrollToBottom(private val activity: ChatActivity) {
    operator fun invoke() {
        if (activity.forceScrollToBottom) {
            activity.binding?.rvMsg?.scrollToPosition(0)
        }
    }
}
