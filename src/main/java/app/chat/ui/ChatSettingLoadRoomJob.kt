/*
 * Loads chatRoomInfo for a positive chatId, then runs a sync on the Main dispatcher.
 */
package app.chat.ui

import com.dratevex.um3.ui.chat.view.activity.ChatSettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatSettingActivity.chatSettingLoadRoomJob() {
    val chatId = this.chatId ?: return
    if (chatId <= 0) return
    chatRoomInfo = chatRoomDao?.getChatRoomById(chatId)
    // Runs after the load, so the sync sees the freshly read chatRoomInfo.
    withContext(Dispatchers.Main) { ChatSettingSyncCoroutine(this@chatSettingLoadRoomJob)() }
}
