/*
 * Applies a hide-text setting to a positive chatId. It updates the message and room tables, then
 * posts a MessageRefresh keyed "hideText" so listeners can redraw. A null or non-positive id does
 * nothing.
 */
package app.chat.ui

import com.dratevex.apebase.rxbus.RxBus
import com.dratevex.um3.ui.chat.database.table.MessageRefresh
import com.dratevex.um3.ui.chat.view.activity.ChatSettingActivity

suspend fun ChatSettingActivity.chatSettingHideTextJob(hideText: Boolean) {
    val chatId = this.chatId ?: return
    if (chatId > 0) {
        if (hideText) {
            chatMessageDao?.updateHideTextByChatId(chatId, true)
            chatRoomDao?.updateHideTextByChatId(chatId, true)
            chatRoomDao?.updateShowTransByChatId(chatId, true)
            // The event carries showTrans = true so listeners show translations in place of the
            // hidden text.
            RxBus.getDefault().post(
                MessageRefresh(
                    "hideText",
                    true,
                    showTrans = true
                )
            )
        } else {
            // Unhiding leaves showTrans as it is in the room table. The event below omits
            // showTrans, so the MessageRefresh default for it applies.
            chatMessageDao?.updateHideTextByChatId(chatId, false)
            chatRoomDao?.updateHideTextByChatId(chatId, false)
            RxBus.getDefault()
                .post(MessageRefresh("hideText", false))
        }
    }
}
