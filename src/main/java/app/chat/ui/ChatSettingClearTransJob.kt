package app.chat.ui

import com.dratevex.um3.ui.chat.view.activity.ChatSettingActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ChatSettingActivity.chatSettingClearTransJob() {
    val chatId = this.chatId ?: return
    if (chatId > 0) {
        // Only the room flag is cleared; messages keep theirs and no event is posted.
        chatRoomDao?.updateHideTransTextByChatId(chatId, false)
    }
}

/**
 * The coroutine body that launch takes from Java callers: runs [chatSettingClearTransJob] on
 * [activity]. The continuation argument is the one Java passes for a suspend lambda; it is unused.
 */
class ChatSettingClearTransJob(
    private val activity: ChatSettingActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.chatSettingClearTransJob()
    }
}
