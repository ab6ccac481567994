/*
 * Sets the unread count to 0 for each chat id in readChat.success, converted with toLong, in one
 * batch update. A null list sends an empty batch.
 */
package com.dratevex.um3.ui.chat.network

import com.dratevex.um3.ui.chat.database.table.ReadChat
import com.dratevex.um3.ui.chat.entity.UnreadInfo

internal suspend fun MessageWebsocketService.markReadChats(readChat: ReadChat) {
    val readList: MutableList<UnreadInfo> = mutableListOf()
    readChat.success?.forEach { item ->
        readList.add(UnreadInfo(item.toLong(), 0))
    }
    roomDao?.updateUnreadCountsBatch(readList)
}
