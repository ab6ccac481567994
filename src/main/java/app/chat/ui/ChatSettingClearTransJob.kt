package app.chat.ui

import com.dratevex.um3.ui.chat.view.activity.ChatSettingActivity

suspend fun ChatSettingActivity.chatSettingClearTransJob() {
    val chatId = this.chatId ?: return
    if (chatId > 0) {
        // Only the room flag is cleared; messages keep theirs and no event is posted.
        chatRoomDao?.updateHideTransTextByChatId(chatId, false)
    }
}
