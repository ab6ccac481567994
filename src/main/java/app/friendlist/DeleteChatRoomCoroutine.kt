package app.friendlist

import com.dratevex.um3.ui.chat.database.table.ChatRoomInfo

internal suspend fun MessageListFragment.deleteChatRoomCoroutine(item: ChatRoomInfo) {
    chatRoomDao?.delete(item)
    chatMessageDao?.deleteMessagesByChatId(item.id)
}
