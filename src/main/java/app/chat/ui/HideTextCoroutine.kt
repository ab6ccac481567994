/*
 * Clears the hide-text flag of one message in the database, matching by message id when present or
 * otherwise by request id.
 */
package app.chat.ui

import com.dratevex.um3.ui.chat.database.table.Message
import com.dratevex.um3.ui.chat.database.table.MessageRefresh
import com.dratevex.um3.ui.chat.view.activity.ChatActivity

class HideTextCoroutine(
    private val message: Message,
    private val activity: ChatActivity
) {
    suspend operator fun invoke() {
    // 更新消息状态并刷新 UI
            if (message.id == null) {
                // Messages without an id get no MessageRefresh, so only the stored row changes.
                activity.messageDao?.updateHideTextByRequestId(message.request_id, false)
            } else {
                activity.messageDao?.updateHideTextByMsgId(message.id, false)
                activity.messageRefresh = MessageRefresh("hideText", false, message.id)
            }
    }
}
