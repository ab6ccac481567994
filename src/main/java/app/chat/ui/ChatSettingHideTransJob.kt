/*
 * For a positive chatId, sets the translation-hidden flag on the room and its messages, updates
 * the room's last-message preview, and posts a "hideTransText" MessageRefresh.
 */
package app.chat.ui

import com.dratevex.um3.ui.chat.database.table.MessageRefresh
import com.dratevex.apebase.rxbus.RxBus
import com.dratevex.um3.ui.chat.view.activity.ChatSettingActivity

suspend fun ChatSettingActivity.chatSettingHideTransJob(hideTransText: Boolean) {
    val chatId = this.chatId ?: return
    if (chatId > 0) {
        chatRoomDao?.updateHideTransTextByChatId(chatId, hideTransText)
        val lastMessage = chatMessageDao?.getLastNonTipMessage(chatId)
        chatRoomDao?.upDateLastMessageContent(
            chatId, if (hideTransText) lastMessage?.content else (lastMessage?.translation
                ?: lastMessage?.content)
        )
        chatMessageDao?.updateHideTransTextByChatId(chatId, hideTransText)
        RxBus.getDefault().post(MessageRefresh("hideTransText", hideTransText))
    }
}
