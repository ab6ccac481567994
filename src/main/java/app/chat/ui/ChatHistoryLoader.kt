package app.chat.ui

import androidx.lifecycle.lifecycleScope
import com.dratevex.um3.ui.chat.view.activity.ChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Starts LoadHistoryMessagesTask (the page of messages before the ones shown) off the main thread. */
object ChatHistoryLoader {
    @JvmStatic
    fun load(activity: ChatActivity) {
        activity.lifecycleScope.launch(Dispatchers.IO) { LoadHistoryMessagesTask(activity).run() }
    }
}

/** When the chat screen stops: the messages seen there are no longer unread. */
class ChatActivityAutoJob(private val activity: ChatActivity) {
    suspend operator fun invoke() {
        activity.chatId?.let { activity.chatRoomDao?.clearUnreadCount(it) }
    }
}
