/*
 * Receives values from several database flows for the chat screen and acts on each according to
 * the kind fixed at construction. Kinds 0, 1 and 4 refresh the message list or unread badges on
 * the main thread. Kind 2 stores the room info and its uuid on the activity before refreshing the
 * activity. Kind 3 plays generated audio, and any other kind treats the value as a translation
 * result.
 */
package app.chat.ui

import com.dratevex.um3.ui.chat.database.table.ChatAudio
import com.dratevex.um3.ui.chat.database.table.ChatRoomInfo
import com.dratevex.um3.ui.chat.database.table.ChatTranslate
import com.dratevex.um3.ui.chat.database.table.Message
import com.dratevex.um3.ui.chat.view.activity.ChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// 统一消息收集器，按 kind 分派不同的数据流
class MessageCollector(
    private val activity: ChatActivity,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * A flow of the wrong type for its kind fails at the cast; the List<Message> cast checks only
     * that the value is a List.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<Message>
                // Empty lists are skipped, so this path never clears the shown messages.
                if (list.isNotEmpty()) {
                    withContext(Dispatchers.Main) { ChatMessagesRefresher(activity, list, null).invokeSuspend(Unit) }
                }
            }
            1 -> withContext(Dispatchers.Main) { ChatUnreadBadgeCoroutine(value as Boolean?, activity)() }
            2 -> {
                activity.chatRoomInfo = value as ChatRoomInfo?
                activity.lastUuid = activity.chatRoomInfo?.uuid
                withContext(Dispatchers.Main) { ChatActivityRefresh(activity, null).invokeSuspend(Unit) }
            }
            3 -> {
                // 音频生成流：按消息ID匹配并播放
                val audio = value as ChatAudio? ?: return
                val current = activity.currentPlayingMessage
                // Audio plays only if it belongs to the message currently marked as playing; other
                // generated audio is dropped.
                if (current != null && current.id == audio.message_id) {
                    ChatActivity.playAudio(activity, audio.audio_url)
                }
            }
            4 -> {
                // 切到主线程处理
                val count = value as Int?
                withContext(Dispatchers.Main) { UnreadBadgeUpdater(activity, count)() }
            }
            else -> {
                // 翻译结果：仅当属于当前会话最后一条消息时处理
                val activeTranslate = value as ChatTranslate? ?: return
                val last = activity.messageDao?.getLastMessage(activity.chatId!!) ?: return
                // Only a translation of the chat's newest message scrolls the list to the bottom.
                if (last.id != activeTranslate.message_id) return
                withContext(Dispatchers.Main) { ChatScrollToBottom(activity)() }
            }
        }
    }
}
