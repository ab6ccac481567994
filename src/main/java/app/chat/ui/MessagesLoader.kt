/*
 * Collects the first page of the current chat's messages (offset 0, pageSize rows) from a database
 * flow into a kind-0 MessageCollector.
 */
package app.chat.ui

import com.dratevex.um3.ui.chat.view.activity.ChatActivity

class MessagesLoader(private val activity: ChatActivity) {
    // 加载消息列表（Flow 收集到统一收集器）
    suspend operator fun invoke() {
        val dao = activity.messageDao ?: return
        dao.getMessagesByChatIdFlow(activity.chatId!!, activity.pageSize, 0)?.collect(MessageCollector(activity, 0))
    }
}
