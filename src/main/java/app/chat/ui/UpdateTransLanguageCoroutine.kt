/*
 * Saves the chosen translation language to this chat's room, then runs the settings update runner
 * on the main thread.
 */
package app.chat.ui

import com.dratevex.um3.ui.chat.view.activity.ChatSettingSelectActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 独立协程函数
 */
internal suspend fun UpdateTransLanguageCoroutine(
    activity: ChatSettingSelectActivity,
    sessionId: String,
    transCode: String,
    transDisplayCode: String
) {
    val chatId = activity.chatId
    // A missing or non-positive chat id counts as having no room, so nothing is written and the
    // runner is not invoked.
    if (chatId == null || chatId <= 0L) return
    activity.chatRoomDao?.updateMyTransLanguageByChatId(chatId, sessionId, transCode, transDisplayCode)
    // The DAO write runs on the caller's dispatcher; only the runner is switched to Main.
    withContext(Dispatchers.Main) {
        SettingUpdateRunner(activity, sessionId, null).invokeSuspend(Unit)
    }
}
