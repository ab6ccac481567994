/*
 * Turns translation display on or off for the chat shown in the settings screen. It updates the
 * room and its messages in the database, then posts a MessageRefresh on RxBus.
 */
package app.chat.ui

import com.dratevex.apebase.rxbus.RxBus
import com.dratevex.um3.ui.chat.database.table.MessageRefresh
import com.dratevex.um3.ui.chat.view.activity.ChatSettingActivity

class ShowTransCoroutine(
    private val activity: ChatSettingActivity,
    private val show: Boolean
) {
    suspend operator fun invoke() {
    val chatId = activity.chatId ?: return
        // A missing or non-positive chat id does nothing.
        if (chatId <= 0) return
        if (show) {
            activity.chatRoomDao?.updateShowTransByChatId(activity.chatId!!, true)
            activity.chatMessageDao?.updateShowTransByChatId(activity.chatId!!, true)
            RxBus.getDefault().post(MessageRefresh("showTrans", showTrans = true))
        } else {
            activity.chatRoomDao?.updateShowTransByChatId(activity.chatId!!, false)
            // Turning translation off also clears the room's hide-text flag; turning it on leaves
            // that flag as it is.
            activity.chatRoomDao?.updateHideTextByChatId(activity.chatId!!, false)
            activity.chatMessageDao?.updateShowTransByChatId(activity.chatId!!, false)
            RxBus.getDefault().post(MessageRefresh("showTrans", false, showTrans = false))
        }
    }
}
