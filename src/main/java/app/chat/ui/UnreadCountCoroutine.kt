/*
 * Collects the total unread count of every room except this chat into a MessageCollector until the
 * collecting coroutine is cancelled; chatId must be non-null.
 */
package app.chat.ui

import com.dratevex.um3.ui.chat.view.activity.ChatActivity

/**
 * 独立协程函数
 */
internal suspend fun UnreadCountCoroutine(activity: ChatActivity) {
    activity.chatRoomDao?.observeTotalUnreadCountExcludeChatId(activity.chatId!!)?.let { flow ->
        flow.collect(MessageCollector(activity, 4))
    }
}
