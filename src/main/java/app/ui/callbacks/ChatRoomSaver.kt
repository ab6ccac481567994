package app.ui.callbacks

import com.dratevex.um3.ui.chat.database.table.ChatRoomInfo
import com.dratevex.um3.ui.chat.entity.Chat
import com.dratevex.um3.ui.home.view.activity.HomeActivity

/**
 * Builds a ChatRoomInfo for chat.id from the friend's profile, the chat's translation language and
 * the latest message.
 */
class ChatRoomSaver(private val activity: HomeActivity, private val chat: Chat) {
    suspend fun save() {
        // A null message DAO leaves the preview fields null, and a missing message gives timestamp
        // 0.
        val lastMessage = activity.chatMessageDao?.getLastNonTipMessage(chat.id)
        // Nothing is saved when chatRoomDao is null; a null nickname is stored as an empty string.
        activity.chatRoomDao?.insertOrUpdate(
            ChatRoomInfo(
                chat_id = chat.id,
                nickname = chat.friend.nickname ?: "",
                uuid = chat.friend.uuid,
                avatarUrl = chat.friend.avatar_info?.url,
                avatarMediumUrl = chat.friend.avatar_info?.medium_url,
                avatarThumbUrl = chat.friend.avatar_info?.thumb_url,
                friendTransLangCode = chat.friend.trans_language?.code,
                friendTransLangDisplay = chat.friend.trans_language?.display_code,
                friendNativeLangCode = chat.friend.native_language?.code,
                friendNativeLangDisplay = chat.friend.native_language?.display_code,
                chatTransLangCode = chat.trans_language?.code,
                chatTransLangName = chat.trans_language?.name,
                chatTransLangDisplay = chat.trans_language?.display_code,
                lastMessageContent = lastMessage?.content,
                lastMessageTimestamp = lastMessage?.created_at ?: 0L,
                lastMessageType = lastMessage?.m_type
            )
        )
    }
}
