package app.ui.callbacks

import com.dratevex.um3.ui.chat.database.table.ChatRoomInfo
import com.dratevex.um3.ui.chat.entity.Chat
import com.dratevex.um3.ui.home.view.activity.HomeActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a ChatRoomInfo for chat.id from the friend's profile, the chat's translation language and
 * the latest message. It is the block a coroutine is launched with (scope, continuation).
 */
class ChatRoomSaver(private val activity: HomeActivity, private val chat: Chat, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::save.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun save() {
        // A null message DAO leaves the preview fields null, and a missing message gives timestamp
        // 0.
        val lastMessage = activity.chatMessageDao?.getLastNonTipMessage(chat.id)
        // Nothing is saved when chatRoomDao is null; a null nickname is stored as an empty string.
        activity.chatRoomDao?.insertOrUpdate(
            ChatRoomInfo(
                0L,
                chat.id,
                chat.friend.nickname ?: "",
                chat.friend.uuid,
                chat.friend.avatar_info?.url,
                chat.friend.avatar_info?.medium_url,
                chat.friend.avatar_info?.thumb_url,
                chat.friend.trans_language?.code,
                chat.friend.trans_language?.display_code,
                chat.friend.native_language?.code,
                chat.friend.native_language?.display_code,
                chat.trans_language?.code,
                chat.trans_language?.name,
                chat.trans_language?.display_code,
                lastMessage?.created_at ?: 0L,
                lastMessage?.content,
                0,
                lastMessage?.m_type,
                true,
                false,
                false
            )
        )
        // The unread counts are asked for once the room is there to take them.
        activity.messageWebsocketService?.getUnreadCount()
    }
}
